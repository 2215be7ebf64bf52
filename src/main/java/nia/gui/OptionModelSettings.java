/*
 * Keeps the model navigator's model path in the user's analytics settings, reading and writing it
 * through the application context on every call.
 */
package nia.gui;

import com.ib.nia.omed.model.control.PathSettings;

import jclient.AppContext;

/**
 * Option Model Editor Settings.
 *
 */

public class OptionModelSettings implements PathSettings {
    public String getPath() {
        return AppContext.getInstance().getUserSettings().getAnalyticsSettings().getModelPath();
    }

    public void setPath(String path) {
        AppContext.getInstance().getUserSettings().getAnalyticsSettings().setModelPath(path);
    }
}
