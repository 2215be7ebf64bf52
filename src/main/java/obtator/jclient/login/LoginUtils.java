package obtator.jclient.login;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import jutils.ExceptionHandler;

import obtator.belvalio.JtsSettings;
import obtator.ji18n.LocaleUtil;
import obtator.jconnection.MessageLog;
import obtator.jutils.AppLog;

/**
 * Start-up steps shared by the entry points: logging, settings file defaults and the login
 * options read from the command line and the settings file.
 */
public class LoginUtils {
    /**
     * Written to a new settings file, so a first start tries a server on this machine.
     */
    private static final String DEFAULT_PEER = "localhost:4000";
    private static final String USER_NAME_KEY = "username";
    private static final String PAPER_KEY = "paper";
    private static final String LOCALE_KEY = "Locale";
    private static final String PEER_PARAM = "peer";

    private LoginUtils() {
    }

    public static void init() {
        ExceptionHandler.install();
    }

    public static void setThreadName(String name) {
        Thread.currentThread().setName(name);
    }

    /**
     * The argument lists one or more directories, separated like a path.
     */
    public static UserInfo[] parseUserInfos(String dirs) {
        ArrayList infos = new ArrayList();
        StringTokenizer st = new StringTokenizer(dirs, File.pathSeparator);
        while (st.hasMoreTokens()) {
            String dir = st.nextToken().trim();
            if (dir.length() > 0)
                infos.add(new UserInfo(dir));
        }
        return (UserInfo[]) infos.toArray(new UserInfo[infos.size()]);
    }

    /**
     * Creates the directory if it is missing.
     */
    public static void setJtsDir(LoginSettings loginSettings, String jtsDir) {
        new File(jtsDir).mkdirs();
        loginSettings.setValue(jtsDir);
    }

    /**
     * Creates the log file if it is missing. False when it cannot be written.
     */
    public static boolean initLogFile(String path) {
        File file = new File(path);
        try {
            file.createNewFile();
        } catch (IOException e) {
            return false;
        }
        return file.canWrite();
    }

    public static void logStartup(String appName, boolean logFileOk) {
        AppLog.info(appName + " starting: java " + System.getProperty("java.version") + ", " + System.getProperty("os.name"));
        if (!logFileOk)
            AppLog.error("Log file could not be created");
    }

    public static void initLogDir(String jtsDir) {
        MessageLog.rotateLogs(jtsDir);
    }

    /**
     * True for "name=..." and for a plain argument "name".
     */
    public static boolean hasParam(Properties params, String name) {
        return params.containsKey(name) || params.containsValue(name);
    }

    /**
     * A new settings file gets the default server; the connection settings then come from the
     * file.
     */
    public static void initSettings(DefaultLoginSettings loginSettings, JtsSettings jtsSettings, boolean firstTime) {
        if (firstTime) {
            jtsSettings.setString(JtsSettings.COMMUNICATION_SECTION, JtsSettings.PEER_KEY, DEFAULT_PEER);
            jtsSettings.writeFile(JtsSettings.defaultFilePath());
        }
        JtsSettings.setCurrentFileIfExists();
        loginSettings.getConnectionSettings().setServer(jtsSettings.getString(JtsSettings.COMMUNICATION_SECTION, JtsSettings.PEER_KEY, null));
    }

    /**
     * The user name to fill in and whether to log in to paper trading; the command line wins over
     * the Logon section.
     */
    public static Properties createLoginOptions(DefaultLoginSettings loginSettings, Properties params, JtsSettings jtsSettings) {
        Properties options = new Properties();
        String userName = params.getProperty(USER_NAME_KEY, jtsSettings.getString(JtsSettings.LOGON_SECTION, USER_NAME_KEY, ""));
        options.setProperty(USER_NAME_KEY, userName);
        boolean paper = hasParam(params, PAPER_KEY) || jtsSettings.getBoolean(JtsSettings.LOGON_SECTION, PAPER_KEY);
        options.setProperty(PAPER_KEY, String.valueOf(paper));
        return options;
    }

    /**
     * The locale comes from the command line or the Logon section and must be set before the
     * language bundles load.
     */
    public static void applyStartupOptions(DefaultLoginSettings loginSettings, boolean firstTime, JtsSettings jtsSettings, Properties params) {
        if (firstTime)
            AppLog.info("New settings file " + JtsSettings.defaultFilePath());
        loginSettings.setNewUser(firstTime);
        String locale = params.getProperty("locale", jtsSettings.getString(JtsSettings.LOGON_SECTION, LOCALE_KEY, null));
        if (locale != null)
            System.setProperty(LocaleUtil.localeProperty, locale);
    }

    public static String readServer(Properties params, JtsSettings jtsSettings) {
        return params.getProperty(PEER_PARAM, jtsSettings.getString(JtsSettings.COMMUNICATION_SECTION, JtsSettings.PEER_KEY, null));
    }

    /**
     * Records the directory of the first user in the settings file when it changed.
     */
    public static void applyUserInfos(DefaultLoginSettings loginSettings, UserInfo[] userInfos, JtsSettings jtsSettings) {
        String dir = userInfos[0].getDir();
        if (!dir.equals(jtsSettings.getValue(JtsSettings.COMMUNICATION_SECTION, JtsSettings.SETTINGS_DIR_KEY))) {
            jtsSettings.setString(JtsSettings.COMMUNICATION_SECTION, JtsSettings.SETTINGS_DIR_KEY, dir);
            jtsSettings.writeFile(JtsSettings.defaultFilePath());
        }
    }

    public static LoginModel createLoginModel(DefaultLoginSettings loginSettings, JtsSettings jtsSettings) {
        return new LoginModel(loginSettings, loginSettings.getLoginOptions().getProperty(USER_NAME_KEY, ""));
    }

    public static boolean isPaperTrading(DefaultLoginSettings loginSettings, JtsSettings jtsSettings) {
        return Boolean.valueOf(loginSettings.getLoginOptions().getProperty(PAPER_KEY)).booleanValue();
    }
}
