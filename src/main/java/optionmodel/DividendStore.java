package optionmodel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The dividend payments in use for each underlying, and which underlyings take manual dividends.
 */
public class DividendStore
{
    private final Map dividends = new HashMap();
    private final Set manual = new HashSet();

    /** Stores the payments (a null or empty list forgets them) and marks the underlying manual or not. */
    public synchronized void setDividends( ContractID id, Vector payments, boolean isManual)
    {
        if (payments == null || payments.isEmpty())
            dividends.remove( id);
        else
            dividends.put( id, new Vector( payments));
        setManual( id, isManual);
    }

    public synchronized void setManual( ContractID id, boolean isManual)
    {
        if (isManual)
            manual.add( id);
        else
            manual.remove( id);
    }
}
