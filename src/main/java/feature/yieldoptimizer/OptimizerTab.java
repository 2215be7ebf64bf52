package feature.yieldoptimizer;

import java.awt.Component;
import java.awt.Dimension;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import trader.common.hotkey.Hotkey;
import trader.tab.TabItem;

/**
 * The yield optimizer's tab: its content, the account it trades for, its configuration and the
 * hotkeys of its tables.
 */
public class OptimizerTab extends TabItem implements IContentProvider
{
   /** The size the optimizer's tables ask for. */
   public static final Dimension PREFERRED_SIZE = new Dimension(600, 200);

   private long accountId;
   private final OptimizerConfig config = new OptimizerConfig();
   private final Hotkey hotkey = new Hotkey();
   private final pelbetec.Hotkey selectionTable = new pelbetec.Hotkey();
   private Component view;

   public OptimizerTab(Object content)
   {
      super(content);
   }

   public AbstractContent getContent()
   {
      return (AbstractContent) super.getContent();
   }

   public long getAccountId()
   {
      return accountId;
   }

   public void setAccountId(long accountId)
   {
      this.accountId = accountId;
   }

   public OptimizerConfig getConfig()
   {
      return config;
   }

   /** The hotkeys the optimizer's table selection answers. */
   public pelbetec.Hotkey getSelectionTable()
   {
      return selectionTable;
   }

   public Hotkey getHotkey()
   {
      return hotkey;
   }

   /** The component of the tab, which takes the focus when an order is prepared. */
   public Component getView()
   {
      return view;
   }

   public void setView(Component view)
   {
      this.view = view;
   }
}
