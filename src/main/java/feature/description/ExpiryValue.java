package feature.description;

import optionmodel.Expiry;

/** An expiry or last trade date (yyyymmdd) of a description, shown as a date. */
public class ExpiryValue {
    private final String expiry;
    private final boolean lastTradeDate;

    public ExpiryValue(String expiry, boolean lastTradeDate) {
        this.expiry = expiry;
        this.lastTradeDate = lastTradeDate;
    }

    @Override
    public String toString() {
        return Expiry.display(expiry);
    }
}
