/*
 * An AccountInfo page that passes its layout, settings and auto-resize flag straight to the
 * superclass.
 */
package trader.tab;

import jclient.AccountInfo;

public class TabAccountInfo extends AccountInfo {
    public TabAccountInfo(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
    }
}
