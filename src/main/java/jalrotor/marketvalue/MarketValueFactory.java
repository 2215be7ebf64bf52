/*
 * Builds the market value table and the two column sets it can show. createTable takes the column
 * layout from the application settings, puts a MarketValueModel over that layout's columns, wraps
 * it for expansion and hands model, layout and the column-settings name to the table. createLayout
 * and createSummaryLayout only fix the order and the initial shown state of the columns.
 */
package jalrotor.marketvalue;

import jalrotor.SummaryFormat;

import jclient.AppContext;

import belvalio.IContentProvider;

public class MarketValueFactory {
	
	/**
	 * The settings argument feeds both the wrapped model and the table, but the layout comes from
	 * the application settings, not from that argument.
	 */
	public static MarketValueTable createTable(final IContentProvider settings,
			SummaryFormat format) {
	    
	    MarketValueLayout layout=AppContext.getInstance().getSettings().
	    		getLayouts().getMarketValueLayout();

		return new MarketValueTable(
				settings,
				MarketValueTable.wrapModel(settings,
						new MarketValueModel(layout.getColumns()), format),
				layout, "Market_Value_Columns", format				
				);	
	}
	
	/**
	 * The summary set starts with an account column ahead of currency and hides more columns than
	 * createLayout does, among them FX cash, accrued cash, futures options, net liquidation value
	 * and exchange rate.
	 */
	public static MarketValueSummaryLayout createSummaryLayout() {
		final MarketValueSummaryLayout layout=new MarketValueSummaryLayout();
		layout.add(new MAccount());
		layout.add(new MCurrencyColumn());
		layout.add(new MTotalCashBalance());
		layout.add(new MSettledCash());
		MarketValueColumn c=new MFxCashBalance();
		layout.add(c);
		c.setShown(false);
		c=new MAccruedCash();
		layout.add(c);
		c.setShown(false);
		layout.add(new MStockValue());
		layout.add(new MSecuritiesOptionValue());
		layout.add(new MFuturesPnl());
		c=new MFuturesOptionValue();
		layout.add(c);
		c.setShown(false);
		c=new MFundsValue();
		c.setShown(false);
		layout.add(c);
		c=new MNetDividend();
		c.setShown(false);
		layout.add(c);
		c=new MMFundMarketValue();
		c.setShown(false);
		layout.add(c);
		c=new MMMarketFundValue();
		c.setShown(false);
		layout.add(c);
		c=new MCorpBondValue();
		c.setShown(false);
		layout.add(c);
		c=new MTBondValue();
		c.setShown(false);
		layout.add(c);
		c=new MTBillValue();
		c.setShown(false);
		layout.add(c);
		c=new MWarrantValue();
		c.setShown(false);
		layout.add(c);
		c=new MNetLiquidationValue();
		c.setShown(false);
		layout.add(c);
		layout.add(new MUnrealizedPnL());
		layout.add(new MRealizedPnL());
		c=new MExchangeRate();
		c.setShown(false);
		layout.add(c);
		
		return layout;
	}
	
	/**
	 * Column order sets the positions used by MarketValuePage.onRowChanged: funds through warrant
	 * are 10 to 17 once the layout puts its expand column first, and all start hidden.
	 */
	public static MarketValueLayout createLayout() {
		// Twenty-one columns: with the expand column first, currency sits at position 1, and net
		// liquidation, unrealized PnL, realized PnL and exchange rate follow the warrant column at
		// 18 to 21.
		MarketValueLayout layout=new MarketValueLayout();
		
		layout.add(new MCurrencyColumn());
		layout.add(new MTotalCashBalance());
		layout.add(new MSettledCash());
		layout.add(new MFxCashBalance());
		layout.add(new MAccruedCash());
		layout.add(new MStockValue());
		layout.add(new MSecuritiesOptionValue());
		layout.add(new MFuturesPnl());
		layout.add(new MFuturesOptionValue());
		MarketValueColumn c=new MFundsValue();
		c.setShown(false);
		layout.add(c);
		c=new MNetDividend();
		c.setShown(false);
		layout.add(c);
		c=new MMFundMarketValue();
		c.setShown(false);
		layout.add(c);
		c=new MMMarketFundValue();
		c.setShown(false);
		layout.add(c);
		c=new MCorpBondValue();
		c.setShown(false);
		layout.add(c);
		c=new MTBondValue();
		c.setShown(false);
		layout.add(c);
		c=new MTBillValue();
		c.setShown(false);
		layout.add(c);
		c=new MWarrantValue();
		c.setShown(false);
		layout.add(c);
		// Net liquidation value stays shown here, unlike in the summary set.
		layout.add(new MNetLiquidationValue());
		layout.add(new MUnrealizedPnL());
		layout.add(new MRealizedPnL());
		layout.add(new MExchangeRate());
		
		return layout;
	}
}
