package trader.common;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import feature.blotter.BlotterConfig;
import jclient.AppContext;
import jclient.Contract2;
import lannovio.IRestrictedWindow;
import lannovio.RestrictedWindow;
import scanner.ScannerConfig;
import trader.quotematrix.QuoteMatrixPage;
import trader.quotematrix.QuoteMatrixTab;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * The program's windows as the session manages them.
 */
public class WindowManager {
    private final SubscriptionTracker subscriptionTracker = new SubscriptionTracker();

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

    /** The one tracker of the book windows' depth subscriptions. */
    public SubscriptionTracker getSubscriptionTracker() {
        return subscriptionTracker;
    }

    /** The contracts the open per-contract windows (market depth, click trader) show, each once. */
    public List getWindows() {
        List contracts = new ArrayList();
        IRestrictedWindow.Type[] types = { IRestrictedWindow.Type.MARKET_DEPTH_WINDOW, IRestrictedWindow.Type.CLICK_TRADER_WINDOW };
        for (int t = 0; t < types.length; t++) {
            List windows = getRestrictedWindows().getWindows(types[t]);
            for (int i = 0; i < windows.size(); i++) {
                Contract2 contract = ((RestrictedWindow) windows.get(i)).getContract();
                if (contract != null && !contracts.contains(contract)) {
                    contracts.add(contract);
                }
            }
        }
        return contracts;
    }

    /** The settings of the blotter window, as the session's trader settings hold them. */
    public BlotterConfig getBlotterWindow() {
        return AppContext.getInstance().getConfig().getTraderSettings().getBlotterConfig();
    }

    /** The settings of the scanner window, as the session's trader settings hold them. */
    public ScannerConfig getScannerWindow() {
        return AppContext.getInstance().getConfig().getTraderSettings().getScannerConfig();
    }

    /**
     * The trading window of the quote matrix tab the page belongs to: the one it is already in, else a new
     * window that shows it.
     */
    public TradingTab createWindow(QuoteMatrixPage page) {
        QuoteMatrixTab tab = page.getTab();
        if (tab.getFrame() != null) {
            return tab.getFrame();
        }
        TradingTab window = new TradingTab(AppContext.getInstance(), (FrameBounds) null, tab.getTitle());
        window.setContent(tab);
        return window;
    }

    /** The session's main window. */
    public jclient.ClientMenuOwner getMainWindow() {
        return AppContext.getMainWindow();
    }

    /** The managed frames that are open, in the order the toolkit lists them. */
    private static List<jclient.ManagedFrame> managedFrames() {
        List<jclient.ManagedFrame> frames = new ArrayList<jclient.ManagedFrame>();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof jclient.ManagedFrame && frame.isDisplayable()) {
                frames.add((jclient.ManagedFrame) frame);
            }
        }
        return frames;
    }

    /** The first open managed frame the predicate accepts; null when none does. */
    public jclient.ManagedFrame iterateWindows(FramePredicate predicate) {
        for (jclient.ManagedFrame frame : managedFrames()) {
            if (predicate.accept(frame)) {
                return frame;
            }
        }
        return null;
    }

    /** Calls the callback once for each open managed frame. */
    public void iterateWindows(ClientCallback callback) {
        for (jclient.ManagedFrame frame : managedFrames()) {
            callback.call(frame);
        }
    }

    /**
     * The factory the chart windows are made with. A chart window builds itself from its own
     * settings, and no file shows what it makes again from a saved configuration, so create only logs.
     */
    private final WindowFactory windowFactory = new WindowFactory() {
        public void create(belvalio.WindowConfiguration parentConfig, WindowGroupConfig group) {
            jutils.StringUtils.logMessage("No window is made again from a saved configuration here");
        }
    };

    public WindowFactory getWindowFactory() {
        return windowFactory;
    }

    /** 1 once the session has started and its windows are managed, else 0. */
    public int getStatus() {
        return AppContext.getInstance() != null && AppContext.isStarted() ? 1 : 0;
    }
}
