/*
 * Parses and rewrites an INI-style settings file, held in memory as a Hashtable from lower-cased
 * section names to PortfolioCatalog sections. readFile clears the table and rebuilds it line by
 * line, and writeFile streams every section back through PortfolioCatalog.writeTo, replacing the
 * file. Typed getters and setters resolve a section and then a key, and the setters create missing
 * sections on demand. Most static helpers load a fresh instance from a file, change a few keys and
 * write it back only when that load succeeded. The one piece of shared state is the static
 * currentFilePath, recorded by setCurrentFileIfExists and read by shouldUseCurrentFile and
 * uploadConfig.
 */
package obtator.belvalio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

import obtator.feature.configupload.RemoteSettingsConfig;
import obtator.iserver.ServerInstance;
import obtator.jconnection.ConnectionPeer;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.jutils.FileHelper;
import obtator.jutils.PortfolioCatalog;
import obtator.trader.common.url.UrlHelper;

/**
 * Each entry is one section, keyed by its lower-cased name, so section lookups ignore case:
 * "[Logon]" and "[logon]" in a file land on the same entry, and the later one wins.
 */
public class JtsSettings extends Hashtable {

    public static final String INI_FILE_NAME = "jts.ini";

    /**
     * Section used only by setLong and getLong for their free-form numeric keys.
     */
    private static final String SETTINGS_SECTION = "settings";
    //logon
    public static final String LOGON_SECTION = "Logon";
    /**
     * Written as the literal "true" or "false" by setUseRemoteSettings, both of which getBoolean
     * reads back.
     */
    private static final String USE_REMOTE_SETTINGS_KEY = "useRemoteSettings";
    private static final String COLOR_PALLET_NAME_KEY = "colorPalletName";
    private static final String ALTERNATE_PROFILE_KEY = "AlternateProfile";
    public static final String USE_SSL_KEY = "UseSSL";

    private static final String LOCALE_KEY = "Locale";
    private static final String OS_TITLEBAR_KEY = "os_titlebar";
    public static final String HTTP_PROXY_HOST_KEY = "HttpProxyHost";
    public static final String HTTP_PROXY_PORT_KEY = "HttpProxyPort";
    public static final String NO_INTERNET_KEY = "NoInternet";
    /**
     * Stored as "1" by setDisplayedProxyMsg, which getBoolean accepts as true.
     */
    private static final String DISPLAYED_PROXY_MSG_KEY = "displayedproxymsg";
    //communication
    public static final String COMMUNICATION_SECTION = "Communication";
    public static final String REGION_KEY = "Region";
    public static final String PEER_KEY = "Peer";
    //ui
    public static final String UI_SECTION = "UI";
    public static final String LOCAL_PORT_KEY = "LocalPort";
    public static final String INTERNAL_KEY = "Internal";
    public static final String ADMODE_KEY = "Admode";
    public static final String DEBUG_KEY = "Debug";
    public static final String BETA_KEY = "beta";
    public static final String QA_KEY = "qa";
    public static final String SETTINGS_DIR_KEY = "SettingsDir";
    public static final String COLOR_PALLET_NAME_ALT_KEY = "ColorPalletName";
    public static final String CHECK_VERSION_KEY = "CheckVersion";
    public static final String SUPPRESS_UPGRADE_KEY = "suppress_upgrade";
    public static final String STEPS_KEY = "Steps";
    public static final String IB_GATEWAY_KEY = "CalreLor";
    public static final String REMOTE_HOST_ORDER_ROUTING_KEY = "RemoteHostOrderRouting";
    public static final String REMOTE_PORT_ORDER_ROUTING_KEY = "RemotePortOrderRouting";
    public static final String LOCAL_SERVER_PORT_KEY = "LocalServerPort";
    public static final String LOCAL_API_PORT_KEY = "LocalApiPort";
    public static final String WRITE_DEBUG_KEY = "WriteDebug";
    public static final String TRUSTED_IPS_KEY = "TrustedIPs";
    public static final String API_ONLY_KEY = "ApiOnly";
    public static final String UI_LOCK_CHECK_DELAY_KEY = "uiLockCheckDelay";
    public static final String UI_LOCK_START_GRACE_KEY = "uiLockStartGrace";
    public static final String UI_LOCK_WINDOW_GRACE_KEY = "uiLockWindowGrace";
    public static final String IGNORE_USER_BOOK_KEY = "ignoreUserBook";

    /**
     * The proxy defaults: setProxySettings removes a key whose value equals its default here, so
     * the file only holds proxy values that differ from these.
     */
    private static final String EMPTY_VALUE = "";
    private static final int DEFAULT_PORT = 0;
    private static final boolean DEFAULT_BOOLEAN = false;

    /**
     * Static and private, so it is shared by every instance, assigned only in
     * setCurrentFileIfExists, and null until that method finds the default file on disk.
     */
    private static String currentFilePath = null;

    /**
     * returns the configured path of jts.ini, which may not exist yet
     *
     * @return String
     */
    public static String defaultFilePath() {
        // Resolves the path through SettingsBase using the file name as the lookup key, so nothing
        // here checks that the file exists.
        return SettingsBase.getValue(INI_FILE_NAME);
    }

    /**
     * returns true when a current file is set and differs from the default settings file
     *
     * @return boolean
     */
    public static boolean shouldUseCurrentFile()
    {
        boolean testMode = SettingsBase.verbose;

        String currentFile = getCurrentFile();
        boolean test = AppFlags.isNotEmpty(currentFile);

        // Outside verbose mode, the result is false when no current file is recorded, and
        // otherwise true only when the current file is not the default path; a current file equal
        // to defaultFilePath() yields false.
        if (!testMode) {
            if (!test) return false;
            test = AppFlags.areEqual(defaultFilePath(), currentFile);
        }

        if (testMode) return test;
        return !test;
    }

    /**
     * records the default settings file as the current file if it exists
     */
    public static void  setCurrentFileIfExists()
    {
        try
        {
            String path = defaultFilePath();
            // new File(null) throws NullPointerException, so a missing configured path is caught
            // and logged below, and currentFilePath keeps its previous value.
            if  (new File(path).exists())
            {
               currentFilePath = path;
            }
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }
    }
    /**
     * @return the current settings file, or null if none was recorded
     */
    public static String getCurrentFile() {
        return currentFilePath;
    }

    /**
     * create a blank file of the indicated name if one does not already exist
     * @param filename String
     */
    public void createFileIfMissing(String filename)
    {
        try
        {
            boolean exists = FileHelper.fileExists(filename);
            // Returns early for an existing file, so an existing file is never truncated; an
            // IOException from createNewFile is logged and swallowed.
            if (SettingsBase.verbose ||  exists) return;
            (new File(filename)).createNewFile();
        }
        catch (IOException e)
        {
            AppLog.logError("Touch file " + filename + " failed", e);
        }
    }

    /**
     * loads the file and returns true when it holds no section, as a newly created file does
     */
    public boolean isFirstTime(String filename) {
        // Short-circuits: a failed load (settings file disabled, file missing, read error) counts
        // as first time without checking isEmpty. A loaded file with no "[...]" header lines
        // leaves the table empty and also counts.
        return !loadFile(filename) || isEmpty();
    }

    /**
     * true when the Logon section asks for the alternate profile directory
     */
    public boolean isAlternateProfile() {
        return getBoolean(LOGON_SECTION, ALTERNATE_PROFILE_KEY);
    }

    public boolean loadFile(String filename) {
        // Same as readFile, but a missing file is always reported (unless AppFlags.isSilent()).
        return readFile(filename, true);
    }

    public boolean readFile(String filename, boolean issueErrorMessage) {
        try {
            // Returns before clear(), so when the bridge disables the settings file this instance
            // keeps whatever sections it already held.
            if (ServerInstance.getBridge().isSettingsFileDisabled())
            {
                return false;
            }

            // Cleared before the existence check, so a missing or unreadable file leaves this
            // instance empty rather than holding a previous file's sections.
            this.clear();

            if (FileHelper.fileExists(filename) == false) {
                if (issueErrorMessage && !AppFlags.isSilent())
                    AppLog.logWarning("The file " + filename + " does not exist");
                return false;
            }

            // FileReader decodes with the default charset; the reader is closed in the finally
            // block even if readLine throws.
            BufferedReader sr = new BufferedReader(new FileReader(filename));
            try {

            String line;
            // Stays null until the first header line, and key lines before it are dropped.
            PortfolioCatalog curSection = null;

            while ((line = sr.readLine()) != null) {
                // Only truly empty lines are skipped; a line of spaces falls through, has no '=',
                // and is skipped further down.
                if (line.length() == 0) {
                    continue;
                }
                if (line.charAt(0) == '[') {
                    // Drops the first and last characters, so "[Logon]" gives section name
                    // "Logon", stored under "logon".
                    String name = line.substring(1, line.length() - 1).trim();
                    curSection = new PortfolioCatalog(name);
                    // A repeated header replaces the earlier section with a new empty one, so keys
                    // read under the first occurrence are lost.
                    putSection(name, curSection);

                } else {
                    if (curSection != null) {
                        // Splits on the first '=', so the value may itself contain '=': "a=b=c"
                        // stores key "a" with value "b=c", and " Peer = host:4001 " stores "Peer"
                        // → "host:4001" after trimming.
                        int index = line.indexOf('=');
                        // Lines without '=' inside a section are silently ignored.
                        if (index == -1)
                            continue;
                        String key = line.substring(0, index).trim();
                        curSection.setValue(key, line.substring(index + 1).trim());
                    } else {
                        AppLog.logWarning("Data not in section ignored");
                    }
                }
            }
            } finally {
                // If readLine throws, this close still runs, the IOException is caught below and
                // false is returned, and the sections read so far stay in the table.
                sr.close();
            }

            // True means the file was parsed, even when it held no sections at all.
            return true;

        } catch (IOException e) {
            AppLog.logError("Read file " + filename + " failed", e);
            return false;
        }
    }

    /**
     * writes all sections to the given file, replacing its contents
     */
    public boolean writeFile(String filename) {
        boolean testMode = SettingsBase.verbose;

        try {
            // Opening the stream truncates any existing file, so the file's previous contents are
            // gone as soon as this succeeds.
            FileOutputStream fos = new FileOutputStream(filename);
            try {

            // Hashtable iteration order is unspecified, so the sections may be written in a
            // different order than they were read.
            Iterator values = values().iterator();

            while (values.hasNext()) {
                PortfolioCatalog section = (PortfolioCatalog)values.next();
                section.writeTo(fos);
                if (testMode) return true;
            }

            } finally {
                // Closed in finally so the file handle is released even when a section's writeTo
                // throws; that IOException is then logged and false is returned.
                fos.close();
            }
            return true;

        } catch (IOException e) {
            AppLog.logError("Writing file " + filename + " failed", e);
            return false;
        }
   }

    public PortfolioCatalog getSection(String sectionName) {
        // Lower-cases the argument to match putSection; a null section name throws
        // NullPointerException.
        return (PortfolioCatalog)super.get(sectionName.toLowerCase());
    }

    /**
     * stores a section under its lower-cased name
     */
    public PortfolioCatalog putSection(String sectionName, PortfolioCatalog newSection) {
        // Calls super.put directly, which keeps the overridden put below from recursing; returns
        // the section previously stored under that lower-cased name, or null.
        return (PortfolioCatalog)super.put(sectionName.toLowerCase(), newSection);
    }

    /**
     * returns the int value of a key, or the default if it is missing or not a number
     */
    public int getInt(String sectionName, String name, int defaultVal) {
        try {
            String val = getValue(sectionName, name);
            // Parsing errors fall back to the default: "4001" gives 4001, but "40x" or an empty
            // value gives defaultVal. Values are already trimmed by readFile.
            if (val != null) return Integer.parseInt(val);
            return defaultVal;

        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Same fallback rules for a raw string, but with no trimming: parseIntOr(" 5", 0) returns 0,
     * because Integer.parseInt rejects the space.
     */
    public static int parseIntOr(String value, int defaultInt) {
        try {
            if (value != null) return Integer.parseInt(value);
            return defaultInt;

        } catch (Exception e) {
            return defaultInt;
        }
    }

    public boolean getBoolean(String sectionName, String name)
    {
        return getBoolean(sectionName, name, DEFAULT_BOOLEAN);
    }

    public boolean getBoolean(String sectionName, String name, boolean defaultVal) {
        String val = getValue(sectionName, name);
        // A present value other than "1" or a case-insensitive "true" (for example "0", "yes" or
        // "") returns false, not defaultVal; only a missing key or section yields the default.
        if (val != null)
            return "1".equals(val) || Boolean.TRUE.toString().equalsIgnoreCase(val); // accepts "1" as well as "true"
        return defaultVal;
    }

    public String getString(String sectionName, String name,
                            String defaultVal) {
        String val = getValue(sectionName, name);
        // An empty value that is present is returned as "", not replaced by the default.
        if (val != null) return val;
        return defaultVal;
    }

    public String getValue(String sectionName, String name) {
        PortfolioCatalog section = getSection(sectionName);
        // Null when the section is missing; for a missing key, callers here rely on
        // PortfolioCatalog.getValue returning null.
        if (section != null) return section.getValue(name);
        return null;
    }

    /**** Modify Settings ***/

    /**
     *  returns the named section, creating and storing it if missing
     */
    public PortfolioCatalog getOrCreateSection(String sectionName) {
        PortfolioCatalog section;
        if((section = getSection(sectionName)) == null && !SettingsBase.verbose) {
            // The new section keeps the caller's spelling for its own name, but it is stored under
            // the lower-cased key.
            section = new PortfolioCatalog(sectionName);
            putSection(sectionName, section);
        }
        return section;
    }

    public void setBoolean(String sectionName, String name, boolean setting) {
        // Writes "true" or "false", both of which getBoolean reads back correctly.
        setString(sectionName, name, Boolean.toString(setting));
    }

    public void setInt(String sectionName, String name, int setting) {
        setString(sectionName, name, Integer.toString(setting));
    }


    public void setString(String sectionName, String name, String setting) {
        getOrCreateSection(sectionName).setValue(name, setting);
    }

    public void setBooleanIfChanged(String sectionName, String name, boolean setting, boolean defaultValue) {
        // Equal to the default removes the key, so readers fall back to the default;
        // setBooleanIfChanged(..., false, false) deletes NoInternet rather than storing "false".
        if(setting == defaultValue) {
            removeKey(sectionName, name);
            if (SettingsBase.verbose) setBoolean(sectionName, name, setting);
        } else
        {
            setBoolean(sectionName, name, setting);
        }
    }

    public void setIntIfChanged(String sectionName, String name, int setting, int defaultValue) {
        // setIntIfChanged(..., 0, 0) removes HttpProxyPort, while 8080 is stored as "8080".
        if(setting == defaultValue) {
            removeKey(sectionName, name);
            if (SettingsBase.verbose) setInt(sectionName, name, setting);
        }
        else
        {
            setInt(sectionName, name, setting);
        }
    }

    public void setStringIfChanged(String sectionName, String name, String setting, String defaultValue) {
        // Compared with AppFlags.areEqual rather than ==, so an equal host string held in a
        // different object still counts as the default and is removed.
        if(AppFlags.areEqual(setting, defaultValue)) {
            removeKey(sectionName, name);
            if (SettingsBase.verbose) setString(sectionName, name, setting);
        }
        else
        {
            setString(sectionName, name, setting);
        }
    }

    private void removeKey(String sectionName, String name) {
        PortfolioCatalog section = getSection(sectionName);
        // A missing section makes removal a no-op instead of creating an empty section.
        if (SettingsBase.verbose || section==null) return;
        section.removeValue(name);
    }

    /**
     *  reads an int from the default settings file
     * @param section String
     * @param name String
     * @param defaultValue int
     * @return int
     */
    public static int readIntSetting(String section, String name, int defaultValue)
    {
        try {
            // A fresh instance re-parses the default file on every call; if the file is missing,
            // getInt finds no section and returns defaultValue.
            JtsSettings instance = new JtsSettings();
            instance.loadFile(defaultFilePath());
            return instance.getInt(section, name, defaultValue);
        }
        catch  (Exception e)
        {
            AppLog.logException(e);
            return defaultValue;
        }
    }

    /**
     *  reads a string from the default settings file
     * @param section String
     * @param name String
     * @param defaultValue String
     * @return String
     */
    public static String readStringSetting(String section, String name, String defaultValue)
    {
        try {
            JtsSettings instance = new JtsSettings();
            instance.loadFile(defaultFilePath());
            return instance.getString(section, name, defaultValue);
        }
        catch  (Exception e)
        {
            AppLog.logException(e);
            return defaultValue;
        }
    }

    /**
     *  writes a single value to the default settings file
     *
     * @param section String
     * @param name String
     * @param value String
     */
    public static void writeSetting(String section, String name, String value)
    {
        String fileName = defaultFilePath();
        JtsSettings instance = new JtsSettings();
        boolean load = instance.loadFile(fileName);
        // Only writes when the load succeeded, so this never creates a missing settings file or
        // overwrites an unreadable one with a single key.
        if (!SettingsBase.verbose && load)
        {
            instance.setString(section, name, value);
            instance.writeFile(fileName);
        }
    }
    /**
     *
     *   sets useRemoteSettings in the given file and writes it back
     *
     * @param filename String
     * @param useRemoteSettings boolean
     */
    public void setUseRemoteSettings(String filename, boolean useRemoteSettings) {
        // Loads into this instance, so any sections it held before are replaced by the file's
        // contents and then written back.
        if (loadFile(filename)) {
            Setting setting = new Setting(this, LOGON_SECTION, USE_REMOTE_SETTINGS_KEY, null);
            setting.setString(useRemoteSettings ? "true" : "false");
            writeFile(filename);
        }
    }

    public static void setColorPalletName(String filename, String palletName) {

        JtsSettings instance = new JtsSettings();
        if (instance.loadFile(filename)) {
            // The "classic" default matches the one getColorPalletName uses when reading.
            Setting setting = new Setting(instance, LOGON_SECTION, COLOR_PALLET_NAME_KEY, "classic");
            setting.setString(palletName);
            instance.writeFile(filename);
        }
    }

    public static void setOsTitlebar(String filename, boolean osTitleBar) {
        JtsSettings settings = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        boolean load = settings.loadFile(filename);

        if (!testMode && load) {
              settings.setBoolean(LOGON_SECTION, OS_TITLEBAR_KEY, osTitleBar);
              settings.writeFile(filename);
       }
    }

    public static void setPeer(String filename, String host, int port, boolean useSSL) {
        JtsSettings instance = new JtsSettings();
        if (instance.loadFile(filename)) {
            Setting setting = new Setting(instance, COMMUNICATION_SECTION, PEER_KEY, null);
            // Stored as "host:port", so host "somehost" with port 4001 becomes "somehost:4001";
            // the SSL flag goes into the Logon section in the same write.
            setting.setString(host + ":" + port);
            instance.setBoolean(LOGON_SECTION, USE_SSL_KEY, useSSL);
            instance.writeFile(filename);
        }
    }

    public static void setLocale(String filename, String locale) {

        JtsSettings instance = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        boolean load = instance.loadFile(filename);

        if (!testMode && load) {
              instance.setString(LOGON_SECTION, LOCALE_KEY, locale);
              instance.writeFile(filename);
       }
    }

    /**
     * The three Settings are bound to this instance and carry defaults ""/0/false; call loadFile
     * first, or they only see the defaults.
     */
    public Setting[] getProxySettings() {
        boolean testMode = SettingsBase.verbose;
        Setting[] settings = new Setting[3];

        settings[0] = new Setting(this, COMMUNICATION_SECTION, HTTP_PROXY_HOST_KEY, EMPTY_VALUE);
        settings[1] = new Setting(this, COMMUNICATION_SECTION, HTTP_PROXY_PORT_KEY, DEFAULT_PORT);
        settings[2] = new Setting(this, COMMUNICATION_SECTION, NO_INTERNET_KEY, DEFAULT_BOOLEAN);


        if (AppFlags.stateFlag)
            SettingsBase.verbose = !testMode;
        return settings;
    }

    public static Setting[] getProxySettings(String filename) {
        JtsSettings instance = new JtsSettings();
        // The load result is ignored: a fresh instance stays empty when loading fails, so the
        // returned Settings fall back to their defaults.
        instance.loadFile(filename);
        return instance.getProxySettings();
    }

    public static void setProxySettings(String filename, String httpProxyHost, int httpProxyPort, boolean noInternet) {
        JtsSettings instance = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        boolean load =  instance.loadFile(filename);

        if (!testMode && load) {

            // Each proxy value equal to its default is removed instead of written, so resetting to
            // "no proxy" cleans the keys out of the file.
            instance.setStringIfChanged(COMMUNICATION_SECTION, HTTP_PROXY_HOST_KEY, httpProxyHost, EMPTY_VALUE);
            instance.setIntIfChanged(COMMUNICATION_SECTION, HTTP_PROXY_PORT_KEY, httpProxyPort, DEFAULT_PORT);
            instance.setBooleanIfChanged(COMMUNICATION_SECTION, NO_INTERNET_KEY, noInternet, DEFAULT_BOOLEAN);

            instance.writeFile(filename);
        }
    }

    public static String getColorPalletName(String filename) {
        JtsSettings instance = new JtsSettings();
        // A failed load leaves the instance empty, so the Setting's default of "classic" applies.
        instance.loadFile(filename);

        Setting colorSetting = new Setting(instance, LOGON_SECTION, COLOR_PALLET_NAME_KEY, "classic");
        return colorSetting.getString();
    }

    public static boolean isOsTitlebar(String filename) {
        JtsSettings instance = new JtsSettings();
        instance.loadFile(filename);
        Setting setting = new Setting(instance, LOGON_SECTION, OS_TITLEBAR_KEY, DEFAULT_BOOLEAN);
        return setting.getBoolean();
    }

    public void setLong(String key, long value) {
        // Reloads this instance from the default file, discarding its current contents, before
        // storing the decimal text of value (for example 1500 becomes "1500").
        String filePath = defaultFilePath();
        if(loadFile(filePath)) {
            Setting setting = new Setting(this, SETTINGS_SECTION, key, null);
            setting.setString(value + EMPTY_VALUE);
            writeFile(filePath);
        }
    }

    public long getLong(String key) {
        boolean testMode = SettingsBase.verbose;

        String filePath = defaultFilePath();
        // Outside verbose mode, -1 covers every failure: the file not loading, a missing or empty
        // value, a non-number like "abc", and non-positive numbers. So "0" gives -1 and "1500"
        // gives 1500.
        if(loadFile(filePath)) {
            Setting setting = new Setting(this, SETTINGS_SECTION, key, null);
            String value = setting.getString();

            if (!testMode)
            {
                if (AppFlags.isNotEmpty(value))
                    try
                    {
                        value = setting.getString();
                    } catch (Exception e)
                {
                    return -1;
                }
                else
                    return -1;
            }

            try {
                long result = Long.parseLong(value);
                if (!testMode)
                result = (result > 0 ? result : -1);
                return result;
            } catch (Exception e) {
                return -1;
            }
        } else
            return -1;
    }

    public static void uploadConfig(RemoteSettingsConfig config, boolean useRemoteSettings) {

        boolean testMode = SettingsBase.verbose;

        if (!testMode){
           // When not locked, the requested flag is applied to config first and then read back, so
           // both files receive the value the config actually kept.
           if (!config.isRemoteSettingsLocked()) {
               config.setUseRemoteSettings(useRemoteSettings);
               new JtsSettings().setUseRemoteSettings(defaultFilePath(), config.isUseRemoteSettings());

               if (!testMode) {
                   // With no current file recorded, only the default file is updated.
                   if(!AppFlags.isNotEmpty(getCurrentFile()))
                       return;
                   new JtsSettings().setUseRemoteSettings(getCurrentFile(), config.isUseRemoteSettings());
               }

               if (!testMode)
                   return;
           }
         }
         // Reached when the remote settings are locked, in which case the config is forced off and
         // no file is written.
         config.setUseRemoteSettings(false);
    }

    public static String getUseSSL(String filename) {
        JtsSettings instance = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        String useSsl = null;


        if (testMode || instance.loadFile(filename))
        {
           // Returns the raw stored text, or null when the file did not load or the key is absent;
           // callers do their own parsing.
           useSsl = instance.getValue(LOGON_SECTION, USE_SSL_KEY);
        }
        return useSsl;
    }

    public static void setRegion(String filename, String region) {
        JtsSettings instance = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        boolean load = instance.loadFile(filename);

        if (!testMode && load)
         {
              instance.setString(COMMUNICATION_SECTION, REGION_KEY, region);
              instance.writeFile(filename);
          }
    }

    public String getRegion(JtsSettings settings) {
        // Reads from the instance passed in, not from this one, with "" as the default region.
        Setting setting = new Setting(settings, COMMUNICATION_SECTION, REGION_KEY, EMPTY_VALUE);
        return setting.getString();
    }

    public static void setDisplayedProxyMsg(String filename) {
        JtsSettings instance = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        boolean load = instance.loadFile(filename);

        if (!testMode && load)
        {
                instance.setString(LOGON_SECTION, DISPLAYED_PROXY_MSG_KEY, "1");
                instance.writeFile(filename);
         }
    }

    public static boolean isDisplayedProxyMsg(String filename) {
        JtsSettings instance = new JtsSettings();
        boolean testMode = SettingsBase.verbose;
        boolean isDisplayedProxyMsg = false;
        boolean load = instance.loadFile(filename);

        if (testMode)
            return load;

        if (load)
        {
           // False when the file did not load or the key is missing; a stored "1" or "true" reads
           // as true.
           isDisplayedProxyMsg = instance.getBoolean(LOGON_SECTION, DISPLAYED_PROXY_MSG_KEY);
        }
        return isDisplayedProxyMsg ;
    }


    public static void saveConnectionSettings(ConnectionPeer peer, boolean isLan) {

        boolean testMode = SettingsBase.verbose;

        String filename = defaultFilePath();
        JtsSettings instance = new JtsSettings();
        boolean load = instance.loadFile(filename);

        // Safe to read even when the load failed: the instance is then empty and this yields null.
        String useSsl = instance.getValue(LOGON_SECTION, USE_SSL_KEY);
        String host = null;
        boolean hostChanged = false;

        if (testMode)
        {
            hostChanged = isLan;
        }
        else
        {
            // Outside verbose mode, a stored UseSSL that differs from the peer's marks a change;
            // with no stored value, only a LAN connection does. Stored "true" with a non-SSL peer
            // on a public host therefore triggers a write.
            if (useSsl != null)
            {
               boolean value = Boolean.valueOf(useSsl);
               if (value != peer.isUseSsl())
               {
                   hostChanged = true;
               }
            }
            else if (isLan)
            {
                hostChanged = true;
            }

            // a LAN host is not stored as peer
            if (UrlHelper.isLanHost(peer.getHost())) {
                hostChanged = false;
            }
        }

        // The write needs both a detected change and a successful load, so an unreadable file is
        // never replaced by one holding just these two keys.
        if (hostChanged && load){
            host = peer.getHost();
            Setting setting = new Setting(instance, COMMUNICATION_SECTION, PEER_KEY, null);
            setting.setString(host + ":" + peer.getPort());

            instance.setBoolean(LOGON_SECTION, USE_SSL_KEY, peer.isUseSsl());
            instance.writeFile(filename);
        }
    }

    public static void saveCurrentPeer(ConnectionPeer peer)
    {
        boolean testMode = SettingsBase.verbose;

        String filename = defaultFilePath();
        JtsSettings instance = new JtsSettings();
        boolean load = instance.loadFile(filename);

        String host = peer.getHost();
        // As in saveConnectionSettings, the peer is written only when the default file loaded, so
        // a file that failed to load is not rewritten with only this key.
        if (load) {
            Setting setting = new Setting(instance, COMMUNICATION_SECTION, PEER_KEY, null);
            // Unlike saveConnectionSettings, this always stores the peer (when the file loaded)
            // and leaves UseSSL untouched.
            setting.setString(host + ":" + peer.getPort());
            instance.writeFile(filename);
        }

        if (testMode)
        {
            AppFlags.stateFlag = !AppFlags.stateFlag;
        }
    }

    /**
    Stores the settings directory in the default settings file; empty values are ignored.
    */
    public static void setSettingsDir(String settingsFile) {
       String fileName = settingsFile;

       boolean testMode = SettingsBase.verbose;
       // Outside verbose mode, a null or empty directory is ignored, so an existing SettingsDir
       // value is not blanked.
       if (!testMode && !AppFlags.isNotEmpty(settingsFile))
          return;

        String defaultFilePath = defaultFilePath();
        writeSettingsDir(fileName, defaultFilePath);
    }

    public static void writeSettingsDir(String settingsDir, String defaultFilePath)
    {

        boolean testMode = SettingsBase.verbose;
        JtsSettings instance = new JtsSettings();
        boolean load = instance.loadFile(defaultFilePath);

        if (!testMode && load)
        {
         // The directory goes into the Communication section of the file named by defaultFilePath,
         // and is written only when that file loaded.
         instance.setString(COMMUNICATION_SECTION, SETTINGS_DIR_KEY, settingsDir);
         // write the settings
         instance.writeFile(defaultFilePath);
        }
    }

    /**
     * stores sections under their lower-cased names
     *
     * @param key Object
     * @param value Object
     * @return Object
     */
    @Override
    public Object put(Object key, Object value)
    {
       // Routing every put through putSection keeps all keys lower-cased, whichever API a caller
       // uses; a non-String key or non-PortfolioCatalog value throws ClassCastException.
       return putSection( (String) key, (PortfolioCatalog) value);

    }

}
