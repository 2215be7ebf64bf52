package jfa.profiles.clearing;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/** The saved default clearing (give-up) entries of the session's settings. */
public class ClearingDefaultsList extends Vector implements ListOfXmlables, DontObfuscate {
    private static final long serialVersionUID = 1L;

    public Class getItemClass() {
        return ClearingDefault.class;
    }

    /**
     * The clearing of the default for the symbol on the exchange; a default without an exchange
     * applies when none names that exchange. Null when no default is kept for the symbol.
     */
    public String lookup(String symbol, String exchange) {
        String anyExchange = null;
        for (int i = 0; i < size(); i++) {
            ClearingDefault entry = (ClearingDefault) get(i);
            if (symbol == null || !symbol.equals(entry.getSymbol()))
                continue;
            if (entry.getExchange() == null || entry.getExchange().length() == 0) {
                if (anyExchange == null)
                    anyExchange = entry.getClearing();
            }
            else if (entry.getExchange().equals(exchange)) {
                return entry.getClearing();
            }
        }
        return anyExchange;
    }
}
