/*
 * An AccountInfo page that passes its layout, settings and auto-resize flag straight to the
 * superclass.
 */
package trader.tab;

import jclient.AccountInfo;

public class PanelPage extends AccountInfo {
    public PanelPage(Object layout, Object settings, boolean autoResize) {
        super(layout, settings, autoResize);
    }
}
