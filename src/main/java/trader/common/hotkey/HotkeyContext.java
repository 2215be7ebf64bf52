/*
 * A hotkey provider that has no fallback context or columns and whose release does nothing.
 */
package trader.common.hotkey;

import javax.swing.JFrame;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import jclient.AppContext;

public class HotkeyContext extends HotkeyProvider {
    /**
     * A null session makes getAppContext fall back to the running one.
     */
    public HotkeyContext(AppContext client, Object view) {
        super(client, view);
    }

    public Context getFallbackContext() {
        return null;
    }

    public void release() {
    }

    public Columns getColumns() {
        return null;
    }

}
