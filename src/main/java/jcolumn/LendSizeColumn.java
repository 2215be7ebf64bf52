/*
 * Defines a right-aligned stock-loan lend size column that shows the row's raw ask but sorts and
 * computes on the market ask, building on the shared size-column behaviour. Header and tooltip are
 * set in init rather than in the constructor, and the column is tied to the stock-loan feature
 * rule.
 */
package jcolumn;

import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;
import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.DataRow;
import jclient.RowContext;

import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

/**
 * Lend Size column.
 */
public class LendSizeColumn extends BaseSizeColumn {

  @Override public IColumn.CellColoringRule getCellColoringRule(Object value) { return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED; }

  public LendSizeColumn() {
    super(424, 1116, ColumnTypes.StockLoanBorrowType);
    m_alignment = SwingConstants.RIGHT;
    m_width = 40;
  }

  @Override public void init(AppContext app, Layout layout, int evId) {
    // The event id argument is ignored; the column always initializes with its own key, 424.
    super.init(app, layout, 424);
    m_header = TagConstants.LendSizeTitle.getText();
    m_toolTip = TagConstants.LendSizeTip.getText();
  }

  /**
   * Display value is the raw ask, while sorting and numeric use go through getNumericValue's market
   * ask.
   */
  @Override public Object getValue(RowContext row) { return row.getAskRaw(); }

  public double getNumericValue(RowContext row) { return row.getMarketAsk(); }

  @Override protected ISizeDisplay.UpdateType getUpdateType(SizeDisplay size) { return size.getSizeUpdateType(); }

  @Override public FeatureRule getFeatureRule() { return FeatureCatalog.StockLoanBorrow; }
}
