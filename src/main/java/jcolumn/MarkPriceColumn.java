/*
 * Defines the mark price column for trading rows. getValue returns the quote's preformatted mark
 * price text for the row's visual type, and valueOf supplies the numeric price scaled by the
 * contract multiplier.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.MarketData;
import jclient.RowContext;
import jclient.TradingRow;

import ji18n.Language;

import jtable.basic.IColumn;

public class MarkPriceColumn extends TickerColumn implements PriceSource {

  @Override public IColumn.CellColoringRule getCellColoringRule(Object value) { return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED; }

  /** Constructor. */
  public MarkPriceColumn() { super(380, 1086, ColumnTypes.PricesType); }

  @Override public void init(AppContext app, Layout layout, int evId) {
    super.init(app, layout, 380);
    m_header = Language.get("Mark_Price");
    m_toolTip = Language.get("Mark_Price_Tip");
    m_alignment = SwingConstants.RIGHT;
  }

  @Override public Object getValue(RowContext row) {
    // Only TradingRow instances show a value; other rows, empty contracts and unavailable views
    // give an empty cell.
    if (!(row instanceof TradingRow)) return null;
    final Contract2 contract = ((TradingRow) row).getSnapshot();
    if (Contract2.isEmpty(contract)) return null;
    if (!contract.getMarketData().isViewAvailable(row.getVisualType())) return null;
    return contract.getMarketData().getQuote(row.getVisualType()).getMarkPriceText();
  }

  public double valueOf(RowContext row) {
    final Contract2 contract = row.getSnapshot();
    if (Contract2.isEmpty(contract)) return Double.MAX_VALUE;
    if (!contract.getMarketData().isViewAvailable(row.getVisualType())) return Double.MAX_VALUE;
    // Unlike getValue, this reads the market data's mark price without the visual type. An invalid
    // price or an unavailable view yields Double.MAX_VALUE.
    double d = contract.getMarketData().getMarkPrice();
    if (MarketData.isValid(d))  {
      d *= contract.multiplier();
    } else {
      d = Double.MAX_VALUE;
    }
    return d;
  }

}
