package ro.prinezo.devices;

/**
 *  Define a method to be used by devices for notifying the consumers
 *
 */
public interface DeviceEventConsumer {
    /**
     * Called synchronously by notifyConsumers, once for each time this consumer was registered.
     */
    void dataFromDevice(String deviceName, Object data);
}
