package obtator.feature.configupload;

/**
 * Whether settings are kept on the server, and whether that choice is locked.
 */
public class RemoteSettingsConfig {
    private boolean remoteSettingsLocked;
    private boolean useRemoteSettings;

    public boolean isRemoteSettingsLocked() {
        return remoteSettingsLocked;
    }

    public boolean isUseRemoteSettings() {
        return useRemoteSettings;
    }

    public void setUseRemoteSettings(boolean useRemoteSettings) {
        this.useRemoteSettings = useRemoteSettings;
    }
}
