package trader.common.quote;

import belvalio.IContentProvider;
import java.awt.BorderLayout;
import java.awt.Window;
import javax.swing.JPanel;
import jclient.AppContext;
import jclient.Contract2;
import trader.common.ContractList;
import trader.common.data.table.DataTableLayoutBase;
import trader.common.data.table.ColumnSetProvider;
import trader.common.data.table.RowModel;
import trader.common.hotkey.HotKeyEnvironment;
import trader.common.hotkey.HotkeyContainer;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ElementProps;
import trader.configuration.data.QuoteConfig;
import trader.configuration.data.TraderConfig;

public class QuotePanel extends JPanel {
   /** The panels' behaviour switch that the quote tables read; 0 is the normal way. */
   public static int FLAG;

   public QuotePanel(Object arg0, IContentProvider source, TraderConfig props, ElementProps elementProps, RowModel rowModel, HotKeyEnvironment hotKeyEnv, Window window, boolean isModal) {
   }
   public QuotePanel(AppContext context, IContentProvider doc, TraderConfig traderConfiguration, QuoteConfig quoteConfiguration, ColumnSetProvider columnsSetProvider, HotkeyContainer hotKeysContainer, Object arg6, boolean arg7, boolean arg8) {
   }

   public static class Mode {
   }

    public void dispose() {
    }

   private QuoteTable2 model;
   private DataTableLayoutBase columns;
   private QuoteTable quoteTable;

   /**
    * The quote line of a tool window: one row, the window's contract, in the config's quote layout,
    * its hotkeys those of the window.
    */
   public QuotePanel(AppContext client, IContentProvider owner, TraderConfig config, Object context, HotkeyDispatcher hotkeys) {
      super(new BorderLayout());
      model = new QuoteTable2(config);
      columns = new DataTableLayoutBase(model.getLayout(), null);
      quoteTable = new QuoteTable(model, columns, owner, model.getLayout(),
            hotkeys instanceof HotkeyHandler ? (HotkeyHandler) hotkeys : null);
      columns.applyLayout();
      add(quoteTable, BorderLayout.CENTER);
   }

   public QuoteTable getQuoteTable() {
      return quoteTable;
   }

   /** Shows the contract's quote in the line. */
   public void setContract(Contract2 contract) {
      model.loadQuotes(new ContractList(contract == null ? new Contract2[0] : new Contract2[] { contract }));
   }

   /** The config's settings changed: the columns follow the layout again. */
   public void updateSettings() {
      columns.applyLayout();
      revalidate();
      repaint();
   }
}
