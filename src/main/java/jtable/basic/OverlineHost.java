/*
 * A QuoteTable subclass that adds nothing; its only constructor hands all five arguments unchanged
 * to the QuoteTable constructor.
 */
package jtable.basic;

import belvalio.IContentProvider;
import jcolumn.Layout;
import trader.common.data.table.TableDataHandler;
import trader.common.hotkey.HotkeyHandler;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteTable2;

public class OverlineHost extends QuoteTable {
    public OverlineHost(QuoteTable2 quoteTableModel, TableDataHandler handler, IContentProvider config, Layout formProfile, HotkeyHandler hotkeyHandler) {
        super(quoteTableModel, handler, config, formProfile, hotkeyHandler);
    }
}
