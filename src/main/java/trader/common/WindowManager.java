package trader.common;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * The program's windows as the session manages them.
 */
public class WindowManager {
    /**
     * Brings the window to the front and gives it the focus, restoring a minimised frame first. A null
     * window (a component not shown in one) is ignored.
     */
    public void activate(Window window) {
        if (window == null) {
            return;
        }
        if (window instanceof Frame) {
            Frame frame = (Frame) window;
            if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
                frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
            }
        }
        window.setVisible(true);
        window.toFront();
        window.requestFocus();
    }

    /** The session's registry of the windows kept once per contract. */
    public WindowRegistry getRestrictedWindows() {
        return AppContext.getInstance().getWindowRegistry();
    }

    /** The titles of the tabs in the open trading windows (a tab's name must not be taken twice). */
    public List<String> getTabNames() {
        List<String> names = new ArrayList<String>();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof TradingTab && frame.isDisplayable()) {
                for (TabItem item : ((TradingTab) frame).getPages()) {
                    String title = item.getTitle();
                    if (title != null) {
                        names.add(title);
                    }
                }
            }
        }
        return names;
    }
}
