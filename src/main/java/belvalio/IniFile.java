package belvalio;

import jutils.StringUtils;

import feature.configupload.ConfigUploadSettings;

import obtator.belvalio.ConfigFileBase;
import obtator.jconnection.Endpoint;
import obtator.jutils.IniSection;

public class IniFile extends ConfigFileBase {
    public final static String SCANNER_XML_TWEAK = "scanner_xml_tweak";
    public final static String QA_SUPPRESS_AUTOCLICK = "qa_suppress_autoclick";
    public final static String QA_SUPPRESS_MD = "qa_suppress_md";
    private final static String OS_TITLEBAR = "os_titlebar";

    public IniFile() {
    }

    /**
     * Reads the default config file on every call; any failure is logged and defaultValue is
     * returned.
     */
    public static boolean readBooleanSetting(String section, String prop, boolean defaultValue ) {
            try{
                IniFile iniFile = new IniFile();

                iniFile.load(ConfigFileBase.getDefaultPath());
                return iniFile.getBoolean(section, prop, defaultValue);
            } catch (Exception ex) {
                StringUtils.logException( ex);
                return defaultValue;
           }
    }

    public static boolean isUserBookIgnored() {
        try {
            IniFile iniFile = new IniFile();

            // When the file cannot be loaded or reading fails, the user book counts as not
            // ignored.
            if ( iniFile.load( ConfigFileBase.getDefaultPath())) {
                boolean userBookIgnored = iniFile.getBoolean("UI", "ignoreUserBook", false);
                return userBookIgnored;
            }
        } catch (Exception ex) {
            StringUtils.logException( ex);
        }
        return false;
    }


    /**
     * The default ini file, loaded; empty when it cannot be read.
     */
    public static IniFile getDefault() {
        IniFile iniFile = new IniFile();
        iniFile.read(getDefaultPath());
        return iniFile;
    }

    public static String readSetting(String section, String prop, String defaultValue) {
        return readStringSetting(section, prop, defaultValue);
    }

    public static boolean isUseOSTitlePane(IniFile iniFile) {
        return iniFile.getBoolean(LOGON_SECTION, OS_TITLEBAR, false);
    }

    /**
     * Sets the flag in the given file and in the default file.
     */
    public static void setUseOSTitlePane(IniFile iniFile, boolean useOSTitlePane) {
        iniFile.setBoolean(LOGON_SECTION, OS_TITLEBAR, useOSTitlePane);
        setOsTitlebar(getDefaultPath(), useOSTitlePane);
    }

    /**
     * Writes the flag of the given settings into the default ini file.
     */
    public static void setFlag(ConfigUploadSettings settings, boolean value) {
        writeSetting(settings.getSection(), settings.getKey(), Boolean.toString(value));
    }

    /**
     * Stores the endpoint as the peer, "host:port", of the default ini file.
     */
    public static void storeEndpoint(Endpoint endpoint) {
        writeSetting(COMMUNICATION_SECTION, PEER_KEY, endpoint.getHost() + ":" + endpoint.getPort());
    }

    /**
     * A new empty section under the name, replacing one of the same name; it is written with the
     * file.
     */
    public IniSection addSection(String name) {
        IniSection section = new IniSection(name);
        putSection(name, section);
        return section;
    }
}
