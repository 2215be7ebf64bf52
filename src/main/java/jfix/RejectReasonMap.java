package jfix;

import java.util.HashMap;

/**
 * Translates reject reason strings to underscore forms using a static table filled once at class
 * load. Any unlisted reason, including null, returns null.
 */
public class RejectReasonMap  {
    private static final HashMap reasonMap= new HashMap();
    
    static {
        reasonMap.put("PriceOutOfRange", "Price_out_of_range"); //$NON-NLS-1$ //$NON-NLS-2$
        reasonMap.put("LimitPriceViolation", "Limit_price_violation"); //$NON-NLS-1$ //$NON-NLS-2$
        reasonMap.put("TradeThrough", "Trade_through"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    public static String getReasonText(String fixReason) {
        return (String)reasonMap.get(fixReason);
    }
}
