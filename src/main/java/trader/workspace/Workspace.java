/*
 * Serializable record of a named window layout: its WindowsSettings, a display name and a random
 * long key that tells copies apart. It is written to and read from .wsp files as XML through
 * XmlGenerator and XmlParser. Restoring it makes it the current workspace of the settings
 * collection, asks the context to restore windows and then restores the TWS state. Its
 * WorkspaceView is transient and built lazily on the first getUi, so it is not serialized and is
 * rebuilt after clearUi.
 */
package trader.workspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Random;

import jclient.AppContext;

import belvalio.WindowsSettings;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import trader.common.tag.TagConstants;
import trader.workspace.ui.WorkspaceView;

import obtator.jutils.DayTracker;

public class Workspace implements DontObfuscate, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * One shared filter instance, usable both in Swing file choosers and in java.io directory
	 * listings.
	 */
	public static final WorkspaceFileFilter FILTER = new WorkspaceFileFilter();
	public static final String EXTENSION = ".wsp";
	public static final String FILE_PREFIX = "workspace_";
	/**
	 * Read from TagConstants once, when the class is initialized.
	 */
	public static final String DEFAULT_NAME = TagConstants.WORKSPACE_DEFAULT_NAME.getText();
	public static final String DEFAULT_WORKSPACE_NAME = "Default Workspace";
	/**
	 * Shared by every instance; each new or regenerated key is its next nextLong value.
	 */
	private static final Random random = new Random();
	private WindowsSettings m_windowsSettings;
	private String m_name = DEFAULT_NAME;
	/**
	 * This initializer runs for every constructor, so even the empty instance created by load or
	 * copy starts with a fresh key.
	 */
	private long m_workspaceKey = generateKey();

	private transient WorkspaceView ui;

	public static boolean flag;

	public WindowsSettings getWindowsSettings() {
		return this.m_windowsSettings;
	}

	public String getName() {
		return this.m_name;
	}

	public long getWorkspaceKey() {
		return this.m_workspaceKey;
	}

	public void setWindowsSettings(WindowsSettings windowsSettings) {
		this.m_windowsSettings = windowsSettings;
	}

	public void setName(String name) {
		this.m_name = name;
	}

	protected Workspace() {
	}

	public Workspace(String name, WindowsSettings windowsSettings) {
		this();
		this.m_name = name;
		this.m_windowsSettings = windowsSettings;
	}

	/**
	 * saveAs calls this on a copy, so the written file carries a key different from its source.
	 */
	public void regenerateKey() {
		this.m_workspaceKey = generateKey();
	}

	private static long generateKey() {
		return random.nextLong();
	}

	/**
	 * Built from the literal prefix, the day value from DayTracker and the literal .wsp extension.
	 */
	public static String createFileName() {
		return "workspace_" + DayTracker.getYearMonthDay() + ".wsp";
	}

	/**
	 * With window settings present and flag false, this becomes the current workspace before
	 * windows are restored, and the TWS state is restored after the windows.
	 */
	public void restore(AppContext context) {
		boolean bypass = flag;
		if (this.m_windowsSettings != null) {
			StringUtils.info("Restoring workspace " + this.m_name);
			context.getSettings().getWorkspaceCollection().setCurrent(this);
			context.restoreWindows();

			context.getTwsState().restore();

			if (!bypass)
				return;
		}
		// Reached when there are no window settings; nothing is restored and only a warning is
		// logged.
		StringUtils.warn("windowsSettings is null");
	}

	/**
	 * The XML is encoded with the platform default charset. The stream is closed in finally even
	 * if writing fails. Any IOException, such as a missing directory, is logged and not thrown, so
	 * the caller gets no failure signal.
	 */
	public void saveToFile(String fileName) {
		try {
			File f = new File(fileName);
			FileOutputStream fos = new FileOutputStream(f);
			try {
				String xml = XmlGenerator.INSTANCE.getXml(this, XmlGenerator.NEW_HEADER, false);
				fos.write(xml.getBytes());
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			StringUtils.error("Error writing workspace into file [" + fileName + "]", e);
		}
	}

	/**
	 * With flag false, returns null for a null or missing file, for any exception while parsing
	 * (which is logged) and for a file that yields no window settings. Otherwise it returns the
	 * parsed workspace.
	 */
	public static Workspace load(File file) {
		boolean bypass = flag;
		try {
			if ((file != null) || (bypass)) {
				if (file.exists()) {
					Workspace workspace = new Workspace();

					XmlParser.parse(workspace, new FileInputStream(file));
					if ((workspace.getWindowsSettings() == null) && (!(bypass)))
						return null;
					return workspace;
				}
			}
			StringUtils.warn("file does not exist");
		} catch (Exception e) {
			StringUtils.logException(e);
		}
		return null;
	}

	/**
	 * Creates the view on the first call and returns the same view until clearUi drops it.
	 */
	public WorkspaceView getUi() {
		boolean bypass = flag;
		if ((this.ui == null) && (!bypass))
			this.ui = new WorkspaceView(this);
		return this.ui;
	}

	public void clearUi() {
		this.ui = null;
	}

	/**
	 * Copies this workspace's properties onto a fresh empty Workspace through
	 * WindowsSettings.copyProperties and casts the result back.
	 */
	public Workspace copy() {
		return (Workspace) WindowsSettings.copyProperties(this, new Workspace());
	}

	public boolean hasWindowsSettings() {
		return this.m_windowsSettings != null;
	}

	@Override
	public String toString() {
		return "Workspace: m_name [" + this.m_name + "], m_workspaceKey [" + this.m_workspaceKey
				+ "], m_windowsSettings [" + this.m_windowsSettings + "]";
	}

	/**
	 * While the workspace is inactive (its settings being torn down or replaced) the session does not save
	 * its window layout over it.
	 */
	public void setActive(boolean active) {
		// Only the application-wide TWS state switch changes; nothing about being active is stored
		// on this workspace.
		AppContext.getInstance().getTwsState().setEnabled(active);
	}

	/** The workspace's window layout, to put back on the application. */
	public WorkspaceLayout getLayout() {
		// A new WorkspaceLayout wrapping this workspace is built on every call.
		return new WorkspaceLayout(this);
	}
}
