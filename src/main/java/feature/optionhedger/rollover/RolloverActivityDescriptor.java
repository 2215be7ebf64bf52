/*
 * Describes the rollover tab as an activity source. Orders, executions and trades are filtered by
 * objects the tab exposes through static accessors. The source reports ActivityStatus.ALL and is
 * selectable, editable and sortable. getConfig returns the rollover config from
 * RolloverOptionsTab.getConfig(), which is looked up without the module.
 */
package feature.optionhedger.rollover;

import jalrotor.TradeFilter;

import talrenex.ExecutionFilter;

import trader.common.activity.ActivitySource;
import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

class RolloverActivityDescriptor extends ActivitySource {
  final RolloverOptionsTab module;

  RolloverActivityDescriptor(RolloverOptionsTab module) {
    this.module = module;
  }

  @Override
  public ActivityStatus getStatus() {
    return ActivityStatus.ALL;
  }

  @Override
  public OrderFilter getOrderSource() {
    return RolloverOptionsTab.positionsOf(module);
  }

  public RolloverOptionsConfig getRolloverConfig() {
    return RolloverOptionsTab.getConfig();
  }

  @Override
  public ExecutionFilter getFilter() {
    return RolloverOptionsTab.rowContextOf(module);
  }

  @Override
  public TradeFilter getAccountFilter() {
    return RolloverOptionsTab.rowsOf(module);
  }

  @Override
  public HotkeySet getHotkeys() {
    return RolloverOptionsTab.hotkeyOf(module);
  }

  @Override
  public boolean isSelectable() {
    return true;
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  @Override
  public boolean isSortable() {
    return true;
  }

  @Override
  public TraderConfig getConfig() {
    return getRolloverConfig();
  }
}
