/*
 * Binds a row to the config upload manager's store-on-server flag; both reads and writes go
 * through ConfigUploadManager's shared instance on each call, while the row also keeps the
 * auto-save panel that owns it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configupload.ConfigUploadManager;

/**
 * Check box for storing the settings on the server through the config upload.
 */
class ServerStoreOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final AutoSavePanel		owner;

	ServerStoreOption( final AutoSavePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected Object getValue()
	{
		return Boolean.valueOf( ConfigUploadManager.getInstance().isStoreOnServer());
	}

	@Override
	protected void setValue( final Object value)
	{
		ConfigUploadManager.getInstance().setStoreOnServer( ((Boolean)value).booleanValue());
	}
}
