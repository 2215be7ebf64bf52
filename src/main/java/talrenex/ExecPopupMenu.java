/*
 * Context menu for the execution table's header, offering column and row filters, the supplied
 * trade action, two rate-column items for fee and rebate rates, and selector-built entries. Before
 * each showing, onShow gives every column-aware item the column under the mouse and refreshes the
 * selectors, so the items act on the clicked column. reset clears the selector task before the
 * base reset runs.
 */
package talrenex;

import feature.selector.CompositeTask;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import jclient.popup.BaseTablePopup;
import jclient.popup.ColumnRateItem;
import belvalio.DisplayType;
import trader.action.MenuItemSource;
import trader.common.tag.Tags;
import obtator.trader.common.traverse.TraverseMode;

public class ExecPopupMenu extends BaseTablePopup {
  private final ExecTable table;

  private final ColumnFilter columnFilter;
  private final RowFilter rowFilter;
  private final ColumnRateItem feeRateColumn;
  private final ColumnRateItem rebateRateColumn;

  private final CompositeTask selector = new CompositeTask();

  public ExecPopupMenu(ExecTable table, MenuItemSource trader_action) {
    this(table, trader_action.getMenuItem());
  }

  /** The menu of a trades summary's table: its poller hands the trade item. */
  public ExecPopupMenu(ExecTable table, ContractPoller poller) {
    this(table, poller.getMenuItem());
  }

  /**
   * Items are added in display order, and the separators split the filters, the supplied action
   * and the rate columns into three groups. The header is registered only after all items exist,
   * and the session's menu builder then adds selector elements tied to the shared task.
   */
  public ExecPopupMenu(ExecTable table, JMenuItem trader_action) {
    this.table = table;
    columnFilter = new ColumnFilter(this, null);
    rowFilter = new RowFilter(this, null);
    feeRateColumn = new ColumnRateItem(Tags.SLB_FEE_RATE, DisplayType.SLB_FEE_RATE);
    rebateRateColumn = new ColumnRateItem(Tags.SLB_REBATE_RATE, DisplayType.SLB_REBATE_RATE);
    addItem(columnFilter);
    addItem(rowFilter);
    addSeparator();
    addItem(trader_action);
    addSeparator();
    addItem(feeRateColumn);
    addItem(rebateRateColumn);
    register(this.table.getTableHeader(), TraverseMode.HEADER);
    getSession().getSelectors().getMenuBuilder().buildElement((MenuElement) getPopupMenu(), selector);
  }

  @Override
  protected void onShow(MouseEvent event) {
    ColumnInfo info = table.getColumnInfo(event);
    columnFilter.setColumnInfo(info);
    rowFilter.setColumnInfo(info);
    feeRateColumn.setColumnInfo(info);
    rebateRateColumn.setColumnInfo(info);
    getSession().getSelectors().refresh(getPopupMenu());
    super.onShow(event);
  }

  @Override
  public void reset() {
    selector.reset();
    super.reset();
  }

  static String getLocalized(String s) {
    return ji18n.Language.get(s);
  }

  static ExecTable getTable(ExecPopupMenu menu) {
    return menu.table;
  }
}
