package feature.yieldoptimizer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import jclient.AppContext;
import trader.common.hotkey.Hotkey;
import trader.common.tag.TagConstants;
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
   private final Hotkey selectionTable = new Hotkey();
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

   public OptimizerConfig getConfig()
   {
      return config;
   }

   /** The hotkeys the optimizer's table selection answers. */
   public Hotkey getSelectionTable()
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

   /** The optimizer's settings (the fed-rates choice), kept from one opening to the next. */
   private static final AbstractContent CONTENT = new AbstractContent();

   /**
    * Opens the yield optimizer in a window of its own (the loan shares tool of the main window);
    * closing the window tears the optimizer down. The account id stays 0, the session's account.
    */
   public static OptimizerPanel open()
   {
      OptimizerTab tab = new OptimizerTab(CONTENT);
      final OptimizerPanel panel = new OptimizerPanel(tab);
      JFrame frame = new JFrame(TagConstants.YIELD_OPTIMIZER.getText());
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.getContentPane().add(new JScrollPane(panel));
      frame.addWindowListener(new WindowAdapter()
      {
         public void windowClosed(WindowEvent e)
         {
            panel.init();
         }
      });
      frame.pack();
      frame.setLocationRelativeTo(AppContext.getMainFrame());
      frame.setVisible(true);
      return panel;
   }
}
