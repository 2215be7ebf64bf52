package trader.workspace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import belvalio.WindowsSettings;

import jxmlable.DontObfuscate;

/**
 * The workspaces kept in the application settings and the one that is current. The current one is
 * remembered by its key, so it survives a save and load of the settings.
 */
public class WorkspaceCollection implements DontObfuscate, Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList m_workspaces = new ArrayList();
	private long m_currentKey;
	private transient Workspace m_current;
	private transient AppContext m_session;

	/**
	 * Binds the collection to the session; an empty collection gets the default workspace, and the
	 * current one is found again by its key (else the first one is current).
	 */
	public void init(AppContext session) {
		this.m_session = session;
		if (m_workspaces.isEmpty()) {
			m_workspaces.add(new Workspace(Workspace.DEFAULT_NAME, new WindowsSettings()));
		}
		Workspace current = find(m_currentKey);
		setCurrent(current != null ? current : (Workspace) m_workspaces.get(0));
	}

	public Workspace getCurrent() {
		return m_current;
	}

	public Workspace getActiveWorkspace() {
		return getCurrent();
	}

	/** Makes the workspace current, adding it when the collection does not hold it yet. */
	public void setCurrent(Workspace workspace) {
		add(workspace);
		this.m_current = workspace;
		this.m_currentKey = workspace.getWorkspaceKey();
	}

	/**
	 * Adds a workspace (one of the same key is replaced) and opens it: its windows are restored in
	 * the session, which makes it current.
	 */
	public void open(Workspace workspace) {
		add(workspace);
		if (m_session != null) {
			workspace.restore(m_session);
		} else {
			setCurrent(workspace);
		}
	}

	public List getWorkspaces() {
		return m_workspaces;
	}

	private void add(Workspace workspace) {
		Workspace same = find(workspace.getWorkspaceKey());
		if (same == workspace) {
			return;
		}
		if (same != null) {
			m_workspaces.set(m_workspaces.indexOf(same), workspace);
		} else {
			m_workspaces.add(workspace);
		}
	}

	private Workspace find(long key) {
		for (int i = 0; i < m_workspaces.size(); i++) {
			Workspace ws = (Workspace) m_workspaces.get(i);
			if (ws.getWorkspaceKey() == key) {
				return ws;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "WorkspaceCollection: m_workspaces [" + m_workspaces + "], m_currentKey [" + m_currentKey + "]";
	}
}
