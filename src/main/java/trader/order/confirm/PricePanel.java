/*
 * Panel with right-aligned bid, ask and last fields filled from a what-if response. The response
 * comes from the controller when there is one, else from the constructor, which may give null.
 * Both onShown and onUpdate rewrite the three fields from it.
 */
package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

import jfix.WhatIfResponse;

import jclient.Order;

import jmarketrules.MarketRule;

import trader.common.SwingUtils;

import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

public class PricePanel extends ConfirmPanel
{
	private final PriceField bidField = new PriceField( 8 );
	private final PriceField askField = new PriceField( 8 );
	private final PriceField lastField = new PriceField( 8 );
	/**
	 * Response used only when no controller is attached; the no-argument constructor leaves it
	 * null.
	 */
	private final WhatIfResponse order;

	public PricePanel()
	{
		this( null );
	}
	
	public PricePanel( WhatIfResponse order__ )
	{
		order = order__;

	}

	@Override
	protected void buildLayout()
	{
		setBorder( SwingUtils.createTitledBorder( TagConstants.PRICE_PANEL_TITLE.getText() ) );

		bidField.setHorizontalAlignment( JTextField.RIGHT );
		askField.setHorizontalAlignment( JTextField.RIGHT );
		lastField.setHorizontalAlignment( JTextField.RIGHT );

		// Both grids have three rows and the same vertical gap, so each label lines up with its
		// field.
		JPanel labelPanel = new JPanel( new GridLayout( 3, 1, 0, SwingUtils.GAP.height ) );
		JPanel inputPanel = new JPanel( new GridLayout( 3, 1, 0, SwingUtils.GAP.height ) );

		labelPanel.add( new TagLabel( TagConstants.BID_LABEL ) );
		inputPanel.add( bidField );

		labelPanel.add( new TagLabel( TagConstants.ASK_LABEL ) );
		inputPanel.add( askField );

		labelPanel.add( new TagLabel( TagConstants.LAST_LABEL ) );
		inputPanel.add( lastField );

		setLayout( new BorderLayout() );

		add( combine( labelPanel, new JPanel[]{ inputPanel } ), BorderLayout.WEST );

	}

	@Override
	protected void onShown()
	{
		updateText();

	}

	@Override
	public void onUpdate()
	{
		updateText();

	}

	private void updateText()
	{
		boolean hideQ = ConfirmPanel.debugMode;

		WhatIfResponse order = currentOrder();

		// Without a response, the fields show the pending text while the controller is loading and
		// otherwise keep their text. With a response, all three prices are formatted.
		if( !hideQ )
		{	if( order == null )
			{	boolean noOrder = getController() == null ? false : getController().isLoading();

				if( noOrder )
				{	String noP = TagConstants.PENDING_TEXT.getText();
					
					bidField.setText( noP );
					askField.setText( noP );
					lastField.setText( noP );

				}
				
				if( !hideQ )
					return;

			}

			bidField.setText( formatValue( order.getBid() ) );
			askField.setText( formatValue( order.getAsk() ) );

		}

		lastField.setText( formatValue( order.getLast() ) );

	}

	private WhatIfResponse currentOrder()
	{
		// Outside debug mode a controller's response takes precedence, so the constructor value
		// matters only when there is no controller.
		if( !ConfirmPanel.debugMode )
			if( getController() != null )
				return getController().getWhatIfResponse();
				
		return order;

	}

	/**
	 * A price of the response with the order's market rule, or the default rule without an
	 * order; an unset price shows as empty text.
	 */
	private String formatValue( double price )
	{	Order o = getOrder();
		MarketRule rule = o == null ? null : o.getMarketRule();

		return ( rule == null ? MarketRule.DEFAULT : rule ).format( price );

	}

}
