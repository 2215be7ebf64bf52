/*
 * Two checkboxes mirror the API settings, the first the log tab flag and the second the client-log
 * flag, and each has its own listener holding this panel. refresh copies both flags from the
 * current AppContext settings into the boxes and may then ask the owning LogTabbedPanel to update
 * its log tab.
 */
package calrelor;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jclient.AppContext;

import belvalio.ApiSettings;

import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class SettingsPanel extends JPanel {
	private final LogTabbedPanel logPanel;
	private final JCheckBox firstBox = new TagCheckBox(TagConstants.LOG_TAB_OPTION);
	private final JCheckBox secondBox = new TagCheckBox(TagConstants.CLIENT_LOG_OPTION);

	public SettingsPanel(LogTabbedPanel logPanel) {
		this.logPanel = logPanel;
		// The boxes sit side by side with a 26-pixel gap and
		// glue pushing them left.
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		add(firstBox);
		add(Box.createHorizontalStrut(26));
		add(secondBox);
		add(Box.createHorizontalGlue());
		firstBox.addActionListener(new FirstBoxListener(this));
		secondBox.addActionListener(new SecondBoxListener(this));
	}

	private static ApiSettings getSettings() {
		return getClient().getConfig().getApiSettings();
	}

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	public void refresh() {
		firstBox.setSelected(getSettings().isLogTabEnabled());
		secondBox.setSelected(getSettings().isClientLogEnabled());

		// While initialized is false, the log tab is updated only when the first box is selected,
		// so a cleared flag leaves the tab as it was.
		if ((MainWindow.initialized) || (firstBox.isSelected()))
			logPanel.updateLogTab();
	}

	static JCheckBox getFirstBox(SettingsPanel panel) {
		return panel.firstBox;
	}

	static ApiSettings getCurrentSettings() {
		return getSettings();
	}

	static LogTabbedPanel getLogPanel(SettingsPanel panel) {
		return panel.logPanel;
	}

	static JCheckBox getSecondBox(SettingsPanel panel) {
		return panel.secondBox;
	}
}
