/*
 * Second half of a settings restore, queued by FileMenu onto the Swing event thread. Under the
 * shared StringUtils lock it installs the loaded settings, applies the workspace layout, fires the
 * connected callback and refreshes the pages.
 */
package jclient.action;

import belvalio.Settings;

import jutils.StringUtils;

class ApplySettingsTask implements Runnable { 
    final Settings settings;
    final FileMenu owner;

    ApplySettingsTask(FileMenu menu, Settings loadedSettings) {
        super();
        owner = menu;
        settings = loadedSettings;
    }

    public void run() {
        synchronized (StringUtils.getLock()) {
            owner.getTradingApp().setSettings(settings);
            owner.getTradingApp().getMainFrame().getWorkspace().getLayout().apply(owner.getClient());
            owner.getTradingApp().getConnectionManager().getListener().onConnected();
            owner.getTradingApp().getPageManager().refresh();
        }
    }
}
