package jclient;

import jsecdef.ContractSearcher;

public class ContractSearchModel {

    private boolean autoSearch;

    public ContractSearchModel() {
    }

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }
}
