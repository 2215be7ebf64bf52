package jcolumn.graphic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.TipProvider;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.ColumnTableModel;

class CylinderColumn extends ColumnFace {
    
	protected CylinderColumn(String command, String label) {
		super(command, label);
	}
    
	/**
	 * Returns the point to paint for the given row, or null when no ratio is available
	 */
	@Override
    public Object getValue(RowContext row) {
		// The point sits at a fixed x of 0.5 with the ratio as y. Double.MAX_VALUE is the "no
		// ratio" marker and yields null.
		double ratio = getRatio( row);
		if( ratio != Double.MAX_VALUE) {
			return new GraphPoint( 0.5, ratio);
		}
		return null;
	}

    
	@Override
	public double getRatio(RowContext row) {
		Contract2 contract = row.contract();
		// A row without a contract returns the same Double.MAX_VALUE marker as a missing price.
		return contract != null ? computeRatio( contract.getMarketData() ) : Double.MAX_VALUE;
	}
	
	
	/** called at run-time to find out which widget to paint the cell with */  
	@Override
    public TableCellRenderer getCellRenderer(ColumnTableModel model) {
		return CylinderRenderer.RENDERER;
	}

	/** called at run-time with renderer returned from getRenderer */
	@Override
    public void renderCell(ColumnTableModel model, RowContext row, Component renderer, boolean isSelected, boolean focus) {
		((CylinderRenderer)renderer).data( (GraphPoint)getValue( row) );
		TipProvider.attachTip( row, row.contract(), renderer);
	}

	@Override
	public void paintCell( Layout layout, RowContext row, boolean isSelRow, Component comp) {
		// The base style is applied first so that any color set below overrides it.
		Column.applyBackground(comp, layout.getBackground() );
		
		double ratio = getRatio( row);
		if( ratio != Double.MAX_VALUE) {
			Contract2 contract = row.contract();
			MarketData market = contract.getMarketData();

    		// the color depends on where the last price lies between bid and ask
			double last = market.price();
			double bid = market.low();
			double ask = market.high();

			// If any of the three prices is missing, no color is applied and the base style stays.
			if (last == Double.MAX_VALUE) {
				
			} else if (bid == Double.MAX_VALUE) {
					
			} else if (ask == Double.MAX_VALUE) {
					
			} else if (last == bid) {
				Column.applyForeground(comp, Color.magenta);
			} else if (last == ask) {
				Column.applyForeground(comp, Color.yellow);
			} else if (ratio - 0.5 < 0) {
				Column.applyForeground(comp, Color.red);
			} else {
				Column.applyForeground(comp, (ratio - 0.5 == 0) ? Color.white : Color.green);
			}
		}
		else {
			// no ratio available: use the layout's default color
			Column.applyForeground(comp, layout.getDefaultColor() );
		}
	}

	/** returns the ratio of the last price moving between the bid and ask price.
	 *  0.0 means that the price is at the bid; 1.0 means that the ratio is at the ask.
	 *  45% means 0.45, ... Double.MAX_VALUE when one of the prices is missing */  
	protected double computeRatio(MarketData data) {
		double last = data.price();
		double bid = data.low();
		double ask = data.high();

		double ratio = Double.MAX_VALUE;
		if (last != Double.MAX_VALUE) {
			if (bid != Double.MAX_VALUE) {
				if (ask != Double.MAX_VALUE) {
					// For example, bid 10, ask 12 and last 11 give (11 - 10) / (12 - 10) = 0.5. A
					// last price outside the bid-ask range gives a value below 0 or above 1.
					ratio = (last - bid) / (ask - bid);
				}
			}
		}
		return ratio;
	}
}
