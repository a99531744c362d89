/*
 * Holds one event sent by a device: an untyped payload, the source device and manager names, and a
 * timestamp, plus a random UUID fixed when the object is created. Equality and hashing use only
 * that UUID, so two events with identical fields are still distinct, while sorting orders events
 * by timestamp.
 */
package ro.prinezo.devices;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

/**
 * This class is used by the devices to send data to clients when an event pops
 */
public class DataFromDevice implements Comparable {

    private Object payload;

    private String sourceDeviceName;

    private String sourceManager;

    /**
     * Set once per instance with no setter, so an event's identity stays stable for its lifetime.
     */
    private String uuid = UUID.randomUUID().toString();

    private Date dataTimestamp;


    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public String getSourceDeviceName() {
        return sourceDeviceName;
    }

    public void setSourceDeviceName(String sourceDeviceName) {
        this.sourceDeviceName = sourceDeviceName;
    }


    public Date getDataTimestamp() {
        return dataTimestamp;
    }

    public void setDataTimestamp(Date dataTimestamp) {
        this.dataTimestamp = dataTimestamp;
    }

    public String getSourceManager() {
        return sourceManager;
    }

    public void setSourceManager(String sourceManager) {
        this.sourceManager = sourceManager;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataFromDevice that = (DataFromDevice) o;
        // Payload, names and timestamp are ignored here.
        return Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }

    @Override
    public int compareTo(Object o) {
        DataFromDevice d = (DataFromDevice) o;
        // Ascending by timestamp; throws NullPointerException when either timestamp is unset and
        // ClassCastException when the argument is not a DataFromDevice.
        return dataTimestamp.compareTo(d.getDataTimestamp());
    }

    @Override
    public String toString() {
        return "DataFromDevice{" +
                "payload=" + payload +
                ", sourceDeviceName='" + sourceDeviceName + '\'' +
                ", sourceManager='" + sourceManager + '\'' +
                ", uuid='" + uuid + '\'' +
                ", dataTimestamp=" + dataTimestamp +
                '}';
    }

    public String getUuid() {
        return uuid;
    }
}
