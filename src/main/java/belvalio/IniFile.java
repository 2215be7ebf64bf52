package belvalio;

import jutils.StringUtils;

import obtator.belvalio.ConfigFileBase;

public class IniFile extends ConfigFileBase {
    public final static String SCANNER_XML_TWEAK = "scanner_xml_tweak";
    public final static String QA_SUPPRESS_AUTOCLICK = "qa_suppress_autoclick";
    public final static String QA_SUPPRESS_MD = "qa_suppress_md";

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

}
