import java.util.Date;

import ro.prinezo.devices.DataFromDevice;
import ro.prinezo.devices.DeviceAbstract;
import ro.prinezo.devices.DeviceEventConsumer;
import ro.prinezo.devices.DeviceType;
import ro.prinezo.devices.relay.RELAY_STATE;

/**
 * Example caller of the library: a relay simulated in code, standing in for real hardware,
 * and a consumer that wraps each of its events into a DataFromDevice and prints it.
 * <p>
 * Run after the build: java -cp target/classes example/RelayExample.java 1 0 on
 */
public class RelayExample {

    public static void main(String[] args) {
        SimulatedRelay relay = new SimulatedRelay("relay1");
        DeviceEventConsumer printer = (deviceName, data) -> {
            DataFromDevice event = new DataFromDevice();
            event.setPayload(data);
            event.setSourceDeviceName(deviceName);
            // This is the time the consumer ran, not when the relay produced the data.
            event.setDataTimestamp(new Date());
            System.out.println(event);
        };
        relay.addDeviceEventConsumer(printer);
        relay.startRunning();
        for (String arg : args) {
            Object payload = arg;
            // An argument equal to a relay state's code becomes that state; any other stays a
            // String, so processData's cast fails and the error is logged instead of ending the
            // loop.
            for (RELAY_STATE state : RELAY_STATE.values()) {
                if (String.valueOf(state.getCode()).equals(arg)) {
                    payload = state;
                }
            }
            try {
                relay.processData(payload);
            } catch (ClassCastException e) {
                relay.logException(relay, e);
            }
        }
        // Unsubscribe before stopping, so nothing more reaches the printer.
        relay.removeDeviceEventConsumer(printer);
        relay.stopRunning();
    }
}

/**
 * A relay simulated in code: its reading loop only waits, where a real relay would read its port.
 */
class SimulatedRelay extends DeviceAbstract {

    private RELAY_STATE state = RELAY_STATE.OFF__OPEN__UNSET;

    SimulatedRelay(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        while (mustRun) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the loop without the "stopped" log line.
                return;
            }
        }
        logInfo(this, "stopped");
    }

    @Override
    public void processData(Object payload) throws ClassCastException {
        // A payload of another type throws here, before state changes or any consumer hears of it.
        state = (RELAY_STATE) payload;
        notifyConsumers(state);
    }

    @Override
    public DeviceType getDeviceType() {
        return DeviceType.Relay;
    }

    @Override
    public String toString() {
        return "Device_" + deviceName;
    }
}
