package portfolio;

import jclient.AccountInfo;

/**
 * The listener that is handed a page once it is ready.
 */
public interface PageListener {
    /**
     * A shared listener that ignores the page and can be passed in place of null.
     */
    static final PageListener NONE = new NullPageListener();
    
    void onPageCreated(AccountInfo page);
}
