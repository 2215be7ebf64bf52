package jclient;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.selectmenu.ContractMenuFlavour;
import jclient.selectmenu.LookupListener;
import jfix.LookupTypes;
import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.SearchCallback;
import jsecdef.SearchResult;
import jsecdef.SearchResults;
import jsecdef.SecurityDefinition;

/**
 * Looks up the contracts of a typed symbol and tells its callback what was found. Several contracts
 * are offered in a menu under the text field and the one chosen goes on; with auto search a single
 * contract goes on without the menu. Nothing found gives empty results.
 */
public class ContractSelectorMenu implements ContractSelectionHandler {

    private boolean autoSearch;
    private final SearchCallback callback;
    private JTextField field;

    public ContractSelectorMenu(SearchCallback callback, ContractMenuFlavour flavour) {
        this.callback = callback;
    }

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    /** Starts the lookup of the symbol; the menu, if one is needed, opens under the field. */
    public void search(String symbol, JTextField field) {
        this.field = field;
        LookupListener.lookup(symbol, LookupTypes.forName(symbol), null, this, new Runnable() {
            public void run() {
                callback.onSearchResults(null, new SearchResults(), null);
            }
        });
    }

    public Window getOwnerWindow() {
        return callback.getOwnerWindow();
    }

    public void onContracts(final RequestFactory request, final ContractList contracts, ComboRow row) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                offer(request, contracts);
            }
        });
    }

    private void offer(final RequestFactory request, ContractList contracts) {
        if (autoSearch && contracts.size() == 1 || field == null || !field.isShowing()) {
            SearchResults results = new SearchResults();
            for (Iterator it = contracts.iterator(); it.hasNext();)
                results.add(toResult((SecurityDefinition) it.next()));
            callback.onSearchResults(request, results, null);
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            final SecurityDefinition contract = (SecurityDefinition) it.next();
            JMenuItem item = new JMenuItem(contract.getSymbol() + " " + contract.getSecType() + " " + contract.getExchange()
                    + " " + contract.getCurrency());
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SearchResults results = new SearchResults();
                    results.add(toResult(contract));
                    callback.onSearchResults(request, results, null);
                }
            });
            menu.add(item);
        }
        menu.show(field, 0, field.getHeight());
    }

    private static SearchResult toResult(SecurityDefinition contract) {
        return new SearchResult(contract.getSymbol(), contract.getConid(), contract.getExchange());
    }
}
