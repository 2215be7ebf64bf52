package jalrorio;

import jclient.AppContext;

import jfix.ComboKey;

/**
 * Loads the definition of a combination from its legs' description ("conid/ratio,conid/ratio")
 * and hands it to the listener, or tells the listener that it was rejected.
 */
public class ComboLoader {
    private final ComboSecDefRequest request;

    public ComboLoader(ComboSecDefListener listener, String comboDescription, String exchange, AppContext context, ComboDataStore dataStore) {
        request = new ComboSecDefRequest(listener, new ComboKey(comboDescription), exchange, context, dataStore);
    }

    /** Sends the request; false when it could not be sent (the listener was then told it was rejected). */
    public boolean start() {
        return request.send();
    }
}
