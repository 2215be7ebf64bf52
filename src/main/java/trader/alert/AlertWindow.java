package trader.alert;

import javax.swing.WindowConstants;

import jclient.AppContext;
import jclient.ManagedWindow;

import trader.alert.data.AlertData;

/**
 * A window that shows one alert, whose pages edit it in place. Closing the window goes through
 * close, and once it is closed the alert is stored in the session's alert store.
 */
public class AlertWindow extends ManagedWindow {
    private final AppContext context;
    private final AlertData alert;

    public AlertWindow(Object app, AlertData alert, String title, Object icon, Object helpLink) {
        super(app, title, icon, helpLink);
        this.context = app instanceof AppContext ? (AppContext) app : AppContext.instance();
        this.alert = alert;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new AlertClosingListener(this));
        addWindowListener(new AlertCloseListener(this));
    }

    static void close(AlertWindow window) {
        window.dispose();
    }

    static AppContext getContext(AlertWindow window) {
        return window.context;
    }

    static AlertData getAlert(AlertWindow window) {
        return window.alert;
    }

    /** The alert as the window's pages left it (the editor writes what it commits into it); null while it was never committed, so there is nothing to store. */
    static AlertData getEditedAlert(AlertWindow window) {
        return window.alert == null || window.alert.isNew() ? null : window.alert;
    }
}
