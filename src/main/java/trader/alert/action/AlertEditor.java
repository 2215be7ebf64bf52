package trader.alert.action;

import java.awt.Window;

import trader.alert.data.AlertData;
import trader.alert.detail.DetailView;

/** The editor of one alert, as its buttons drive it: commit the edits, release it, close its window. */
public interface AlertEditor {
    AlertData getAlertData();

    /** With true, validates and writes the edits into the alert data; a DetailView names what is wrong. */
    AlertData commit(boolean alert) throws DetailView;

    boolean isEditable();

    /** Unbinds the editor from the alert; runs once. */
    void release();

    Window getWindow();
}
