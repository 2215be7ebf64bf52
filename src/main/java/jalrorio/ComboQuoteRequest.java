package jalrorio;

import jclient.AppContext;

import jfix.ComboKey;
import jfix.RequestIds;

/**
 * Starts the quotes of a combination: asks for its definition, from which the listener builds the
 * combo contract whose quotes it then follows.
 */
public class ComboQuoteRequest extends ComboSecDefRequest {
    public ComboQuoteRequest(ComboSecDefListener listener, ComboKey comboKey, String exchange, AppContext context, ComboDataStore dataStore) {
        super(RequestIds.fromPrefix("ComboQuote"), listener, comboKey, exchange, context, dataStore);
    }

    public boolean start() {
        return send();
    }
}
