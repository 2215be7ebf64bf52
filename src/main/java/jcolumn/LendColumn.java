/*
 * Defines a right-aligned stock-loan lend column. Its cell value and text come from the contract
 * snapshot's extended data, cast to SlbData, and its numeric value is the row's ask amount. The
 * row configures its own cells, and bindView paints a bound component with the regular view's ask
 * colors. A boolean flag set through setActive is read back by isActive2.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;
import jclient.TopView;

import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

/**
 * Lend column.
 */
public class LendColumn extends SlbFlipableColumn implements ViewBinder {

  private boolean m_prohibitDynamicColors;

  @Override public IColumn.CellColoringRule getCellColoringRule(Object value) { return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED; }

  public LendColumn() { this(423, 1115, ColumnTypes.StockLoanBorrowType); }

  protected LendColumn(int key, int tag, MenuEntry type) {
    super(key, tag, type);
    m_alignment = SwingConstants.RIGHT;
    m_width = 40;
    m_header = TagConstants.LendTitle.getText();
    m_toolTip = TagConstants.LendTip.getText();
  }

  @Override public Object getValue(RowContext row) {
    Contract2 contract = row.getSnapshot();

    // A row without a snapshot gets an empty cell. The cast below expects every snapshot to carry
    // SlbData as its extended data.
    if (contract == null) {
      return null;
    }
    contract = row.getSnapshot();

    feature.slb.SlbData slbData = (feature.slb.SlbData) contract.getExtendedData();
    return slbData.getValue();
  }

  @Override protected String formatSlbValue(feature.slb.SlbData slbData) {
    return slbData.getText();
  }

  /*
   * numeric value of lend
   */
  @Override protected double getNumericValue(RowContext row) { return row.getAskAmount(); }

  @Override public void renderCell(RowContext row, boolean selected, Component renderer) {
    row.configureCell(renderer, this);
  }

  /**
   * The passed view is ignored and TopView.REGULAR is always used, so the bound component gets
   * regular-view ask colors whichever view it belongs to.
   */
  public void bindView(Component lvc, Contract2 contract, TopView view) {
    // apply ask colors of the regular view
    AskPriceColumn.applyAskColors(lvc, contract, m_layout, TopView.REGULAR);
  }

  public boolean isActive2() { return m_prohibitDynamicColors; }

  public void setActive(boolean prohibitDynamicColors) { m_prohibitDynamicColors = prohibitDynamicColors; }


}
