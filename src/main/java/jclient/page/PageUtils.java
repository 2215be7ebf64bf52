package jclient.page;

import jclient.AccountInfo;

public class PageUtils extends AccountInfo {
    public PageUtils(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
    }

    /** True when the page is there and locked against changes to its layout. */
    public static boolean isPageLocked(AccountInfo page) {
        return page != null && page.isLocked();
    }
}
