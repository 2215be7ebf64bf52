/*
 * Shows the volume text for a row's contract, keyed by the row's data key, and colors the cell
 * background while its market data is highlighted. getVolume gives the numeric volume from the
 * same volume info.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Contract;
import jclient.RowContext;
import jclient.MarketData;
import jclient.AppContext;

import ji18n.Language;

import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

class VolumeColumn extends TickerColumn implements JtsThemes, OverlineDataProvider {
	@Override
	public IColumn.CellColoringRule getCellColoringRule( Object value) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}

	VolumeColumn() {
		super( 22, 1270, ColumnTypes.HighLowVolumeType);
		m_alignment = SwingConstants.RIGHT;
	}

	/** {@inheritDoc} */
	@Override
	public void init( AppContext m_client, Layout layout, int columnId)
	{
		// The columnId argument is ignored; the column always initialises as 22.
		super.init( m_client, layout, 22);
		m_header = Language.get( "Volume");
		m_toolTip = Language.get( "Column_Tip_40");
	}

    @Override
	public void renderCell( RowContext c, boolean selected, Component renderer) {
		colorBackground( renderer, contractOf( c) );
	}

	/**
	 * @param renderer
	 * @param contract
	 */
	private void colorBackground( Component renderer, Contract contract) {
		if ( contract == null) {
			return;
		}
		MarketData marketData = contract.getMarketData();
		// Only highlighted data changes the background: red on alert, otherwise the layout's
		// background; cells that are not highlighted keep the renderer's background.
		if ( marketData.isHighlighted()) {
			renderer.setBackground(marketData.isAlert() ? Color.red : m_layout.getBackground());
		}
	}

	@Override
	public final Object getValue( RowContext c) {
	    Contract c2 = contractOf( c);
		if ( c2 == null) {
			return null;
		}
		return c2.getMarketData().getVolumeInfo( c.getDataKey()).getVolumeText();
	}

	public double getVolume( RowContext c) {
		// Unlike getValue there is no null check here, so the row must have a contract.
		return contractOf( c).getMarketData().getVolumeInfo( c.getDataKey()).getVolume();
	}
}
