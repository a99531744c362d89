package ro.prinezo.devices.relay;

/**
 * Relay states with their numeric codes
 * 
 * 
 */
public enum RELAY_STATE {
	ON__CLOSED__SET(1),
	OFF__OPEN__UNSET(0);
	/**
	 * Use getCode, not ordinal: ON has ordinal 0 but code 1.
	 */
	int code;

	RELAY_STATE(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
