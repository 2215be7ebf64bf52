package jclient;

import javax.swing.JTextField;
import jclient.selectmenu.ContractMenuFlavour;
import jsecdef.SearchCallback;

public class ContractSelectorMenu {

    private boolean autoSearch;

    public ContractSelectorMenu() {
    }

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }
}
