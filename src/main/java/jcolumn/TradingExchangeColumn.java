/*
 * Shows the exchange a contract trades on, read from the row's contract snapshot. Availability,
 * description and feature rule all tie the column to the eSignal market data setting.
 */
package jcolumn;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Column showing the exchange the contract trades on.
 */
class TradingExchangeColumn extends TickerColumn
{
    /**
     * Availability and description come from the eSignal setting.
     */
    @Override
    public boolean isAvailable() {
        return new EsignalHelper().isEsignalEnabled();
    }
    
    @Override
    public String getLabel() {
        // Returns the superclass label unchanged.
        return super.getLabel();
    }
    
    @Override
    public DescriptionTag getDescriptionTag() {
        return new EsignalHelper().getEsignalTag();
    }

    TradingExchangeColumn()
    {
        super(567, 4000, ColumnTypes.PricesType);
    }


    @Override
    public void init( AppContext appContext, Layout layout, int columnId)
    {
        // Always registers under 567, ignoring the columnId argument.
        super.init( appContext, layout, 567);
        m_header = TagConstants.TRADING_EXCHANGE.text();
        m_toolTip = TagConstants.TRADING_EXCHANGE_TIP.text();
        // Set after super.init so the superclass cannot overwrite this alignment.
        m_alignment = 2;
    }


    @Override
    public final Object getValue(RowContext jtsRow) {
        Contract2 snapshot = jtsRow.getSnapshot();
        // Rows without a snapshot show an empty cell.
        if ( snapshot == null)
        {
            return null;
        }
        return snapshot.getContractDetails().getTradingExchange();

    }
    
    
    @Override
	public FeatureRule getFeatureRule()
	{
		// The same eSignal market data feature that governs availability also governs this rule.
		return FeatureCatalog.ESignalMarketData;
	}
}
