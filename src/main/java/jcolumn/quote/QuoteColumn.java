package jcolumn.quote;

import java.util.Comparator;

import jclient.Order;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.TickerColumn;
import jcolumn.model.OrderAccessor;
import jcolumn.MenuEntry;

import scanner.ScannerPanel;

/**
 * Base for quote columns. It is required by default and exposes the row's quote as its order.
 */
public abstract class QuoteColumn extends TickerColumn implements OrderAccessor
{
    /**
     * This field is transient, so a deserialized column starts with no cached comparator and
     * callers must handle null.
     */
    private transient Comparator comparator;
    
    protected void setCachedComparator(Comparator cmp)
    {
        comparator = cmp;
    }
    
    protected Comparator getCachedComparator()
    {
        return comparator;
    }
    
    @Override
    public boolean isRequired()
    {
        return true;
    }

    public QuoteColumn(int id, int title, MenuEntry mi)
    {
        super(id, title, mi);
    }
    
    public Order getOrder(RowContext rowContext) {
        return toQuote(rowContext); 
    }    
    
    protected static Order toQuote( RowContext rowContext)
    {
        if (RfqMonitorColumn.refreshCount == 0)
        {
            if (!(rowContext instanceof ScannerPanel))
            {
                return null;
            }
        }
        
        return ((ScannerPanel)rowContext).getQuoteModel();
    }
    
    protected boolean canSetValue( final Object value, RowContext cell)
    {
    	return super.checkValue( value, cell, this);
    }

    /**
     * True when the row's contract has request for quote details.
     */
    protected static boolean hasRfq(RowContext quote) {
        Contract2 snapshot = quote == null ? null : quote.getSnapshot();
        return snapshot != null && snapshot.getRfqDetails() != null;
    }

    /**
     * The side the customer asks for, as its FIX code; 0 without a request.
     */
    protected static char getCustomerSide(RowContext quote) {
        return hasRfq(quote) ? quote.getSnapshot().getRfqDetails().getCustomerSide() : 0;
    }

    /**
     * The side the dealer takes, the other side of the customer's: sell ('2') against a customer's
     * buy ('1'), else buy; 0 without a request.
     */
    protected static char getDealerSide(RowContext quote) {
        char side = getCustomerSide(quote);
        return side == 0 ? 0 : side == '1' ? '2' : '1';
    }
}
