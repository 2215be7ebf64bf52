/*
 * Stacks the settings checkboxes above a tabbed log area, with the tag button below. The panel
 * holds one LogScrollPane for the general log and one per client id, created as ids appear in the
 * history stores. updateClientTabs subscribes each client pane as a sink on its store's log
 * dispatcher, or unsubscribes it, according to the client-log setting. appendLog writes to the
 * general pane only while a session is active and the log tab setting is on.
 */
package calrelor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import jclient.AppContext;

import ixnorel.HistoryStore;

import ji18n.Language;

import belvalio.ApiSettings;

import jutils.LogDispatcher;

import trader.common.SwingUtils;

import trader.common.tag.TagButton;
import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class LogTabbedPanel extends JPanel {
	private static final String logTabTitle = Language.translate("Log");
	private static final String clientTabPrefix = Language.translate("Client") + " ";
	private boolean initialized;
	private final SettingsPanel optionsPanel = new SettingsPanel(this);

	private final JPanel contentPanel = new JPanel(new BorderLayout());

	private final JTabbedPane tabs = new JTabbedPane();

	/**
	 * Maps each Integer client id to its LogScrollPane. Entries are only ever added, so a client's
	 * tab and text remain when it leaves the history stores.
	 */
	private final Map clientPanels = new HashMap();

	private final TagButton actionButton = new TagButton(
	    TagConstants.LOG_BUTTON);

	private final LogScrollPane logArea = new LogScrollPane(new JTextArea(),
	    logTabTitle, null);

	public static ApiSettings getSettings() {
		return AppContext.getInstance().getConfig().getApiSettings();
	}

	public LogTabbedPanel() {
		setLayout(new BorderLayout());
		add(optionsPanel, "North");
		add(contentPanel, "Center");
		add(SwingUtils.wrap(actionButton, FlowLayout.LEFT, 0, 1),
		    "South");
		contentPanel.add(tabs, "Center");
		actionButton.addActionListener(new LogPanelListener(this));
	}

	/**
	 * While MainWindow.initialized is false, only the first call refreshes the options panel and
	 * later calls return at once. While it is true, every call refreshes.
	 */
	public void refreshOptions() {
		if (!MainWindow.initialized) {
			if (initialized)
				return;
			initialized = true;
		}

		optionsPanel.refresh();
	}

	public void onConnectionChanged() {
		updateClientTabs();
	}

	private LogScrollPane getSelectedLog() {
		return (LogScrollPane) tabs.getSelectedComponent();
	}

	/**
	 * While initialized is false, a disabled setting removes the pane and marks it inactive. An
	 * enabled setting adds the pane unless it is already active and then recolors it as enabled.
	 * While initialized is true, the pane always ends up removed and inactive.
	 */
	public void updateLogTab() {
		boolean enabled = getSettings().isLogTabEnabled();
		if ((!MainWindow.initialized)
		    && (!enabled)) {
			tabs.remove(logArea);
			LogScrollPane.setActiveOf(logArea, false);

			return;
		}

		// The active flag keeps the same pane from being added as a second tab while the setting
		// stays on.
		if (MainWindow.initialized ? !enabled : !LogScrollPane.isActiveOf(logArea))
			addLogTab(logArea);
		LogScrollPane.applyThemeOf(logArea, true);

		if (MainWindow.initialized) {
			tabs.remove(logArea);
			LogScrollPane.setActiveOf(logArea, false);
		}
	}

	public void updateClientTabs() {
		boolean clientLogEnabled = getSettings().isClientLogEnabled();

		ArrayList clientIds = AppContext.getInstance().getHistoryStores().getClientIds();
		Set tabbedIds = clientPanels.keySet();

		Object paneOrIterator = null;

		Iterator it = clientIds.iterator();
		while (it.hasNext()) {
			Integer clientId = (Integer) it.next();
			if (!tabbedIds.contains(clientId)) {
				paneOrIterator = new LogScrollPane(new JTextArea(),
				    clientTabPrefix + clientId, null);
				clientPanels.put(clientId, paneOrIterator);
				addLogTab((LogScrollPane) paneOrIterator);
			} else {
				paneOrIterator = (LogScrollPane) clientPanels
				    .get(clientId);
			}

			// The theme follows the client-log setting. A disabled pane is dimmed while
			// initialized is false.
			LogScrollPane.applyThemeOf((LogScrollPane) paneOrIterator, clientLogEnabled);

			HistoryStore historyStore = AppContext.getInstance().getHistoryStores()
			    .find(clientId.intValue());
			// A client id without a history store keeps its tab but is neither added to nor
			// removed from any dispatcher.
			if (historyStore != null) {
				LogDispatcher dispatcher = historyStore.getLogger().getDispatcher();

				if (!clientLogEnabled)
					dispatcher.removeSink((LogScrollPane) paneOrIterator);
				else {
					dispatcher.addSink((LogScrollPane) paneOrIterator);
				}
			}
		}

		// Tabs of clients that are no longer listed are shown as inactive.
		paneOrIterator = tabbedIds.iterator();
		while (((Iterator) paneOrIterator).hasNext()) {
			Integer clientId = (Integer) ((Iterator) paneOrIterator).next();
			if (!clientIds.contains(clientId)) {
				LogScrollPane.applyThemeOf(
				    (LogScrollPane) clientPanels
				        .get(clientId), false);
			}
		}
	}

	public void addLogTab(LogScrollPane pane) {
		tabs.addTab(pane.getTitle(), pane);
		LogScrollPane.setActiveOf(pane, true);
	}

	/**
	 * Text is dropped, not buffered, when there is no session or the log tab is off.
	 */
	public void appendLog(String text) {
		if ((GatewayAdapter.getActiveSession() == null)
		    || (!getSettings().isLogTabEnabled()))
			return;
		logArea.appendText(text);
	}

	/**
	 * Returns null when no tab exists. The cast holds because tabs are only added through
	 * addLogTab, which takes LogScrollPanes.
	 */
	static LogScrollPane selectedLogOf(LogTabbedPanel panel) {
		return panel.getSelectedLog();
	}
}
