package ro.prinezo.devices;

import java.io.Serializable;

/**
 * defines the connections options to the manager API
 */
public enum ApiConnectionType implements Serializable {
    /**
     * Enum constants are serialized by name, so renaming one breaks previously serialized values.
     */
    GSON_RMI,
    gRPC,
}
