package jclient;

import javax.swing.JTable;

import jclient.selectmenu.ContractMenuFlavour;
import trader.common.data.ContractCallback;

/** Resolves the symbol typed in a chart's row into a contract for the chart's selection. */
public class ContractResolver {

    /**
     * Starts the lookup of the typed symbol (see ContractMenuLauncher); the contract chosen goes to
     * the selection. False when no symbol was typed.
     */
    public static boolean resolve(String text, JtsThemes theme, final cybezo.ContractSelection selection, JTable table, ContractMenuFlavour flavour) {
        if (text == null || text.trim().length() == 0)
            return false;
        ContractMenuLauncher.lookup(text.trim(), table, flavour, new ContractCallback() {
            public void onContract(Contract2 contract) {
                selection.select(contract);
            }
        });
        return true;
    }
}
