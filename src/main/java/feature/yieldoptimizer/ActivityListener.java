package feature.yieldoptimizer;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.common.activity.ActivitySource;
import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.common.order.OrderFilterImpl;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.order.OrderKind;

/**
 * The activity pane of a yield optimizer: the standard orders placed from it, its executions and
 * the positions of its account. Its tables are scan results, so it keeps a scanner configuration.
 */
public class ActivityListener extends ActivitySource
{
   private final OptimizerPanel owner;
   private final TraderConfig config = new TraderConfig(ConfigType.SCANNER);
   private final HotkeySet hotkeys = new HotkeySet();
   private final AccountFilter accountFilter = new AccountFilter();
   private final ExecutionFilter executionFilter = new ExecutionFilter();

   public ActivityListener(OptimizerPanel owner)
   {
      this.owner = owner;
   }

   public ActivityStatus getStatus()
   {
      return ActivityStatus.ALL;
   }

   public OrderFilter getOrderSource()
   {
      return new OrderFilterImpl(OrderKind.STANDARD, owner);
   }

   public TraderConfig getConfig()
   {
      return config;
   }

   public ExecutionFilter getFilter()
   {
      return executionFilter;
   }

   public AccountFilter getAccountFilter()
   {
      return accountFilter;
   }

   public HotkeySet getHotkeys()
   {
      return hotkeys;
   }

   public boolean isReadOnly()
   {
      return false;
   }

   public boolean isSelectable()
   {
      return true;
   }

   public boolean isSortable()
   {
      return true;
   }
}
