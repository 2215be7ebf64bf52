/*
 * Shows a row's auction price as the market data's auction price text and sorts by its numeric
 * auction price. A row without a snapshot shows nothing.
 */
package jcolumn.auction;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

public class AuctionPriceColumn extends AbstractAuctionColumn
{

    public AuctionPriceColumn()
    {
        super(377, 1520);
        m_header = Language.get("AuctionPrice");
        m_toolTip = Language.get("AuctionPriceTip");
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // Uses the fixed id 377 from the constructor instead of the passed `systemId`.
        super.init(appContext, layoutContext, 377);
    }

    @Override
    public double getNumericValue(RowContext rowContext)
    {
        Contract2 contract2 = rowContext.getSnapshot();
        // A missing snapshot gives `Double.MAX_VALUE`, the same key the sorter uses for invalid
        // contracts.
        if (contract2 == null)
            return Double.MAX_VALUE;
        return contract2.getMarketData().getAuctionPrice();
    }

    @Override
    public Object getValue(RowContext rowContext)
    {
        Contract2 contract2 = rowContext.getSnapshot();
        if (contract2 == null)
            return null;
        return contract2.getMarketData().getAuctionPriceText();
    }
}
