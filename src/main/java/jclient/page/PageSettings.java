package jclient.page;

public class PageSettings {

    private boolean filtersContracts;

    /** Whether the page passes the contracts a lookup gives through the session's contract filter. */
    public boolean filtersContracts() {
        return filtersContracts;
    }

    public void setFiltersContracts(boolean filtersContracts) {
        this.filtersContracts = filtersContracts;
    }
}
