/*
 * Shows a ticker row's close price through the shared PriceTextRenderer, in a column that cannot
 * be resized. Before each cell is drawn, the renderer receives the row's snapshot. getValue and
 * valueOf both read the close from the snapshot's quotes for the row's visual type, one as an
 * object and the other as a double.
 */
package jcolumn;

import jtable.basic.ColumnTableModel;

import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import ji18n.Language;

import jtable.basic.IColumn;

/**
 * this column is the "close" column
 */
class CloseColumn extends TickerColumn implements PriceSource
{

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object rowObj)
    {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }
    
	CloseColumn()
	{
		super(24, 1234, ColumnTypes.MarketDataType);
		m_alignment = 4;
	}

	/**
	 * Returning false keeps the column at its set width.
	 */
	@Override
	public boolean isResizable()
	{
		return false;
	}
	
	  /**
	   * If the cell renderer is a <code>PriceTextRenderer</code>, it is updated
	   * with the row's snapshot before the cell is prepared.
	   */
	  @Override
	  public void onRenderCell(ColumnTableModel table, Object row, Component cell, boolean isSelected, boolean hasFocus)
	  {
		  // With flowMode 0 the renderer is updated only if the cell is a PriceTextRenderer. In
		  // any other mode the cast is unconditional, so any other component throws
		  // ClassCastException.
		  if (Column.flowMode == 0)
		  {
			  if (cell instanceof PriceTextRenderer)
			  {
				  PriceTextRenderer render = (PriceTextRenderer)cell;
				  render.updateEC( ((DataRow)row).getSnapshot());
			  }
		  }
		  else
		  {
			  PriceTextRenderer render = (PriceTextRenderer)cell;
			  render.updateEC( ((DataRow)row).getSnapshot());
		  }
		  
		  super.onRenderCell( table, row, cell, isSelected, hasFocus);
	  }
	  
	  @Override
	  public TableCellRenderer getRenderer(ColumnTableModel table)
	  {
		  return PriceTextRenderer.INSTANCE;
	  }
	  
	@Override
	public void init( AppContext context, Layout layout, int columnIndex)
	{
	   /* initialize the ticker column data */
	   super.init( context, layout, 24);
	   
	   // fill columns basic informations
	   m_header = Language.get( "Close");
	   m_toolTip = Language.get( "Column_Tip_55");
	}
	
	  @Override
	  public final Object getValue( RowContext row)
	  {
	      Contract2 contract = row.getSnapshot();
	      
	      // A null snapshot yields null only when flowMode is 0.
	      if (Column.flowMode == 0)
	      {
	          if (contract == null)
	          {
	              return null;
	          }
	      }
	      return contract.getQuotes().get( row.getVisualType()).getClosePrice();
	  }
	  
	public double valueOf(RowContext row)
	{
	    Contract2 contract = row.getSnapshot();

	    if (Column.flowMode == 0)
		{
		   if (contract == null)
		   {
		       // In flowMode 0 a missing snapshot gives Double.MAX_VALUE here, while getValue
		       // gives null for the same row.
		       return Double.MAX_VALUE;
		   }
		}

	    return contract.getQuotes().get( row.getVisualType()).getCloseAsDouble();
	}
}
