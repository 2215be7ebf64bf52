package feature.blotter;

import jclient.AppContext;

/**
 * The blotter window's core; its order callbacks reach the session through client().
 */
public class Blotter {

	/** The session the blotter trades in. */
	static AppContext client() {
		return AppContext.getInstance();
	}
}
