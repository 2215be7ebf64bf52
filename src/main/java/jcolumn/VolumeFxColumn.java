/*
 * Shows the FX volume text for a row's contract, keyed by the row's data key, with a header and
 * tooltip taken from the FX volume tag texts. Cell coloring matches the volume column: a
 * highlighted row turns red on alert and otherwise takes the layout's background.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Contract;
import jclient.RowContext;
import jclient.MarketData;
import jclient.AppContext;

import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

import trader.common.tag.TagTexts;

class VolumeFxColumn extends TickerColumn implements JtsThemes, OverlineDataProvider {

	/** {@inheritDoc} */
	@Override
	public IColumn.CellColoringRule getCellColoringRule( Object value) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}
	
	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}
	
	VolumeFxColumn() {
		super( 450, 1271, ColumnTypes.HighLowVolumeType);
		m_alignment = SwingConstants.RIGHT;
	}

	/** {@inheritDoc} */
	@Override
	public void init( AppContext m_client, Layout layout, int columnId) {
		// The columnId argument is ignored; the column always initialises as 450.
		super.init( m_client, layout, 450);
		m_header = TagTexts.FX_VOLUME.getText();
		m_toolTip = TagTexts.FX_VOLUME_TIP.getText();
	}

    /**
     * Colors the cell background for highlighted market data.
     */
    @Override
	public void renderCell( RowContext c, boolean selected, Component renderer) {
        Contract c2 = contractOf( c);
        // A row with no contract leaves the renderer unchanged.
        if(c2 == null) { 
            return;
        }
		MarketData marketData = c2.getMarketData();
		if ( marketData.isHighlighted()) {
			renderer.setBackground( marketData.isAlert() ? Color.red : m_layout.getBackground());
		}
	}

	/** {@inheritDoc} */
	@Override
	public final Object getValue( RowContext c) {
        Contract c2 = contractOf( c);
		if ( c2 == null) {
			return null;
		}
		return c2.getMarketData().getVolumeInfo( c.getDataKey()).getFxVolumeText();
	}

	/**
	 * @param c
	 * @return FX volume of the row's contract
	 */
	public double getVolume( RowContext c) {
		// There is no null check here, unlike in getValue, so the row must have a contract.
		return contractOf( c).getMarketData().getVolumeInfo( c.getDataKey()).getFxVolume();
	}
}
