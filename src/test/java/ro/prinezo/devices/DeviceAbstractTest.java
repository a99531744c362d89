/*
 * Tests DeviceAbstract through TestDevice, whose run loop spins while mustRun holds. After
 * startRunning, run must execute in a thread named "Device_" plus the device name, and stopRunning
 * must end that thread. Each event passed to processData must reach every added consumer until
 * that consumer is removed. logInfo and logException must print "object : message" lines to
 * System.out.
 */
package ro.prinezo.devices;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DeviceAbstractTest {

    /** The caller's part: a device whose reading loop runs until stopped. */
    static class TestDevice extends DeviceAbstract {
        /**
         * Counted down once run starts, so the test waits for the thread instead of racing
         * startRunning.
         */
        final CountDownLatch started = new CountDownLatch(1);
        /**
         * Volatile so the test thread sees the reference written by the device thread.
         */
        volatile Thread thread;

        TestDevice(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public void run() {
            thread = Thread.currentThread();
            started.countDown();
            // The thread ends only once mustRun reads false, which the join below checks.
            while (mustRun) {
                Thread.yield();
            }
        }

        @Override
        public void processData(Object payload) throws ClassCastException {
            notifyConsumers(payload);
        }

        @Override
        public DeviceType getDeviceType() {
            return DeviceType.Relay;
        }
    }

    @Test
    void runsInItsOwnNamedThreadUntilStopped() throws InterruptedException {
        TestDevice device = new TestDevice("relay1");
        device.startRunning();
        assertTrue(device.started.await(5, TimeUnit.SECONDS));
        assertEquals("Device_relay1", device.thread.getName());

        device.stopRunning();
        // The timeout means a loop that never stops fails the assertion below instead of hanging
        // the test.
        device.thread.join(5000);
        assertFalse(device.thread.isAlive());
    }

    @Test
    void notifiesEverySubscriberUntilRemoved() {
        TestDevice device = new TestDevice("scale1");
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        DeviceEventConsumer firstConsumer = (name, data) -> first.add(name + "=" + data);
        device.addDeviceEventConsumer(firstConsumer);
        device.addDeviceEventConsumer((name, data) -> second.add(name + "=" + data));

        device.processData("10kg");
        // Only the first consumer is removed, so the "12kg" event reaches the second consumer
        // alone.
        device.removeDeviceEventConsumer(firstConsumer);
        device.processData("12kg");

        assertEquals(Arrays.asList("scale1=10kg"), first);
        assertEquals(Arrays.asList("scale1=10kg", "scale1=12kg"), second);
    }

    @Test
    void logsObjectAndMessage() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Swaps System.out for a buffer; the finally block restores it even if logging throws.
        System.setOut(new PrintStream(captured, true));
        try {
            TestDevice device = new TestDevice("reader1");
            device.logInfo("reader1", "card read");
            device.logException("reader1", new IllegalStateException("port closed"));
        } finally {
            System.setOut(out);
        }
        assertEquals(String.format("reader1 : card read%nreader1 : java.lang.IllegalStateException: port closed%n"),
                captured.toString());
    }
}
