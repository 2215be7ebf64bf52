package jclient.page;

/** A page's settings: those of its layout, and its own. */
public class PageSettings extends jtable.layout.LayoutSettings {

    private boolean filtersContracts;

    /** Whether the page passes the contracts a lookup gives through the session's contract filter. */
    public boolean filtersContracts() {
        return filtersContracts;
    }

    public void setFiltersContracts(boolean filtersContracts) {
        this.filtersContracts = filtersContracts;
    }

    private boolean custom;

    /** Whether the page is a custom one: the order menu then hides its primary-account item. Off by default. */
    public boolean isCustom() {
        return custom;
    }

    private boolean selectorVisible = true;

    /** Whether the page's tab shows its account selector (while the session offers one). On by default. */
    public boolean isSelectorVisible() {
        return selectorVisible;
    }

    private boolean flag12Applied;
    private boolean flag10Applied;

    /** Whether the page's positions layout showed its column 12 once (it is shown once a page has rows). */
    public boolean isFlag12Applied() {
        return flag12Applied;
    }

    public void setFlag12Applied(boolean applied) {
        flag12Applied = applied;
    }

    /** Whether the page's positions layout showed its column 10 once (for the main portfolio's table). */
    public boolean isFlag10Applied() {
        return flag10Applied;
    }

    public void setFlag10Applied(boolean applied) {
        flag10Applied = applied;
    }
}
