package ro.prinezo.devices;

/**
 * Thrown when a device name is not known
 * 
 */
public class UnknownDeviceException extends Exception {
	
	
	String deviceName;
	/**
	 * The name is kept only in the field, so getMessage returns null.
	 */
	public UnknownDeviceException(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
}
