/*
 * Shows a ticker row's change since the open, as an absolute amount or a percentage, chosen by the
 * single flag m_showPercent. The header, the cell value and the comparator all read that flag, so
 * changing it switches all three at once. close and refresh set the flag, setValue and getValue()
 * save and restore it, and isActive reads it against Column.flowMode.
 */
package jcolumn;

import java.awt.Component;
import java.util.Comparator;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;
import jclient.record.ChangeMode;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.IColumn;
import jtable.overline.OverlineDataSource;
import jtable.overline.OverlineDataType;

class ChangeSinceOpenColumn extends TickerColumn implements ColumnLifecycleFull, OverlineDataSource
{
   // Comparators for the absolute and the percent display
   private static final ColumnComparator absoluteComparator = new RealizedGainSorter();  
   /**
    * Both comparators are shared by every instance, and getComparator picks one per call from the
    * current flag, so a sort follows whichever mode is showing.
    */
   private static final ColumnComparator percentComparator = new PercentChangeHighSorter();  

   /**
    * false shows the absolute change and true shows the percent change.
    */
   private boolean m_showPercent; 
   
   @Override
   public IColumn.CellColoringRule getCellColoringRule(Object rowObj)
   {
      return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
   }
   
   public OverlineDataType getOverlineDataType(){
	   return OverlineDataType.MARKET_DATA;
   }
   
	ChangeSinceOpenColumn()
	{
		super(55, 1210, ColumnTypes.MarketDataType);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
	}

	@Override
	public void init( AppContext context, Layout layout, int columnIndex)
	{
       /* initialize the ticker column data */
       super.init( context, layout, 55);

       // fill columns basic informations
       m_toolTip = Language.get("Change_Since_Open_Tip");
    }
   
   @Override
   public String getHeaderText()
   {
       return m_showPercent ? Language.get("Change_Since_Open_(%)") :
                              Language.get("Change_Since_Open");
   }
   
   @Override
   public void renderCell(RowContext row, boolean isSelected, Component cell)
   {
       applyForeground(cell, m_fg);
       applyBackground(cell, m_bg);

       Contract2 contract = row.getSnapshot();
       // The null-snapshot guard applies only when flowMode is 0, and in that case the cell keeps
       // the colors just applied and is not prepared further.
       if (Column.flowMode == 0)
       {
           if (contract == null)
           {
               return;
           }
       }

       contract.getQuotes().prepareComponent(cell, row.getVisualType());
   }
   
   @Override
   public Object getValue( RowContext row)
   {
       Contract2 contract = row.getSnapshot();
       
       if (Column.flowMode == 0)
       {
           if (contract == null)
           {
               return null;
           }
       }
       
       // The change mode follows the flag: percent when m_showPercent is true, absolute otherwise.
       return contract.getQuotes().get(row.getVisualType())
                               .getChange(m_showPercent ? ChangeMode.PERCENT :
                                                          ChangeMode.ABSOLUTE);
   }
   
   @Override
   public Comparator getComparator(SortContext ctx)
   {
       return m_showPercent ? percentComparator :
                              absoluteComparator;
   }

   public void close()
   {
       m_showPercent = true;
   }
   
   public void refresh()
   {
       m_showPercent = false;
   }   
   
   public boolean isActive()
   {       
       // With flowMode 0 the column is active while it shows the absolute change, as after
       // refresh; in any other mode it is active while it shows the percent change, as after
       // close.
       return Column.flowMode == 0 ? !m_showPercent : m_showPercent;
   }

	public Boolean getShowPercent() {
		return m_showPercent;
	}

	public void setShowPercent(Boolean showPercent) {
		m_showPercent = showPercent;
	}
	
	public void setValue(Object state) {
		// The state is unboxed, so a non-Boolean state throws ClassCastException and a null one
		// throws NullPointerException.
		setShowPercent(((Boolean)state));
	}
	
	public Object getValue() {
		return getShowPercent();
	}
}
