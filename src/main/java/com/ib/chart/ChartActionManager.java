package com.ib.chart;

/**
 * The actions of one chart host: its menus, toolbars and popups take them from here, and each
 * action works on the host it was made for.
 */
public class ChartActionManager {
    private final ChartWindowHost host;

    public ChartActionManager(ChartWindowHost host) {
        this.host = host;
    }

    public ChartWindowHost getHost() {
        return host;
    }

    /** The host whose chart the actions work on. */
    static ChartWindowHost getTarget(ChartActionManager manager) {
        return manager.host;
    }

    /** The window the actions belong to. */
    static ChartWindowHost getWindow(ChartActionManager manager) {
        return manager.host;
    }
}
