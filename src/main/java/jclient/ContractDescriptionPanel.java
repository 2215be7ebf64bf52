/*
 * Holds a contract's currency, expiry, symbol, error tag and border in private fields; only the
 * border has a setter, so the four getters return null as nothing else assigns them.
 */
package jclient;

import java.awt.Component;
import javax.swing.border.Border;
import jfix.OrderType;

public class ContractDescriptionPanel {

    private String currency;
    private Component errorTag;
    private String expiry;
    private String symbol;
    private Border border;

    public String getCurrency() {
        return currency;
    }

    public Component getErrorTag() {
        return errorTag;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setBorder(Border border) {
        this.border = border;
    }

}
