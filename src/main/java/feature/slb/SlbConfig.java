package feature.slb;

import jclient.ClientApp;

/** The saved stock loan and borrow window's settings, bound to the application that uses them. */
public class SlbConfig {
    private transient ClientApp dataSource;
    private boolean enabled;

    public void attachDataSource(ClientApp app) {
        dataSource = app;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
