/*
 * Read-only order column that shows the row's contract name, right-aligned, with the contract
 * description as its tooltip and one shared QuantitySortKey comparator for sorting. It is offered
 * only under the FeatureCatalog.Relative rule, and the id 3235 given to the superclass constructor
 * is used again in init.
 */
package jcolumn;

import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.SwingConstants;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.RowContext;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;

import jutils.EventDispatcher;
import jutils.MouseEventRecord;

import jxmlable.DontObfuscate;

public class CurrentPriceColumn extends NonEditableOrderColumn implements DontObfuscate
{
  public CurrentPriceColumn()
  {
    super( 3235, ColumnTypes.OrdPricesType);
    m_alignment = SwingConstants.RIGHT;
    m_header = 	Language.get("Current_Price");
    m_toolTip = 	Language.get("Column_Tip_Current_Price");
  }
  
  @Override
  public void init( AppContext ctx, Layout styles, int server)
  {
    // The server argument is not forwarded; 3235 is passed so init matches the constructor.
    super.init(ctx, styles, 3235);
  }
  
  @Override
  public FeatureRule getFeatureRule()
  {
    return FeatureCatalog.Relative;
  }
  
  @Override
  public Object getValue(RowContext ctx) {
    return ctx.getContractName();
  }
  
  @Override
  public String getTooltip(ColumnTableModel model, Object value, MouseEvent e) {
    // The mouse event is dispatched before the type check, so it is recorded even when no tooltip
    // results.
    EventDispatcher.INSTANCE.dispatch(new MouseEventRecord(e, false));
    if (!(value instanceof RowContext)) {
      return null;
    }
    return ((RowContext)value).getContractDescription();
  }
  
  /**
   * A single static comparator is shared by every instance of this column and every sort context.
   */
  private static final Comparator priceComparator = new QuantitySortKey();
  
  @Override
  public Comparator getComparator(SortContext sortCtx) {
    return priceComparator;
  }
}
