package trader.common.quote;

import belvalio.IContentProvider;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import jclient.AppContext;
import jclient.Contract2;
import jtoolbar.ToolbarButton2;
import trader.action.AppAction;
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

   /** A quote line over the row model, in the config's quote layout. */
   public QuotePanel(Object client, IContentProvider source, TraderConfig props, ElementProps elementProps, RowModel rowModel, HotKeyEnvironment hotKeyEnv, Window window, boolean isModal) {
      super(new BorderLayout());
      init(rowModel == null ? new QuoteTable2(props) : new QuoteTable2(props, rowModel), source, null);
   }
   public QuotePanel(AppContext context, IContentProvider doc, TraderConfig traderConfiguration, QuoteConfig quoteConfiguration, ColumnSetProvider columnsSetProvider, HotkeyContainer hotKeysContainer, Object arg6, boolean arg7, boolean arg8) {
      super(new BorderLayout());
      init(new QuoteTable2(traderConfiguration), doc, null);
   }

   /** How the panel takes its contracts: NORMAL is a quote line of typed symbols. */
   public static class Mode {
      public static final Mode NORMAL = new Mode();
      /** A row of contract fields over the quote line: its Go adds the contract it names to the line. */
      public static final Mode ENTRY = new Mode();
   }

    /** The row stops watching, the table leaves its model and the model its layout; the panel is not used after this. */
    public void dispose() {
       setContract(null);
       if (quoteTable != null)
          quoteTable.destroy();
       if (model != null)
          model.dispose();
    }

   private QuoteTable2 model;
   private DataTableLayoutBase columns;
   private QuoteTable quoteTable;

   /**
    * The quote line of a tool window: one row, the window's contract, in the config's quote layout,
    * its hotkeys those of the window; a symbol typed into it goes to the window context (WindowRowModel).
    */
   public QuotePanel(AppContext client, IContentProvider owner, TraderConfig config, Object context, HotkeyDispatcher hotkeys) {
      super(new BorderLayout());
      RowModel rows = WindowRowModel.of(client, context);
      init(rows == null ? new QuoteTable2(config) : new QuoteTable2(config, rows), owner, hotkeys instanceof HotkeyHandler ? (HotkeyHandler) hotkeys : null);
   }

   private void init(QuoteTable2 quotes, IContentProvider owner, HotkeyHandler hotkeys) {
      model = quotes;
      columns = new DataTableLayoutBase(model.getLayout(), null);
      quoteTable = new QuotePanel$InnerQuoteTable(this, model, columns, owner, model.getLayout(), hotkeys);
      columns.applyLayout();
      add(quoteTable, BorderLayout.CENTER);
      addComponentListener(new ShownAdapter(this));
   }

   public QuoteTable getQuoteTable() {
      return quoteTable;
   }

   /**
    * Shows the contract's quote in the line: the row it had stops watching its market data, the
    * new one watches it (its subscribe step, onSelect), so that the line follows the quote.
    */
   public void setContract(Contract2 contract) {
      for (int i = 0; i < model.getRowCount(); i++)
         model.getRow(i).clearValues();
      model.loadQuotes(new ContractList(contract == null ? new Contract2[0] : new Contract2[] { contract }));
      for (int i = 0; i < model.getRowCount(); i++)
         model.getRow(i).onSelect();
   }

   /** The config's settings changed: the columns follow the layout again. */
   public void updateSettings() {
      columns.applyLayout();
      revalidate();
      repaint();
   }

   /** The stock and combo tabs, when the panel shows them; null otherwise. */
   private JTabbedPane tabs;
   private final JButton goButton = new JButton("Go");
   /** A quote request is out and its answer not in yet. */
   private boolean pending;
   /** The last key the rows were asked to resolve. */
   private String lastKey;
   private Mode mode = Mode.NORMAL;

   public QuoteTable getTable() {
      return quoteTable;
   }

   protected QuoteTable table() {
      return quoteTable;
   }

   protected QuoteTable2 quoteTable() {
      return model;
   }

   static QuoteTable2 quoteTable(QuotePanel panel) {
      return panel.model;
   }

   static QuoteTable quoteTableOf(QuotePanel panel) {
      return panel.quoteTable;
   }

   static boolean isTabbed(QuotePanel panel) {
      return panel.tabs != null;
   }

   static JTabbedPane tabsOf(QuotePanel panel) {
      return panel.tabs;
   }

   static JButton goButtonOf(QuotePanel panel) {
      return panel.goButton;
   }

   static Mode modeOf(QuotePanel panel) {
      return panel.mode;
   }

   static void rememberKey(QuotePanel panel, String key) {
      panel.lastKey = key;
   }

   public String getLastKey() {
      return lastKey;
   }

   static void setPending(QuotePanel panel, boolean pending) {
      panel.pending = pending;
   }

   static void applyPending(QuotePanel panel, boolean pending) {
      panel.pending = pending;
   }

   /** Empties the quote line. */
   static void clearQuote(QuotePanel panel) {
      panel.pending = false;
      panel.lastKey = null;
      panel.setContract(null);
   }

   /** Drops the edit in progress in the quote line. */
   void onCancelEdit() {
      if (quoteTable.isEditing())
         quoteTable.getCellEditor().cancelCellEditing();
   }

   /** Asks again for the quotes of the contracts the line shows. */
   public void reload() {
      pending = false;
      model.loadQuotes(model.collectRows());
   }

   /** Each time the panel becomes visible its columns follow the layout and its state is brought up to date. */
   void onShown() {
      updateSettings();
      updateState(true);
   }

   /**
    * Brings the controls up to date with the pending state: deferred to the event queue (which
    * applies the state then), or at once; the Go button is enabled while no request is pending.
    */
   void updateState(boolean deferred) {
      if (deferred) {
         SwingUtilities.invokeLater(new DeferredStateRunnable(this, pending));
         return;
      }
      goButton.setEnabled(!pending);
      quoteTable.repaint();
   }

   /** Adds the contract to the quote line. */
   public void addContract(Contract2 contract) {
      model.addQuote(contract);
   }

   public void destroy() {
      dispose();
   }

   /** Brings the quote line's controls back to its pending state, as when it is shown. */
   public void restoreState() {
      updateState(true);
   }

   public QuoteTable2 getModel() {
      return model;
   }

   /** The line shows these contracts, one row each. */
   public void setContracts(ContractList contracts) {
      model.loadQuotes(contracts);
   }

   /** The number of contracts the line shows. */
   public int getChainSize() {
      return model.getRowCount();
   }

   /** The contract of the line's row at that place (quoteAt takes a row's id, not its place). */
   public Contract2 getContract(int row) {
      return model.getRow(row).contract();
   }

   /** The tool's configuration changed: the line follows it. */
   public void applyConfiguration() {
      updateSettings();
   }

   /** The rows are painted again with their current values. */
   public void refresh() {
      int count = model.getRowCount();
      if (count > 0)
         model.fireTableRowsUpdated(0, count - 1);
   }

   /** The buttons beside the quote line; made with the first one. */
   private JPanel buttonBar;

   /** Adds the action's button beside the quote line, at its east edge, and returns it. */
   public ToolbarButton2 addButton(AppAction action) {
      if (buttonBar == null) {
         buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
         add(buttonBar, BorderLayout.EAST);
      }
      ToolbarButton2 button = action.createPanelItem();
      buttonBar.add(button);
      revalidate();
      return button;
   }

   /** The line shows the contract's quote (the confirmation's order's contract). */
   public void setContent(Contract2 contract) {
      setContract(contract);
   }

   private javax.swing.JLabel contentLabel;

   /** A text over the quote line (the description of a confirmation's contract). */
   public void setContent(String text) {
      if (contentLabel == null) {
         contentLabel = new javax.swing.JLabel();
         add(contentLabel, BorderLayout.NORTH);
      }
      contentLabel.setText(text);
   }

   /** The line starts asking for the quotes of its contracts. */
   public void activate() {
      reload();
   }

   /** Hears when a row leaves the line (its window closes): the line drops the row's contract. */
   public feature.mdbuttons.RowListener<jclient.QuoteRow> getRowListener() {
      return new feature.mdbuttons.RowListener<jclient.QuoteRow>() {
         public void onRowAdded(jclient.QuoteRow row) {
         }

         public void onRowRemoved(jclient.QuoteRow row) {
            model.removeQuote(row.getSnapshot());
         }
      };
   }

   /** The row of contract fields of a mode other than NORMAL; null in NORMAL. */
   private ContractEntryPanel entryPanel;

   /**
    * Puts the panel in the mode: other than NORMAL, a row of contract fields (with Reset) over the
    * quote line takes its contracts, its errors and chooser shown over the window; the symbol
    * field takes the focus while the line is empty.
    */
   public void setMode(Mode mode, Window window) {
      if (mode == this.mode)
         return;
      this.mode = mode;
      if (mode != Mode.NORMAL && entryPanel == null) {
         entryPanel = new ContractEntryPanel(window, this);
         JButton reset = new trader.common.tag.TagButton("Reset");
         reset.addActionListener(new ResetActionListener(this));
         entryPanel.add(reset);
         add(entryPanel, BorderLayout.NORTH);
         revalidate();
         SwingUtilities.invokeLater(new UnderlyingRunnable(this));
      }
   }

   static ContractEntryPanel entryPanelOf(QuotePanel panel) {
      return panel.entryPanel;
   }

   /** The row whose underlying field takes a symbol in a mode other than NORMAL. */
   static ContractEntryPanel underlyingOf(QuotePanel panel) {
      return panel.entryPanel;
   }

   /** The entry row's security type changed: a request for the old type no longer holds Go back. */
   void secTypeChanged(jfix.OrderType oldType, jfix.OrderType newType) {
      if (oldType != newType) {
         pending = false;
         updateState(false);
      }
   }
}
