package feature.configupload;

import obtator.belvalio.JtsSettings;
import obtator.feature.configupload.RemoteSettingsConfig;

/**
 * Whether the settings are stored on the server. The choice is kept in jts.ini.
 */
public class ConfigUploadManager {

    private static final String LOGON_SECTION = "Logon";
    private static final String USE_REMOTE_SETTINGS_KEY = "useRemoteSettings";

    private static ConfigUploadManager s_instance;

    private final RemoteSettingsConfig m_config = new RemoteSettingsConfig();

    public static synchronized ConfigUploadManager getInstance() {
        if (s_instance == null) {
            s_instance = new ConfigUploadManager();
        }
        return s_instance;
    }

    private ConfigUploadManager() {
        JtsSettings ini = new JtsSettings();
        ini.readFile(JtsSettings.defaultFilePath(), false);
        m_config.setUseRemoteSettings(ini.getBoolean(LOGON_SECTION, USE_REMOTE_SETTINGS_KEY, false));
    }

    /**
     * Storing on the server needs config upload.
     */
    public boolean isAvailable() {
        return ConfigUpload.getInstance().isEnabled();
    }

    public boolean isStoreOnServer() {
        return m_config.isUseRemoteSettings();
    }

    /**
     * Records the choice in jts.ini unless the server locks it.
     */
    public void setStoreOnServer(boolean storeOnServer) {
        JtsSettings.uploadConfig(m_config, storeOnServer);
    }
}
