/*
 * Shows a position row's unrealized PnL, as an amount or as a percentage, depending on one toggle
 * flag. That flag decides the header suffix, which figure the row's PnL calculator returns for
 * sorting, how a Position renders, and which description the detailed tooltip gives. Section rows,
 * rows without a position and rows with PnL suppressed get no value.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import jalrotor.PercentageToggle;

import jclient.RowContext;
import jclient.Position;
import jclient.AppContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jutils.ColorPalette;

/**
 * Unrealized PnL column.
 */
public class UnrPnLColumn extends SectionPositionColumn implements PositionValueColumn, PercentageToggle<Boolean> {
	/**
	 * True shows percentages; every value, render and tooltip path of the column reads it.
	 */
	private boolean m_showPercentage;
	
	@Override
	public IColumn.CellColoringRule getCellColoringRule(Object value) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}
	
	/**
	 * Default id 19 and tag 1189; init also uses 19 whatever id it is given.
	 */
	UnrPnLColumn() {
		this( 19, 1189);
			setWidth(110);
	}
	
	protected UnrPnLColumn( int id, int tag) {
		super( id, tag);
		m_alignment = SwingConstants.RIGHT;
		m_fg = Color.white;
		m_bg = ColorPalette.PLUM_DARK_ALT;
	}

	/** {@inheritDoc} */
	@Override
	public void init( AppContext m_client, Layout layout, int id)	{
		super.init( m_client, layout, 19);
		m_toolTip = Language.get( "Column_Tip_57");
	}
	
	@Override
	public feature.selector.FeatureRule getFeatureRule() {
		return feature.selector.FeatureCatalog.UnrealizedPnlColumn;
	}

	@Override
	public String getHeaderText() {
		String  text = Language.get( "UnrealizedPnL");
		if ( m_showPercentage) {
			// Example: with percentages on, the header becomes the UnrealizedPnL text followed by
			// " %".
			text += " %";
		}
		return text;
	}
    @Override
    public double getPnl( Position position) {
        return position.getPnl( m_showPercentage);
    }

    public boolean isShowPercentage() {
        return !m_showPercentage;
    }

	/** {@inheritDoc} */
	@Override
	public Object getValue( RowContext c) {
		// A missing contract, missing position data or suppressed PnL each give an empty cell
		// before any PnL is computed.
		if ( c.getContract() == null) {
			return null;
		}
		if ( c.getPositionData() == null) {
			return null;
		}
		if ( c.isPnlSuppressed()) {
			return null;
		}
        // Both figures are computed and then passed, together with the flag, to formatPnl.
        double pnl = c.getPnlCalculator().getPercentPnl( c, c.getPositionData().getEntry( c.getDataKey()));
        double rawPnl = c.getPnlCalculator().getPnl( c, c.getPositionData().getEntry( c.getDataKey()));
		    if ( isPositionRow( c) && ! isSectionRow( c) ) {
		        return c.getPositionData().formatPnl( m_showPercentage, pnl, rawPnl, getPnlFormat() );
		    }
		return null;
	}
	
	/**
	 * Returns pnl value, {@link Double#MAX_VALUE} where there is none.
	 */
	@Override
	protected double computeValue( RowContext c) {
	    if ( !isPositionRow(c) || isSectionRow(c) || c.isPnlSuppressed()) {
	        // Non-position rows, section rows and suppressed PnL all take the Double.MAX_VALUE
	        // marker.
	        return Double.MAX_VALUE;
	    }
	    if ( m_showPercentage) {
	        return c.getPnlCalculator().getPercentPnl( c, c.getPositionData().getEntry( c.getDataKey()));
	    }
		return c.getPnlCalculator().getPnl( c, c.getPositionData().getEntry( c.getDataKey()));
	}

	/**
	 * Renders into given renderer.
	 * 
	 * @param position position value rendering
	 * @param renderer target cell renderer
	 */
	@Override
	public void renderValue( Position position, Component renderer) {
		position.render( renderer, m_showPercentage);
	}

	/** {@inheritDoc} */
	@Override
	public String getTooltip( ColumnTableModel model, Object value, MouseEvent evt) {
		RowContext c = (RowContext) value;
		// The detailed description is given only for position rows that are not sections, and only
		// when the tooltip settings ask for detail.
		if ( !isPositionRow( c) || isSectionRow( c) || !getTooltipSettings().isDetailed() ) {
			return null;
		}
		return c.getPositionData().describePnl( m_showPercentage, c.getDataKey() ); // return detailed upl  description
	}


	public void enablePercentage() {
		m_showPercentage = true;
	}

	public void disablePercentage() {
		m_showPercentage = false;
	}

	public boolean isPercentShown() {
		return !m_showPercentage;
	}

    public Boolean getShowPercentage() {
        return m_showPercentage;
    }

    /**
     * Unboxing a null argument throws NullPointerException.
     */
    public void setShowPercentage(Boolean b) {
        this.m_showPercentage = b;
    }
}
