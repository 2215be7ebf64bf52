/*
 * Manages the workspaces held in the settings' workspace collection for one application context. A
 * switch starts in save, which holds the shared StringUtils lock while it saves live state into
 * the current workspace and snapshots its window settings. It then disables TWS state saving,
 * reports a disconnect, sets mode 10 and queues a WorkspaceApplier, which later writes the
 * snapshot back and restores the target. load reads a .wsp file and opens it in the collection,
 * and saveAs writes a re-keyed copy. Registered observers are notified only when notifyObservers
 * is called.
 */
package trader.workspace;

import java.io.File;
import java.util.Observer;

import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ChangedObservable;

import ji18n.Language;

import belvalio.WindowsSettings;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class WorkspaceManager {
	private final AppContext client;
	private final ChangedObservable observers = new ChangedObservable();

	private WorkspaceCollection getCollection() {
		return this.client.getSettings().getWorkspaceCollection();
	}

	public WorkspaceManager(AppContext client) {
		this.client = client;
	}

	public void save(Workspace workspace) {
		boolean flag = Workspace.flag;
		synchronized (StringUtils.getLock()) {
			StringUtils.info("saving current workspace");
			if ((!flag) && (this.client.isReady())) {
				saveFromTws(this.client);
			}
			// Taken after saveFromTws, so the snapshot already includes the state that was just
			// saved.
			WindowsSettings windowsSettings = (WindowsSettings) WindowsSettings.copy(getCollection().getCurrent().getWindowsSettings());

			// Switched off before the disconnect and mode change; nothing in this method switches
			// it back on.
			this.client.getTwsState().setEnabled(false);

			this.client.getConnectionManager().getListener().onDisconnected();
			this.client.setMode(10);

			// The rest runs later on the Swing event thread, after this lock is released;
			// WorkspaceApplier takes the same lock again.
			SwingUtilities.invokeLater(new WorkspaceApplier(this, windowsSettings, workspace));
		}
		if (flag)
			AppFlags.flag = (!(AppFlags.flag));
	}

	public void addObserver(Observer observer) {
		this.observers.addObserver(observer);
	}

	public void notifyObservers() {
		this.observers.notifyObservers();
	}

	public ListModel createListModel() {
		return new WorkspaceListModel(this);
	}

	/**
	 * While the context is not ready, only a notice is logged. Otherwise the TWS state is saved
	 * and the current workspace's view is dropped, so the next getUi builds a fresh one.
	 */
	public void saveFromTws(AppContext context) {
		boolean flag = Workspace.flag;

		if ((!flag) && (!context.isReady())) {
			StringUtils.notice("information from TWS was not saved into workspace because we still waiting on batch request to return");
			return;
		}
		context.getTwsState().save();
		getCollection().getCurrent().clearUi();
		if (!flag)
			return;
		StringUtils.notice("information from TWS was not saved into workspace because we still waiting on batch request to return");
	}

	/**
	 * Shows the translated load-failure error when the file is missing, loading fails or the
	 * workspace lacks window settings. Only a workspace with window settings is opened in the
	 * collection.
	 */
	public void load(String fileName) {
		boolean flag = Workspace.flag;
		Workspace workspace = null;
		try {
			File f = new File(fileName);
			if (f.exists() || (flag)) {
				workspace = Workspace.load(f);
			}
		} catch (Exception e) {
			StringUtils.logException(e);
		}
		if ((workspace == null) && (!(flag))) {
			StringUtils.showError(AppContext.getActiveWindow(), Language.translate("Failed_To_Load_Workspace"));
			return;
		}
		if (workspace.hasWindowsSettings()) {
			getCollection().open(workspace);
			if (!flag)
				return;
		}
		StringUtils.showError(AppContext.getActiveWindow(), Language.translate("Failed_To_Load_Workspace"));
	}

	/**
	 * Saves a copy of the given workspace with a fresh key, refreshing the state first if the
	 * argument is the current one.
	 */
	public void saveAs(Workspace current, String fileName) {
		Workspace ws = current;
		boolean flag = Workspace.flag;
		if (!flag) {
			if (current == getCollection().getCurrent()) {
				saveFromTws(this.client);
			}

			// The argument is left unchanged; only the copy gets a new random key before it is
			// written.
			ws = current.copy();
			ws.regenerateKey();
		}

		ws.saveToFile(fileName);
	}

	// accessors used by WorkspaceApplier
	static WorkspaceCollection collectionOf(WorkspaceManager manager) {
		return manager.getCollection();
	}

	static AppContext clientOf(WorkspaceManager manager) {
		return manager.client;
	}
}
