package trader.alert;

import java.awt.Dimension;
import java.awt.Point;

import jclient.AppContext;

import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.common.WindowContainer;
import trader.common.WindowFilter;
import trader.common.WindowIterator;
import trader.common.WindowUtil;
import trader.common.tag.TagConstants;

/**
 * Opens and tracks alert windows, one per AlertData instance, and listens to the data of each
 * window it creates.
 */
public class AlertWindowManager extends WindowUtil {
    public static final Dimension DEFAULT_SIZE = new Dimension(900, 710);
    
    private final AlertDataObserver dataListener = new AlertDataObserver(this);
    
    public AlertWindowManager() {
        super(AppContext.instance(), WindowFilter.DEFAULT);
    }

    public AlertFrame findWindow(AlertData data) {
        return (AlertFrame) getWindows().find(new AlertDataFilter(this, data));
    }
    
    /**
     * Reuses and raises an existing window for this data, or creates one; returns null only when
     * creation failed.
     */
    public AlertFrame showWindow(AlertData data) {
        AlertFrame frame = findWindow(data);
        if (frame == null) {
            frame = createWindow(data);
        } else {
            frame.setVisible(true);
        }
        if (frame != null) {
            frame.toFront();
        }
        return frame;
    }
    
    /**
     * Subscribes the data listener before the window is shown; unregister must undo it when the
     * frame goes away.
     */
    private AlertFrame createWindow(AlertData data) {
        WindowContainer container = getWindows().getContainer();
        if (container != null) {
            AlertFrame dialog = new AlertFrame(data);
            data.addListener(dataListener);
            dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosed(java.awt.event.WindowEvent e) {
                    unregister(dialog);
                    // a closed window leaves the manager's windows, so its place is free for the next one
                    container.remove(dialog);
                }
            });
            
            Point currentLocation = nextWindowLocation();
            dialog.setLocation(currentLocation);
            // pack runs before setVisible, so the size check below sees the packed size (a window
            // shown first could take back its unpacked 1-pixel size); a short window is stretched
            // to the default height, e.g. 900x500 becomes 900x710.
            dialog.pack();
            
            Dimension size = dialog.getSize();
            if (size.height < DEFAULT_SIZE.height) {
                dialog.setSize(new Dimension(size.width, DEFAULT_SIZE.height));
            }
            dialog.setVisible(true);
            // The window is added only after it is sized, so nextWindowLocation never counts it
            // against itself.
            container.add(dialog);
            return dialog;
        } else {
            // Without a window container nothing is created or subscribed and the user sees an
            // error instead.
            StringUtils.showError(AppContext.getDialogParent(), TagConstants.WINDOW_OPEN_FAILED.getText());
            return null;
        }
    }

    // cascades the new window past any existing window at the same spot
    private Point nextWindowLocation() {
        Point newLocation = new Point(0, 0);
        WindowIterator children = getWindows().iterator();
        while (children.hasNext()) {
            Point childLocation = children.next().getComponent().getLocation();            
            // Each move restarts the scan from the first window, so the result is at least 10
            // pixels from every existing window; e.g. windows at (0,0) and (10,10) give (20,20).
            if (newLocation.distance(childLocation) < 10) {
                newLocation.translate(10, 10);
                children = getWindows().iterator();
            }
        }
        return newLocation;
    }

    /** Where the alerts the windows show are stored: the session's alert store. */
    public com.ib.chart.charting.alert.AlertStore getSettingsStore() {
        return AppContext.instance().getAlertStore();
    }

    public void unregister(AlertFrame dlg) {
        dlg.getAlertData().removeListener(dataListener);
    }
    
    @Override
    public void initialize() {
    }

    @Override
    public String getTitle() {
        return "Alert Window";
    }

    @Override
    public Class getContentClass() {
        return null;
    }


    /** Shows the alert's window (made when there is none) and gives its settings page; null when no window could be made. */
    public AlertSettings open(AlertData data) {
        AlertFrame frame = showWindow(data);
        return frame == null ? null : frame.getSettings();
    }

    /** Opens the alert's window (made when there is none) to edit it. */
    public void edit(AlertData data) {
        showWindow(data);
    }

    /** Shows every open alert window this manager made, raised in front; with none open, the window of a new alert. */
    public void showAll() {
        WindowIterator children = getWindows().iterator();
        boolean shown = false;
        while (children.hasNext()) {
            java.awt.Component window = children.next().getComponent();
            if (!window.isDisplayable()) {
                continue;
            }
            shown = true;
            window.setVisible(true);
            if (window instanceof java.awt.Window) {
                ((java.awt.Window) window).toFront();
            }
        }
        if (!shown) {
            showWindow(new AlertData());
        }
    }
}
