package ro.prinezo.devices;

/**
 * Types of devices
 *
 */
public enum DeviceType {

    /**
     * Card reader
     */
    IdReader,

    /**
     * Scale
     */
    Scale,

    /**
     * Relay
     */
    Relay
}
