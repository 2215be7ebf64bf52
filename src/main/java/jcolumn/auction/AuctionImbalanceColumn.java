/*
 * Shows a row's auction imbalance: the cell text comes from the market data's imbalance text, and
 * the sort key is the integer imbalance. When rendering, positive values get the default style and
 * negative ones the error style. If the contract has a next auction price or an imbalance price,
 * the tooltip becomes a small HTML block listing them with the contract's price formatter;
 * otherwise the inherited tooltip is used.
 */
package jcolumn.auction;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import jutils.Colors;

import trader.common.tag.TagConstants;

public class AuctionImbalanceColumn extends AbstractAuctionColumn
{

    public AuctionImbalanceColumn()
    {
        super(379, 1540);
        m_header = Language.get("Imbalance");
        m_toolTip = Language.get("ImbalanceTip");
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // Passes the fixed id 379, the same id given to the constructor, and ignores the
        // `systemId` argument.
        super.init(appContext, layoutContext, 379);
    }

    @Override
    public double getNumericValue(RowContext rowContext)
    {
        Contract2 contract = rowContext.getSnapshot();
        // With no snapshot the row sorts as `Double.MAX_VALUE`, the same key the sorter gives to
        // invalid contracts.
        if (contract == null)
            return Double.MAX_VALUE;
        return contract.getMarketData().getImbalance();
    }

    @Override
    public Object getValue(RowContext rowContext)
    {
        Contract2 contract = rowContext.getSnapshot();
        if (contract == null)
            return null;
        return contract.getMarketData().getImbalanceText();
    }

    @Override
    public void renderCell(RowContext rowContext, boolean hasFocus, Component component)
    {
        // The base rendering runs first, so the sign-based style below is applied on top of it.
        super.renderCell(rowContext, hasFocus, component);
    	Contract2 contract = rowContext.getSnapshot();
    	if (contract == null)
    	    return;
        // Zero and `Integer.MAX_VALUE` leave the base styling untouched, as does an imbalance
        // marked hidden.
        int value = contract.getMarketData().getImbalance();
        // no styling for an empty, unset or hidden imbalance
        if (value == 0 || value == Integer.MAX_VALUE || contractOf(rowContext).getMarketData().isImbalanceHidden())
            return;
        // Example: an imbalance of 500 gets the default style and -500 gets the error style.
        if (value > 0)
            Colors.styleDefault(component);
        else
            Colors.styleError(component);
    }

    @Override
    public boolean usesDefaultStyle()
    {
        // Returns false because `renderCell` picks the style itself from the imbalance sign.
        return false;
    }

    @Override
    public String getTooltip(ColumnTableModel columnTableModel, Object row, MouseEvent mouseEvent)
    {
        // Rows that are not a `RowContext` become null and so fall back to the plain tooltip.
        RowContext rowContext = row instanceof RowContext ? (RowContext) row : null;
    	boolean plainTooltip = rowContext == null
    			|| contractOf(rowContext) == null
    			|| contractOf(rowContext).getMarketData() == null
    			|| (!contractOf(rowContext).getMarketData().hasNextAuctionPrice() && !contractOf(rowContext).getMarketData().hasImbalancePrice());
    	if(plainTooltip)
    		return super.getTooltip( columnTableModel, row, mouseEvent);
    	
        // `hasContent` records whether the next auction price line was written, so a `<br/>` goes
        // in only when both lines appear.
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        boolean hasContent = false;
        if(contractOf(rowContext).getMarketData().hasNextAuctionPrice())
        {
        	double nPrice = contractOf(rowContext).getMarketData().getNextAuctionPrice();
            sb.append("<b> ").append(TagConstants.NEXT_AUCTION_PRICE.getText())
            .append("</b> ").append(contractOf(rowContext).getPriceFormatter().format(nPrice));
            hasContent = true;
        }

        if(contractOf(rowContext).getMarketData().hasImbalancePrice())
        {
        	double imbalancePrice = contractOf(rowContext).getMarketData().getImbalancePrice();
            // With both prices present the text reads `<html>`, the next auction price line,
            // `<br/>`, then the imbalance price line; with only one price there is no break.
            sb.append(hasContent ? "<br/>" : "").append("<b> ").append(TagConstants.IMBALANCE_PRICE.getText())
            .append("</b> ").append(contractOf(rowContext).getPriceFormatter().format(imbalancePrice));
            
        }
        
        return sb.toString();
    }
    
}
