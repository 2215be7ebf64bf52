package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the session in the order they were opened.
 */
public class PageList extends AccountListModel {
    private final List pages = new ArrayList();

    public synchronized void add(AccountInfo page) {
        if (!pages.contains(page))
            pages.add(page);
    }

    public synchronized void remove(AccountInfo page) {
        pages.remove(page);
    }

    public synchronized int size() {
        return pages.size();
    }

    public synchronized AccountInfo getAt(int index) {
        return (AccountInfo) pages.get(index);
    }

    public AccountInfo get(int index) {
        return getAt(index);
    }

    /** The index of the page of that name, or -1 when no page has it. */
    public synchronized int indexOfName(String name) {
        for (int i = 0; i < pages.size(); i++)
            if (name != null && name.equals(((AccountInfo) pages.get(i)).getPageName()))
                return i;
        return -1;
    }

    /** The position of the page among the session's pages, or -1 when it is not one of them. */
    public synchronized int indexOf(AccountInfo page) {
        return pages.indexOf(page);
    }

    /** Makes the page the one the main window shows (its name in the window's title), adding it to the pages if it is new. */
    public void select(AccountInfo page) {
        add(page);
        ClientMenuOwner main = AppContext.getMainFrame();
        if (main != null) {
            main.setAccountInfo(page);
            main.updateTitle();
            main.selectPage(page);
        }
    }

    /** The column layout of the page at the index (the main table's page). */
    public synchronized jcolumn.Layout getPage(int index) {
        return getAt(index).getLayout();
    }
}
