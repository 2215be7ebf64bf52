/*
 * Column showing the dealer side of a row's RFQ as side text and coloring the cell by it, using
 * getDealerSide. Header and tooltip are set through setTitle and setTooltip. At
 * RfqMonitorColumn.refreshCount zero the real side is used; otherwise the 1 or 0 RFQ presence
 * value is used instead. The column cannot be sorted.
 */
package jcolumn.quote;

import java.awt.Component;

import jclient.RowContext;
import jclient.AppContext;

import jcolumn.ActionColumn;
import jcolumn.Layout;
import jcolumn.ColumnTypes;

import jfix.CharUtils;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class DealerSideColumn extends RfqMonitorColumn 
{
    
    @Override
    public boolean isSortable()
    {
        return false;
    }
    
    public DealerSideColumn() 
    {
        super( 
            118,
            1193,
            ColumnTypes.QuoteType
        );
    }
    
    @Override
    public void init(AppContext ctx, Layout layout, int index)
    {
        // The index argument is ignored in favour of the fixed id 118.
        super.init(ctx, layout, 118);
        setTitle(TagConstants.DEALER_SIDE.getText());
        setTooltip(Language.get("Dealer_Side_Tip"));
        
    }
    
    @Override
    public void renderCell(RowContext quote, boolean isSelected, Component cmp)
    {
        applyDefaultColors(cmp);
        
        // color the cell by the side value
        if (hasRfq(quote))
        	ActionColumn.colorByState(cmp, getDealerSide(quote));   
        
    }    

    @Override
    public final Object getValue(RowContext quote) 
    {
         return sideLabel(quote);
    }    
    
    private static String sideLabel(RowContext quote)
    {
        // At count zero a row with no RFQ gives null, and a side char goes to
        // CharUtils.toSideText.
        int dealerSide = hasRfq(quote) ? 1 : 0;
        if (RfqMonitorColumn.refreshCount == 0)
        {
            if (dealerSide == 0)
                return null;
            dealerSide = getDealerSide(quote);
        }
        
        return CharUtils.toSideText((char) dealerSide);
    }
    
    public double getNumericValue(RowContext quote)
    {
        // Returns the side's char code, for example 49.0 for '1'.
        int dealerSide = hasRfq(quote) ? 1 : 0;
        if (RfqMonitorColumn.refreshCount == 0)
        {
            // 48 is the character code of '0'
            if (dealerSide == 0)
                return 48.0;
            dealerSide = getDealerSide(quote);
        }
        
        return dealerSide;
    }

}
