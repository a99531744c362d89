package ro.prinezo.devices;

/**
 * This is the interface defining a device
 * <p>
 * We consider a device any object that communicates with the computer app via, serial port, usb, gpio, arduino, mqtt..
 *
 */
public interface DeviceDefinition {

    /**
     * Used to start the device
     * <p>
     * each device will run in its own thread to avoid blocking the main thread from which application is running
     * Run in its own thread means implements {@link java.lang.Runnable} or extends {@link java.lang.Thread}
     * <p>
     * This method starts in my case de infinite event reading loop.
     *
     */
    void startRunning();
    /**
     * Used to stop the device
     * <p>
     * This is not graceful stop, to implement graceful stop
     * the device should have a "stopMePlease" inner flag, should check this flag in the event reading loop and gracefully stop
     * <p>
     *
     */
    void stopRunning();

    /**
     * Add a subscriber to events from a device
     *
     * @param consumer
     */
    void addDeviceEventConsumer(DeviceEventConsumer consumer);
    /**
     * Remove an existing subscriber to events a device
     *
     * @param  consumer
     */
    void removeDeviceEventConsumer(DeviceEventConsumer consumer);
}
