/*
 * Column showing the size on the customer's side of a row's RFQ: the buy size when getCustomerSide
 * returns '1', the sell size otherwise. getValue gives display text and customerSize the number.
 * Both return other results when the static RfqMonitorColumn.refreshCount is nonzero.
 */
package jcolumn.quote;

import feature.market.SizeFormatter;

import jclient.RowContext;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class CustomerSizeColumn extends RfqMonitorColumn 
{
    public double getNumericValue(RowContext quote)
    {
        return customerSize(quote);
    }
        
    public CustomerSizeColumn() 
    {
        super( 
            113,
            1195,
            ColumnTypes.QuoteType
        );
        m_alignment = 4;
        m_width = 40;
    }
    
    @Override
    public void init(AppContext ctx, Layout layout, int index)
    {
        // As in the other RFQ columns, the index argument is replaced by this column's own id.
        super.init(ctx, layout, 113);
        m_header  = TagConstants.CUSTOMER_SIZE.getText();
        m_toolTip  = Language.get("Customer_Size_Tip");
        
    }      
    
    @Override
    public Object getValue(RowContext quote)
    {
        String formattedMarketSize = null;
        
        // With a nonzero count, the sell size text is returned at once, with no check for an RFQ
        // or for the side.
        if (RfqMonitorColumn.refreshCount != 0)
        {
            return quote.getSnapshot().getRfqDetails().getSizes().getSellSizeText();
        }
        
        if (hasRfq(quote))
        {
        	// Formatting with the contract's size rule and the market increment needs both
        	// details; without either, the RFQ's own size text is used.
        	if (quote.getSnapshot().getContractDetails() != null && quote.getSnapshot().getMarketRule() != null)
        	{
        		int sizeType = getCustomerSide(quote);
        		double marketSize = (sizeType == '1') ? quote.getSnapshot().getRfqDetails().getSizes().getBuySize() :
        										 	 	quote.getSnapshot().getRfqDetails().getSizes().getSellSize();
        		
        		formattedMarketSize = SizeFormatter.format( 
        			quote.getSnapshot().getContractDetails().getSizeRule(),
        			marketSize,
        			quote.getSnapshot().getMarketRule().getSizeIncrement(),
        			true
        		);
        	}
        	else		
        		formattedMarketSize = (getCustomerSide(quote) == '1') ? quote.getSnapshot().getRfqDetails().getSizes().getBuySizeText() :
        												  quote.getSnapshot().getRfqDetails().getSizes().getSellSizeText();
        }
        
        // Null when the row has no RFQ.
        return formattedMarketSize;
    }
    
    public static double customerSize(RowContext quote)
    {
        // With a nonzero count, the result only tells whether the row has an RFQ.
        if (RfqMonitorColumn.refreshCount != 0)
        {
            return hasRfq(quote) ? 1 : 0;
        }
        
        // Rows without an RFQ get Double.MAX_VALUE, above any real size.
        final double customerSize = hasRfq(quote) ? (
        										(getCustomerSide(quote) == '1') ? quote.getSnapshot().getRfqDetails().getSizes().getBuySize() : 
        														   quote.getSnapshot().getRfqDetails().getSizes().getSellSize()
        									   ) 
        									 : Double.MAX_VALUE ;
    
        return customerSize;
    }
}
