package jclient;

/**
 * The key of a request a page makes for one of its rows: the page (tab) id and the row index.
 * Two ids of the same page and row are equal, so they find each other in sets and maps; an id made
 * without a page and row stands for one request and equals only itself.
 */
public class RequestId extends ContractEntry {
    private int tabId;
    private int row;
    private boolean keyed;

    public RequestId() {
    }

    public RequestId(int tabId, int row) {
        this.tabId = tabId;
        this.row = row;
        this.keyed = true;
    }

    public int getTabId() {
        return tabId;
    }

    public int getRow() {
        return row;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        return keyed && o instanceof RequestId && ((RequestId) o).keyed
            && ((RequestId) o).tabId == tabId && ((RequestId) o).row == row;
    }

    public int hashCode() {
        return keyed ? tabId * 31 + row : System.identityHashCode(this);
    }

    public String toString() {
        return tabId + ":" + row;
    }
}
