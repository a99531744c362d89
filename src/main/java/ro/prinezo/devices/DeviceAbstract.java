package ro.prinezo.devices;

import java.util.Vector;

/**
 * This class defines a device connected to a computer
 * <p>
 * We consider a device any object that communicates with the computer app via, serial port, usb, gpio, arduino, mqtt..
 * Implements {@link DeviceDefinition}
 * Extends this class for any type of device
 * @TODO 1 rethink access of processData, should be package access level
 */
public abstract class DeviceAbstract implements DeviceDefinition, Runnable {

    private Vector<DeviceEventConsumer> consumerList = new Vector<>();
    protected Boolean mustRun = true;
    protected String deviceName;

    /**
     * this method should not be overridden
     * <p>
     * starts the device in its own thread
     */
    @Override
    final public void startRunning() {
        // Set to true before the thread starts so a device stopped earlier can run again. Each
        // call starts another thread.
        mustRun = true;
        Thread thread = new Thread(this);
        thread.setName("Device_" + deviceName);
        thread.start();
    }

    /**
     * this method should not be overridden
     * <p>
     *
     */
    @Override
    final public void stopRunning() {
        // This only clears the flag. The thread ends only when its run loop checks mustRun.
        this.mustRun = false;
    }

    @Override
    synchronized public void addDeviceEventConsumer(DeviceEventConsumer consumer) {
        // The same consumer may be added more than once, and it is then notified once per entry.
        consumerList.add(consumer);
    }

    @Override
    synchronized public void removeDeviceEventConsumer(DeviceEventConsumer consumer) {

        // This builds a new list instead of removing in place, so a notifyConsumers loop already
        // iterating the old list is left untouched. Every entry equal to the consumer is dropped,
        // including duplicates.
        Vector<DeviceEventConsumer> newList = new Vector<>();

        consumerList.stream().forEach(c -> {
            if (!consumer.equals(c)) {
                newList.add(c);
            }
        });

        consumerList = newList;
    }

    protected void notifyConsumers(Object payload) {
        for (DeviceEventConsumer deviceEventConsumer : consumerList) {
            // Consumers are called on the calling thread, in the order they were added. An
            // exception from one stops delivery to the rest.
            deviceEventConsumer.dataFromDevice(this.deviceName, payload);
        }
    }

    /**
     * @throws ClassCastException - can be thrown on implementing methods
     */
    public abstract void processData(Object payload) throws ClassCastException;

    /**
     * @return - Type of device
     * @TODO 1 rethink this
     */
    public abstract DeviceType getDeviceType();

    public void logDebug(Object object, String message) {
        System.out.println(object.toString() + " : " + message);
    }

    public void logError(Object object, String message) {
        System.out.println(object.toString() + " : " + message);
    }

    public void logInfo(Object object, String message) {
        System.out.println(object.toString() + " : " + message);
    }

    public void logException(Object object, Throwable throwable) {
        System.out.println(object.toString() + " : " + throwable);
        throwable.printStackTrace();
    }

    public void logError(Object object, Throwable throwable) {
        System.out.println(object.toString() + " : " + throwable);
        throwable.printStackTrace();
    }
}
