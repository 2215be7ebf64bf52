/*
 * Runnable that applies a Settings object to the client window while holding the
 * StringUtils.getLock() lock. It then restores the panel layout, marks services connected and
 * refreshes the toolbar and status bar. SettingsMenu queues it with SwingUtilities.invokeLater.
 */
package jclient.action.ui2menu;

import jclient.ClientApp;

import belvalio.Settings;

import jutils.StringUtils;

class ApplySettingsTask implements Runnable {
    final ClientApp window;
    final Settings settings;

    ApplySettingsTask(ClientApp window, Settings settings) {
        this.window = window;
        this.settings = settings;
    }

    @Override
    public void run() {
        synchronized(StringUtils.getLock()) {
            window.applySettings(settings);
            window.getMainFrame().getPanelManager().getLayout().restore(window);
            window.getServices().setConnected(true);
            window.getToolbarManager().refresh();
            window.getStatusBar().update();
        }
    }
}
