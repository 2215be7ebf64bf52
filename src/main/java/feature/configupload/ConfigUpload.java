package feature.configupload;

/**
 * Uploading settings to the server; on when the config upload flag of jts.ini is set.
 */
public class ConfigUpload {

    private static final ConfigUpload INSTANCE = new ConfigUpload();

    public static ConfigUpload getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return ConfigUploadSettings.getInstance().isEnabled();
    }
}
