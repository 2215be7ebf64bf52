package jclient.page;

import java.util.ArrayList;
import java.util.List;

import jclient.AccountInfo;

/** The pages the session keeps, in the order they were registered. */
public class PageManager {
    private final List pages = new ArrayList();

    /** Adds the page once; registering it again keeps its place. */
    public void register(AccountInfo page) {
        if (!pages.contains(page)) {
            pages.add(page);
        }
    }

    /** The page's place among the registered pages, or -1 when it is not registered. */
    public int indexOf(AccountInfo page) {
        return pages.indexOf(page);
    }
}
