/*
 * Holds the eSignal feed's enabled flag, user name, password, host and port under the eSignal
 * section name. load builds an instance from the default ini file. store writes the five values
 * straight to the file at the default config path without building an instance, so an instance
 * already loaded keeps its old values.
 */
package rallero;

import belvalio.IniFile;

import obtator.belvalio.ConfigFileBase;

/**
 * Connection settings of the eSignal data feed, kept in the eSignal section of jts.ini.
 */
public class ESignalSettings {
    public static final String SECTION = "eSignal";

    private boolean enabled;
    private String userName;
    private String password;
    private String host;
    private int port;

    public ESignalSettings(boolean enabled, String userName, String password, String host, int port) {
        this.enabled = enabled;
        this.userName = userName;
        this.password = password;
        this.host = host;
        this.port = port;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only the enabled flag has a setter; the other four fields keep their constructor values.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /** Reads the settings from jts.ini; missing entries give a disabled feed. */
    public static ESignalSettings load() {
        IniFile ini = IniFile.getDefault();
        // Absent keys fall back to false, empty strings and port 0.
        return new ESignalSettings(ini.getBoolean(SECTION, "Enabled", false), ini.getString(SECTION, "UserName", ""),
                ini.getString(SECTION, "Password", ""), ini.getString(SECTION, "Host", ""),
                ini.getInt(SECTION, "Port", 0));
    }

    /** Writes the settings to jts.ini; a file that cannot be written throws. */
    public static void store(boolean enabled, String userName, String password, String host, int port) {
        String path = ConfigFileBase.getDefaultPath();
        IniFile ini = new IniFile();
        // The file is read into a new IniFile first, so the five entries are set on its current
        // contents.
        ini.read(path);
        ini.setBoolean(SECTION, "Enabled", enabled);
        ini.setString(SECTION, "UserName", userName);
        ini.setString(SECTION, "Password", password);
        ini.setString(SECTION, "Host", host);
        ini.setInt(SECTION, "Port", port);
        // A false return from save becomes an IllegalStateException naming the path.
        if (!ini.save(path)) {
            throw new IllegalStateException("Cannot write " + path);
        }
    }
}
