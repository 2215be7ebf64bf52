package jclient;

import jsecdef.ContractSearcher;

public class ContractSearchModel {

    private boolean autoSearch;
    private ContractSearcher searcher;

    public ContractSearchModel() {
    }

    /** The model searches through the searcher given. */
    public ContractSearchModel(ContractSearcher searcher) {
        this.searcher = searcher;
    }

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    /** Stops searching and lets go of the searcher. */
    public void dispose() {
        autoSearch = false;
        searcher = null;
    }
}
