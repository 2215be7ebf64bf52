package jclient;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.selectmenu.ContractMenuFlavour;
import jfix.ConidExchangePair;
import jsecdef.SearchCallback;
import jsecdef.SearchResult;
import jsecdef.SearchResults;
import trader.common.data.ContractCallback;
import trader.common.factory.ContractTarget;

/**
 * Looks up a symbol typed in a table: the contracts found are offered in the contract menu under
 * the table's editor, and the one chosen goes to the target.
 */
public class ContractMenuLauncher {

    public static void show(String symbol, final ContractTarget target, JTable table, ContractMenuFlavour flavour) {
        lookup(symbol, table, flavour, new ContractCallback() {
            public void onContract(Contract2 contract) {
                target.onContractSelected(contract, null);
            }
        });
    }

    /** Starts the lookup; the callback gets the contract of the chosen result. */
    static void lookup(String symbol, final JTable table, ContractMenuFlavour flavour, final ContractCallback callback) {
        Component editor = table == null ? null : table.getEditorComponent();
        ContractSelectorMenu menu = new ContractSelectorMenu(new SearchCallback() {
            public Window getOwnerWindow() {
                return table == null ? null : SwingUtilities.getWindowAncestor(table);
            }

            public void onSearchResults(RequestFactory parms, SearchResults results, SymbolDataBuilder symDataBuilder) {
                if (results.isEmpty())
                    return;
                SearchResult result = (SearchResult) results.get(0);
                AppContext.getInstance().getContractService().request(new ConidExchangePair(result.getContractId(), result.getExchange()), false, callback);
            }
        }, flavour);
        menu.search(symbol, editor instanceof JTextField ? (JTextField) editor : null);
    }
}
