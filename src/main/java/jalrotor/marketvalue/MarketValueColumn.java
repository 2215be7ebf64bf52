/*
 * Base class for market value table columns. Each column carries a column type, which selects its
 * value from PortfolioModel and serves as its key, and a render column passed to renderValue. With
 * the shared static guard at zero, summary rows get the summary background and rows accepted by
 * includesAccount are converted through getConverter. With guard nonzero every row is shown as
 * getDisplayValue formats it. Each column sorts with its own MarketValueComparator.
 */
package jalrotor.marketvalue;

import jalrotor.AccountColumn;
import jalrotor.AccountSummary;
import jalrotor.Availability;
import jalrotor.AmountFormatter;
import jalrotor.ColorUtil;
import jalrotor.ValueConverter;
import jalrotor.summary.SummaryNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import jclient.AppContext;

import jcolumn.IdentifierColumn;
import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;

import jtable.basic.ColumnTableModel;
import jtable.basic.TextRenderer;

import veldaren.plaf.Theme;

import jutils.StringUtils;

import trader.portfolio.PortfolioModel;
import trader.common.tag.TagConstants;

public  abstract class MarketValueColumn extends AccountColumn implements Availability,Sortable,IdentifierColumn {

  private transient int columnType;
  private transient int renderColumn;
  private transient MarketValueComparator comparator = new MarketValueComparator(this);
  /**
   * Read by the market value columns and the summary layout on each call. A nonzero value skips
   * the account checks in includesAccount and the summary-row handling in onRenderCell.
   */
  public static int guard;

  public int getColumnType() {
    return columnType;
  }

  /**
   * A layout finds the column by its type.
   */
  public int getKey() {
    return columnType;
  }


  public boolean isReady() {
    return true;
  }

  MarketValueColumn(String titleKey, String toolTipKey, int defaultWidth, int aColumnType, int aRenderColumn)
  {
    super(titleKey, toolTipKey, defaultWidth);
    columnType = aColumnType;
    renderColumn = aRenderColumn;
  }

  /**
   * A row is converted only when the column is ready, the row exists, is not an aggregate, its
   * currency is not "BASE" in any case, and the converter can convert that currency. With guard
   * nonzero readiness alone decides.
   */
  private boolean includesAccount(AccountSummary position) {
    int guard=MarketValueColumn.guard;

    boolean ready=isReady();
    if(guard!=0) return ready;
    if(ready)
    {
      if(position == null) return false;
      if(position.isAggregate()) return false;
      if("BASE".equalsIgnoreCase(position.getCurrency())) return false;
      if(getConverter().isConvertible(position.getCurrency())) return true;
    }
    return false;
  }


  public void onRenderCell(ColumnTableModel table, Object row, Component c, boolean isSelected, boolean hasFocus) {
    int guard=MarketValueColumn.guard;

    double val;

    AccountSummary ams;
    // Summary rows render their market value summary on the summary background, and a type-0
    // column shows the summary's label instead of a value when it has one.
    if(guard==0 && row instanceof SummaryNode)
    {
      ams = ((SummaryNode)row).getMarketValue();
      TextRenderer renderer = (TextRenderer) c;
      Color compositeColor = isSelected ? Theme.getInstance().getSummaryBackground() :
        ColorUtil.adjust(Theme.getInstance().getSummaryBackground(), 0);
      renderer.setBackground(compositeColor);
      if(columnType==0 && ams.getLabel() != null)
      {
        renderValue(renderColumn, ams.getLabel(), c, false);
        return;
      }
    }
    else
      ams = (AccountSummary) row;

    if(guard==0 && includesAccount(ams))
    {
      // The value is parsed and converted from the row's currency. If parsing or conversion
      // throws, the error is logged and the unconverted text is rendered with baseCurrency false,
      // so "abc" is shown as "abc".
      String valueText = PortfolioModel.getValueForKey(columnType, ams, false);
      boolean baseCurrency = false;
      if(StringUtils.isNotEmpty(valueText))
      {
        try
        {
          val = Double.parseDouble(valueText);
          // formatConverted receives both the converted amount and the original text.
          valueText = AmountFormatter.formatConverted(getConverter().convert(val, ams.getCurrency()), valueText);
          baseCurrency = true;
        }
        catch (Exception ex)
        {
          StringUtils.logError(ex);
        }
      }

      renderValue(renderColumn, valueText, c, baseCurrency);
      return;
    }
    renderValue(renderColumn, getDisplayValue(ams), c, false);
  }


  public String getDisplayValue(AccountSummary position) {
    String value = PortfolioModel.getValueForKey(columnType, position, true);
    return AmountFormatter.format(value);
  }


  @Override
  public String getTooltip(ColumnTableModel table, Object row, MouseEvent event) {
    int guard=MarketValueColumn.guard;

    // The market value tooltip naming the column header and the account's display name appears
    // only for non-summary rows that would be converted; all other rows get the inherited tooltip.
    if(guard==0 && !(row instanceof SummaryNode) && isReady() && this.includesAccount((AccountSummary) row))
      return TagConstants.MARKET_VALUE_TOOLTIP.format(new String[] { getHeaderText(),
        AppContext.getInstance().getAccountSettings().getDisplayName() });
    return super.getTooltip(table, row, event);
  }

  public Comparator getComparator(SortContext context) {
    return comparator;
  }

  static int keyOf(MarketValueColumn column) {
    return column.columnType;
  }

  /**
   * Values are converted to the base currency only while the saved account settings show them in
   * base (the flag the column popup's show-in-base item sets).
   */
  ValueConverter getConverter() {
    // The setting is read on every call, so switching show-in-base changes the next render without
    // rebuilding the columns.
    return AppContext.getInstance().getSettings().getAccountSettings().isShowInBase() ? ValueConverter.CURRENCY : ValueConverter.IDENTITY;
  }

}
