/*
 * Table selection provider for quote panels that also remembers the last QuoteTable source it was
 * given. When the table-based lookup yields no filtered selections, it asks that quote table
 * directly. If that is still empty, it falls back to the single quote when the quote model holds
 * exactly one row. reset only makes listeners read the selections again.
 */
package pelbetec.selection;

import trader.common.hotkey.Hotkey;
import trader.common.quote.QuoteTable;
import trader.common.quote.QuoteTable2;

public class QuoteSelectionProvider extends TableSelectionProvider
{
        private QuoteTable quoteTable;

        public QuoteSelectionProvider(Hotkey hk, Context s1)
        {
            super(hk, s1);
        }

        @Override
        public void addSource(SelectionSource source)
        {
            // Only the latest QuoteTable is kept, and every source still goes to the superclass,
            // so a quote table that is also a JTable is tracked there too.
            if(source instanceof QuoteTable)
                quoteTable = (QuoteTable)source;
            super.addSource(source);
        }

    //This will try to find selections from quotes, then if that fails from the quote table model
        @Override
        public Selection[] getFilteredSelections()
        {
            boolean debug = Context.debug;
            Selection aselection1[] = super.getFilteredSelections();
            if(!debug && aselection1.length == 0 && quoteTable != null)
            {
                Selection aselection[] = quoteTable.getSelections(this);
                // With nothing selected, a model of one row makes its first quote the single
                // selection; with zero or two rows the result stays empty.
                if(aselection.length == 0)
                {
                    QuoteTable2 rows = quoteTable.quoteTableModel();
                    int i = rows.getRowCount();
                    if(i == 1)
                    {
                        aselection = new Selection[1];
                        aselection[0] =  new Selection(rows.firstQuote(), this);
                    }
                }
                aselection1 = aselection;
            }
            return aselection1;
        }

        /**
         * After the contract or the panels change, the listeners read the selections again.
         */
        public void reset()
        {
            notifyListeners();
        }

    }
