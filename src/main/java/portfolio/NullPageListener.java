/*
 * A PageListener that ignores every page; PageListener.NONE holds one instance.
 */
package portfolio;

import jclient.AccountInfo;

class NullPageListener implements PageListener {
    public void onPageCreated(AccountInfo page) { }
}
