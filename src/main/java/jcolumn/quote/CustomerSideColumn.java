/*
 * Column showing the customer side of a row's RFQ as side text and coloring the cell by that side.
 * The text and the numeric value both branch on the static RfqMonitorColumn.refreshCount. At zero
 * they use the side from getCustomerSide; otherwise they use the RFQ presence value, 1 or 0,
 * instead. The column cannot be sorted and is optional.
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

public class CustomerSideColumn extends RfqMonitorColumn 
{    
    
    @Override
    public boolean isSortable()
    {
        return false;
    }
    
    @Override
    public boolean isRequired()
    {
        return false;
    }
    
    public CustomerSideColumn() 
    {
        super( 
            112,
            1194,
            ColumnTypes.QuoteType
        );
    }
    
    @Override
    public void init(AppContext ctx, Layout layout, int index)
    {
        // The index argument is ignored; 112, the id given to the constructor, is used instead.
        super.init(ctx, layout, 112);
        m_header  = TagConstants.CUSTOMER_SIDE.getText();
        m_toolTip  = Language.get("Customer_Side_Tip");
        
    }
    
    @Override
    public void renderCell(RowContext quote, boolean isSelected, Component cmp)
    {
        // Rows without an RFQ keep the default colors; otherwise colorByState receives the
        // customer side char.
        applyDefaultColors(cmp);
        
        // color the cell by the side value
        if (hasRfq(quote))
        	ActionColumn.colorByState(cmp, getCustomerSide(quote));    
        
     }    
    

    @Override
    public final Object getValue(RowContext quote) 
    {
         return sideLabel(quote);
    }    
    
    private static String sideLabel(RowContext quote)
    {
        int customerSide = hasRfq(quote) ? 1 : 0;
        // At count zero, a row with no RFQ gives null and a side char such as '1' goes to
        // CharUtils.toSideText.
        if (RfqMonitorColumn.refreshCount == 0)
        {
            if (customerSide == 0)
                return null;
            customerSide = getCustomerSide(quote);
        }
        
        return CharUtils.toSideText((char) customerSide);
    }
    
    public double getNumericValue(RowContext quote)
    {
        // Returns the side's char code, so a side of '1' gives 49.0.
        int customerSide = hasRfq(quote) ? 1 : 0;
        if (RfqMonitorColumn.refreshCount == 0)
        {
            // 48 is the character code of '0'
            if (customerSide == 0)
                return 48.0;
            customerSide = getCustomerSide(quote);
        }
        
        return customerSide;
    }

}
