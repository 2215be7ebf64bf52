package jfix;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of a security definition message: the securities of one type on an underlying, the
 * exchanges of its options and futures, its expiries, and the details under it.
 */
public class SecDefEntry {
    private final OrderType secType;
    private final int underlyingConid;
    private final List<String> expiryDates = new ArrayList<String>();
    private String optionExchange;
    private String futureExchange;
    private SecDefMessage details;

    public SecDefEntry(OrderType secType, int underlyingConid) {
        this.secType = secType;
        this.underlyingConid = underlyingConid;
    }

    public OrderType getSecType() {
        return secType;
    }

    public boolean hasSecType(OrderType type) {
        return secType == type;
    }

    public int getUnderlyingConid() {
        return underlyingConid;
    }

    public List<String> getExpiryDates() {
        return expiryDates;
    }

    /** The expiries joined by ';', the expired ones too unless onlyFuture is set. */
    public String getExpiryList(boolean onlyFuture) {
        StringBuilder sb = new StringBuilder();
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        for (String e : expiryDates) {
            if (onlyFuture && e.compareTo(today.substring(0, Math.min(today.length(), e.length()))) < 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e);
        }
        return sb.toString();
    }

    public String getOptionExchange() {
        return optionExchange;
    }

    public String getFutureExchange() {
        return futureExchange;
    }

    public SecDefMessage getDetails() {
        return details;
    }

    public void setDetails(SecDefMessage details) {
        this.details = details;
    }
}
