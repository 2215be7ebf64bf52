/*
 * Reads the config upload flag from the Logon section of the settings file through one shared
 * instance; an absent flag reads as false.
 */
package feature.configupload;

import belvalio.IniFile;

/**
 * Whether settings are uploaded to the server; the flag lives in jts.ini.
 */
public class ConfigUploadSettings {

    private static final String SECTION = "Logon";
    private static final String KEY = "configUpload";

    private static final ConfigUploadSettings INSTANCE = new ConfigUploadSettings();

    public static ConfigUploadSettings getInstance() {
        return INSTANCE;
    }

    public String getSection() {
        return SECTION;
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Not cached here: each call asks IniFile again.
     */
    public boolean isEnabled() {
        return IniFile.readBooleanSetting(SECTION, KEY, false);
    }
}
