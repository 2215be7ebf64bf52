/*
 * Panel showing bid, ask and, in some layouts, last price for the order being confirmed.
 * buildLayout picks the title and decides which fields exist; onShown and onUpdate both go through
 * update. In order-price mode, update computes scale order prices and hands them to
 * ScalePricesUpdater on the event queue. Otherwise it writes the controller's market data,
 * formatted with the contract's market rule. Static accessors let other classes in the package
 * reach the private fields.
 */
package trader.order.confirm;

import javax.swing.Box;
import javax.swing.SwingUtilities;

import jclient.MarketData;
import jclient.Order;

import jfix.WhatIfResponse;

import ji18n.Language;

import veldaren.RowLayout;

import jmarketrules.MarketRule;

import trader.common.SwingUtils;

import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

import trader.order.entry.scale.ScalePriceCalculator;
import trader.order.entry.scale.ScalePrices;

public class MarketPricesPanel extends ConfirmPanel
{
	private final PriceField bidField = new PriceField( 4 );
	private final PriceField askField = new PriceField( 4 );
	private final PriceField lastField = new PriceField( 4 );
	/**
	 * True for a panel of a scale order's first and last prices rather than market quotes; it
	 * selects the title and routes update to openScaleDialog.
	 */
	private final boolean orderPrices;

	public MarketPricesPanel( boolean orderPrices__ )
	{
		orderPrices = orderPrices__;

	}

	@Override
	protected void buildLayout()
	{
		boolean hideQ = ConfirmPanel.debugMode;
		
		boolean noOrder = getController().hidesLastPrice();

		String title = TagConstants.MARKET_PRICES_TITLE.getText();
		
		boolean noMarket = getController().showsCurrentPrices();
		
		// Outside debug mode the title switches to the current-prices wording when the controller
		// asks for it, and the bid and ask rows are added.
		if( !hideQ )
		{	if( noMarket )
				title = orderPrices ? Language.get( "Current_Order_Prices" ) : Language.get( "Current_Market_Prices" );

			setBorder( SwingUtils.createTitledBorder( title ) );

			setLayout( new RowLayout() );
			add( SwingUtils.createLeadingGap() );
			add( new TagLabel( TagConstants.MARKET_BID_LABEL ) );
			add( bidField );
			add( Box.createHorizontalStrut( 20 ) );
			add( new TagLabel( TagConstants.MARKET_ASK_LABEL ));
			add( askField );
			add( SwingUtils.createTrailingGap() );
			add( Box.createHorizontalStrut( 20 ) );
			
			// From here the flag holds hidesLastPrice, so a controller that hides the last price
			// ends the layout with only bid and ask. Otherwise the last field is added only when
			// the panel is not in order-price mode.
			noMarket = noOrder;

		}

		if( !hideQ )
		{	if( noMarket )
				return;

			noMarket = orderPrices;

		}

		if( !noMarket )
		{	add( new TagLabel( TagConstants.MARKET_LAST_LABEL ) );
			add( lastField );

		}

	}

	@Override
	protected void onShown()
	{
		update( true );

	}

	private void update( boolean calculateQ )
	{
		boolean hideQ = ConfirmPanel.debugMode;
		
		if( !hideQ )
		{	if( orderPrices )
			{	openScaleDialog( calculateQ );

				if( !hideQ )
					return;

			}

		}

		updateLabels( calculateQ );

	}

	private void openScaleDialog( boolean calculateQ )
	{
		WhatIfResponse order = getController().getWhatIfResponse();

		ScalePrices dlg = ScalePriceCalculator.calculate(
			getOrder(),
			getOrder().getScaleParams(),
			order );

		// invokeLater defers handing over the scale prices to the event dispatch thread, after the
		// current event finishes.
		SwingUtilities.invokeLater( new ScalePricesUpdater(
				this,
				dlg ) );

	}

	private void updateLabels( boolean calculateQ )
	{
		boolean hideQ = ConfirmPanel.debugMode;
		
		MarketData qData = getController().getMarketData();
				
		// Without market data or a contract, all three fields are cleared. With both, the same
		// three formatted values are written whether calculateQ is true or false.
		if( !hideQ )
		{	if( qData != null && getController().getContract() != null )
			{	MarketRule rule = getController().getContract().getMarketRule();
				
				if( !hideQ )
				{	if( calculateQ )
					{	bidField.setText( qData.formatBid( rule ) );
						askField.setText( qData.formatAsk( rule ) );
						lastField.setText( qData.formatLast( rule ) );

						if( !hideQ )
							return;

					}

					bidField.setText( qData.formatBid( rule ) );
					askField.setText( qData.formatAsk( rule ) );
					lastField.setText( qData.formatLast( rule ) );

				}
				else
					lastField.setText( qData.formatLast( rule ) );

				if( !hideQ )
					return;

			}

			bidField.setText( null );
			askField.setText( null );

		}

		lastField.setText( null );

	}

	@Override
	public void onUpdate()
	{
		update( false );

	}
	
	static PriceField getBidField( MarketPricesPanel receiver )
	{
		return receiver.bidField;

	}

	static PriceField getAskField( MarketPricesPanel receiver )
	{
		return receiver.askField;

	}

	/** Shows the first and last price of a scale order in the bid and ask fields, in the contract's price format. */
	static void showScalePrices( MarketPricesPanel panel, ScalePrices prices )
	{
		Order order = panel.getOrder();
		// No order, or an order without a market rule, formats with MarketRule.DEFAULT.
		MarketRule rule = order == null || order.getMarketRule() == null ? MarketRule.DEFAULT : order.getMarketRule();
		panel.bidField.setText( rule.format( prices.getFirst() ) );
		panel.askField.setText( rule.format( prices.getLast() ) );
	}
}
