/*
 * Shows a row's auction volume as the market data's volume text and sorts by the numeric auction
 * volume. A row without a snapshot displays nothing.
 */
package jcolumn.auction;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

public class AuctionVolumeColumn extends AbstractAuctionColumn
{

    public AuctionVolumeColumn()
    {
        super(378, 1530);
        m_header = Language.get("AuctionVolume");
        m_toolTip = Language.get("AuctionVolumeTip");
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // Uses the fixed id 378 from the constructor instead of the passed `systemId`.
        super.init(appContext, layoutContext, 378);
    }

    @Override
    public double getNumericValue(RowContext rowContext)
    {
        Contract2 contract2 = rowContext.getSnapshot();
        // A missing snapshot gives `Double.MAX_VALUE`, matching the sorter's key for invalid
        // contracts.
        if (contract2 == null)
            return Double.MAX_VALUE;
        return contract2.getMarketData().getAuctionVolume();
    }

    @Override
    public Object getValue(RowContext rowContext)
    {
        Contract2 contract2 = rowContext.getSnapshot();
        if (contract2 == null)
            return null;
        return contract2.getMarketData().getAuctionVolumeText();
    }
}
