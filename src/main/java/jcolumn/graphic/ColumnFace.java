/*
 * Defines one way of showing a table column. Each face holds a display name and tooltip, both
 * translated through Language, plus a key that is not translated. Subclasses supply the row value,
 * the Swing renderer, the per-cell rendering and the painting. The two-argument constructor reuses
 * the name as the key. getRatio defaults to Double.MAX_VALUE, the no-value marker that the range
 * faces test for.
 */
package jcolumn.graphic;

import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

public abstract class ColumnFace {
	
    private final String name;
    private final String tip;
    private final String key;
    
    public String getName() { 
    	return name; 
    }
    public String getTip() { 
    	return tip; 
    }
    public String getKey() { 
    	return key; 
    }
    
    public abstract void paintCell(Layout layout, RowContext rowContext, boolean disableAutoColors, Component cellRenderer);
    public abstract Object getValue(RowContext rowContext);
    public abstract TableCellRenderer getCellRenderer(ColumnTableModel model);
    public abstract void renderCell(ColumnTableModel model, RowContext rowContext, Component cellRenderer, boolean isSelected,
            boolean isActive);
    
	protected ColumnFace(String name, String tip) {
		this(name, name, tip);
	}
    
	protected ColumnFace(String key, String name, String tip) {
		// Translation happens once, at construction, so name and tip keep the translated text
		// while key keeps the identifier as given.
		this.name = Language.get(name);
		this.tip =  Language.get(tip);
		this.key = key;
	}
	
	public double getRatio(RowContext rowContext) {
		return Double.MAX_VALUE;
	}
}
