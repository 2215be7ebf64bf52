package trader.alert;

import java.awt.BorderLayout;

import jclient.AppContext;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.alert.detail.AlertDetailPanel;
import trader.common.HelpLink;
import trader.common.IconRegistry;

/**
 * The window of one alert; AlertWindowManager keeps one per AlertData instance.
 */
public class AlertFrame extends AlertWindow implements AlertDataListener {
	private final AlertData alertData;
	/** The editor's working copy of the alert; null for a window without an alert. */
	private AlertData editCopy;

	public AlertFrame(Object app, String title, Object icon, Object helpLink) {
		super(app, null, title, icon, helpLink);
		alertData = null;
	}

	public AlertFrame(AlertData data) {
		super(AppContext.instance(), data, "Alert Window", IconRegistry.ALERT, HelpLink.ALERTS_AND_NOTIFICATIONS);
		alertData = data;
		// The editor works on a copy (its release disposes it); what it commits comes back through alertChanged.
		AlertData copy = data.copy();
		editCopy = copy;
		copy.addListener(this);
		getSettings().setLayout(new BorderLayout());
		getSettings().add(new AlertDetailPanel(new Alert(getSettings()), copy, this));
	}

	/** The editor committed its copy (created, applied or activated it): the window's alert takes it over, tells its listeners and is stored. */
	public void alertChanged(AlertData edited) {
		// The editor has no name field: the window's alert keeps its own name, which AlertBuilder may set after the copy was taken.
		String name = alertData.getName();
		alertData.apply(edited);
		alertData.setName(name);
		alertData.commit();
		getContext(this).getAlertStore().store(alertData);
	}

	/** The alert this window shows. */
	public AlertData getAlertData() {
		return alertData;
	}

	/**
	 * Shows the alert as it is stored now: the window is titled with its name, and once the alert was
	 * committed its editor's copy takes over the stored values (a trigger, a rename, a commit made elsewhere)
	 * and tells the editor, without this window taking it back as an edit.
	 */
	public void applySettings(AlertData stored) {
		if (stored != null && stored.getName() != null)
			setTitle(stored.getName());
		if (stored != null && stored == alertData && editCopy != null && !stored.isNew()) {
			editCopy.removeListener(this);
			editCopy.apply(stored);
			editCopy.commit();
			editCopy.addListener(this);
		}
	}

	private AlertSettings settings;

	/** The settings page of the window's alert, shown in the window; null for a window without an alert. */
	public synchronized AlertSettings getSettings() {
		if (settings == null && alertData != null) {
			settings = new AlertSettings(alertData);
			getContentPane().add(settings);
		}
		return settings;
	}
}
