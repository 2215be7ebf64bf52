/*
 * Second half of a workspace switch, run later on the Swing event thread. While holding the shared
 * StringUtils lock it writes the captured window settings into the collection's current workspace.
 * It then tells the connection listener the connection is up and restores the target workspace
 * onto the application context.
 */
package trader.workspace;

import belvalio.WindowsSettings;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

class WorkspaceApplier implements Runnable {
    final WindowsSettings settings;

    final Workspace workspace;

    final WorkspaceManager manager;

    WorkspaceApplier(WorkspaceManager workspaceManager, WindowsSettings windowsSettings, Workspace ws) {
        this.manager = workspaceManager;
        this.settings = windowsSettings;
        this.workspace = ws;
    }

    public void run() {
        boolean retVal = Workspace.flag;

        synchronized (StringUtils.getLock()) {
            // The snapshot goes to the workspace that was current before the switch, because
            // restore on the next lines makes the target current.
            WorkspaceManager.collectionOf(this.manager).getCurrent().setWindowsSettings(this.settings);
            WorkspaceManager.clientOf(this.manager).getConnectionManager().getListener().onConnected();
            StringUtils.info("applying workspace");
            this.workspace.restore(WorkspaceManager.clientOf(this.manager));
        }

        if (AppFlags.flag) Workspace.flag = (!retVal);
    }
}
