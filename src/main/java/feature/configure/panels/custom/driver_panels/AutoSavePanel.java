package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import feature.configupload.ConfigUploadManager;
import jclient.AppContext;

/**
 * The auto save configuration panel
 */
public class AutoSavePanel extends ConfigPanel2
{
	/**
	 * Returned through getTimer to the panel's items.
	 */
	private final AppContext context;

	@SuppressWarnings("synthetic-access")
	public AutoSavePanel( AppContext ctxt)
	{
		context = ctxt;

		addItem( new SaveIntervalOption( this, "Configuration_Property30"));
		addItem( new SaveOnExitOption( this, "Configuration_Property31"));

		addItem( new AutoSaveToggleOption( this, "Auto_save_settings"));

		final ConfigItem item = new ServerStoreOption( this, "Store_settings_on_server");
		addItem( item);
		// In mode 0 the server-store option is disabled only if uploads are unavailable; storing on
		// the server is then switched off.
		ConfigUploadManager uploadManager = ConfigUploadManager.getInstance();
		if ( PanelFlags.mode == 0)
		{
			// When uploads are available, the item stays as built and the store flag is left
			// alone.
			if ( uploadManager.isAvailable())
				return;
			item.getComponent().setEnabled( false);
			uploadManager = ConfigUploadManager.getInstance();
		}
		// With any non-zero mode this always runs, whether or not uploads are available.
		uploadManager.setStoreOnServer( false);
	}

	static AppContext getTimer( AutoSavePanel panel) {
		return panel.context;
	}
}
