package trader.common.quote;

import javax.swing.event.ChangeEvent;

import jcolumn.Layout;

import belvalio.IContentProvider;

import jutils.StringUtils;

import trader.common.data.table.TableDataHandler;
import trader.common.hotkey.HotkeyHandler;

/**
 * Overridden {@link QuoteTable} of the {@link QuotePanel}.
 */
class QuotePanel$InnerQuoteTable extends QuoteTable {
   /** The owning panel */
   final QuotePanel panel;

   public QuotePanel$InnerQuoteTable(QuotePanel panel,
                              QuoteTable2 model,
                              TableDataHandler handler,
                              IContentProvider config,
                              Layout profile,
                              HotkeyHandler hotkeyHandler)
   {
      // The panel is stored after the super constructor returns, so isCellEditable must not be
      // reached from inside that constructor.
      super(model, handler, config, profile, hotkeyHandler);
      this.panel = panel;
   }

   /**
    * If the panel shows tabs, cells are only editable while the stock tab is selected.
    */
   @Override
   public boolean isCellEditable(int row, int column) {
      // With tabs shown, editing is allowed only while the selected tab's component is named
      // "stock"; without tabs the base rule alone decides.
      if (QuotePanel.isTabbed(panel))
      {
         boolean isStockTab = StringUtils.isEqual(QuotePanel.tabsOf(panel).getSelectedComponent().getName(), "stock");
         if (isStockTab == false)
            return false;
      }

      return super.isCellEditable(row, column);
   }

   /**
    * Refreshes the first row of the model when the column margins change.
    */
   @Override
   public void columnMarginChanged(ChangeEvent e) {
      super.columnMarginChanged(e);

      QuoteTable2 model = quoteTableModel();
      // An empty or missing model has no row 0 to refresh.
      if (model==null || model.getRowCount()<=0)
         return;
      quoteTableModel().fireTableRowsUpdated(0, 0);
   }
}
