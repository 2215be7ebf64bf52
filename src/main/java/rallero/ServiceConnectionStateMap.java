/*
 * Maps each ServiceConnectionState ordinal to a small int code from 1 to 6, held in a static array
 * that is filled once when the class loads. A state that is not listed keeps code 0.
 */
package rallero;

import jconnection.service.ServiceConnection.ServiceConnectionState;

class ServiceConnectionStateMap {
	static final int[] stateMap = new int[ServiceConnectionState.values().length];
	static {
		// Each assignment has its own NoSuchFieldError guard, so a constant missing at run time
		// leaves its slot at 0 and the other slots are still filled.
		try {
			stateMap[ServiceConnectionState.STARTING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			stateMap[ServiceConnectionState.PRE_NATIVE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			stateMap[ServiceConnectionState.PRE_CCP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			stateMap[ServiceConnectionState.DISCONNECTED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			stateMap[ServiceConnectionState.NATIVE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			stateMap[ServiceConnectionState.CCP.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
			;
		}
	}
}
