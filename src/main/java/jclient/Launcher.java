/*
 * Starts the client. start builds the login settings from app flags, the command line and the
 * stored settings file, opens the day's log, and stores the result as the shared LaunchContext
 * that getInstance returns. main then creates the login model and hands a LaunchTask to the Swing
 * event thread. start runs in a fixed order: the log directory is set before settings are read,
 * debug flags before login options, and communication settings before user infos. Some failures
 * end the process through System.exit rather than an exception.
 */
package jclient;

import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import jxmlable.DontObfuscate;
import obtator.download.DownloadManager;
import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginSettings;
import obtator.jclient.login.LoginUtils;
import obtator.jclient.login.UserInfo;
import obtator.ji18n.Language2;
import obtator.belvalio.JtsSettings;
import obtator.belvalio.Setting;
import obtator.belvalio.SettingsBase;
import obtator.veldaren.plaf.JtsLookAndFeel;
import obtator.veldaren.plaf.Themes;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.jutils.ArgParser;
import obtator.jutils.DayTracker;
import obtator.jutils.FileUtils;
import obtator.jutils.MessageDialogs;

public class Launcher implements DontObfuscate {
    /**
     * Set only at the end of start, so getInstance returns null until start has finished.
     */
    private static LaunchContext loginContext;
	private static final String PACING_SECTION = "Pacing";
	private static final String SERVICE_DEBUG_KEY = "ServiceDebug";
	private static final String DEEP_DATA_DEBUG_KEY = "DeepDataDebug";
	private static final String HISTOGRAM_DEBUG_KEY = "HistogramDebug";
	private static final String HMDS_DEBUG_KEY = "HmdsDebug";
	private static final String OUT_OF_BAND_DEBUG_KEY = "OutOfBandDebug";
	private static final String USE_ANOTHER_ENCRYPTION_KEY = "UseAnotherEncryption";
	private static final String USE_REMOTE_SETTINGS_KEY = "useRemoteSettings";
	private static final String MSGS_PER_SLICE_KEY = "MsgsPerSlice";
	private static final String TIME_SLICE_KEY = "TimeSlice";
	private static final String DELAYED_DIRECT_ROUTE_KEY = "delayedDirectRoute";
    
public static LaunchContext getInstance() {
    return loginContext;
    }

public static LaunchContext start( String[] rawArgs) {
    LoginUtils.init();
    DefaultLoginSettings loginSettings = createLoginModel();
    LoginUtils.setThreadName("JTS-Main");
    final Properties params = ArgParser.parse(rawArgs, "param");  
    // The user infos come from the param1 property, and the first one's directory becomes the log
    // directory.
    UserInfo[] userInfos = LoginUtils.parseUserInfos(params.getProperty("param1"));
    logJtsDir(loginSettings, userInfos[0].getDir());
    
    JtsSettings jtsSettings = createSettings();
    // Whether the settings file is new is passed to initSettings and applyStartupOptions, and it
    // also decides whether the connection check below runs.
    boolean firstTimeSettings = jtsSettings.isFirstTime( JtsSettings.defaultFilePath() );

    applyDebugFlags( loginSettings, jtsSettings, params );
	LoginUtils.initSettings(loginSettings, jtsSettings, firstTimeSettings);
    loginSettings.setLoginOptions(LoginUtils.createLoginOptions(loginSettings, params, jtsSettings));
    LoginUtils.applyStartupOptions(loginSettings, firstTimeSettings, jtsSettings, params);     
    
    // A settings file that already existed but yields invalid connection settings shows an
    // information message and exits with status 0.
    if( !firstTimeSettings)
        if(!loginSettings.getConnectionSettings().isValid() ) {
        	MessageDialogs.showMessage(null, Language2.get("LoginFrame_Inf_3"), JOptionPane.INFORMATION_MESSAGE, true);
            System.exit(0);

            }
                    
    applyCommunicationSettings( loginSettings, params, jtsSettings );   
    LoginUtils.applyUserInfos(loginSettings, userInfos, jtsSettings);
    // A language resource that failed to load ends the process with status 0 after the error is
    // logged, before the context is stored.
    if( !Language2.isLoaded() ) {
        AppLog.error("Error loading language resource file");
        System.exit(0);
    	}
    loginContext = new LaunchContext( loginSettings, jtsSettings, params);
    return loginContext;
    }

public static void main(String[] rawArgs) {
    // A missing argument exits with status 1.
    if (rawArgs.length < 1) {
        AppLog.error("Usage: java -cp <required jar files> " +
            Launcher.class.getName() + " <srcDir>");
        System.exit(1);
    	}
    final LaunchContext launchContext = start( rawArgs );
    // Runs after start, so the settings and log are in place; the login model and paper-trading
    // flag are computed on this thread, and only the UI work is queued on the Swing event thread.
    DownloadManager.init();  
    final LoginModel loginModel =
        LoginUtils.createLoginModel(launchContext.getLoginSettings(), launchContext.getSettings());
    final boolean paperTrading =
        LoginUtils.isPaperTrading(launchContext.getLoginSettings(), launchContext.getSettings());
    SwingUtilities.invokeLater(new LaunchTask(launchContext, loginModel, paperTrading));
}

public static void applyTheme() {
	Themes.setTheme( JtsSettings.getColorPalletName( JtsSettings.defaultFilePath() ) );
}

/**
 * The custom look and feel is tried first with the classic theme. Any Throwable falls back to the
 * platform look and feel, and a failure there is ignored, leaving Swing's current look and feel in
 * place.
 */
private static void initLookAndFeel() {
	// Make sure theme is applied before creating ui;
	applyTheme();
    try {
        MetalLookAndFeel.setCurrentTheme(Themes.getTheme("classic"));
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
    } catch (Throwable e) {
        try { 
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ignore) {
        	}
    	}
}

private static void applyCommunicationSettings( DefaultLoginSettings loginSettings, Properties params, JtsSettings jtsSettings ) {
	loginSettings.getConnectionSettings().setServer(LoginUtils.readServer(params,jtsSettings));
    loginSettings.getConnectionSettings().setUseSsl( jtsSettings.getBoolean("Logon","UseSSL") );
    // Steps defaults to 60 and both pacing values default to 0 when the settings file has no
    // entry.
    loginSettings.setSteps( jtsSettings.getInt( "Logon", "Steps", 60));
	loginSettings.setServiceDebug( jtsSettings.getBoolean("Communication", SERVICE_DEBUG_KEY) );
	loginSettings.setDeepDataDebug( jtsSettings.getBoolean("Communication", DEEP_DATA_DEBUG_KEY) );
	loginSettings.setHistogramDebug( jtsSettings.getBoolean("Communication", HISTOGRAM_DEBUG_KEY) );
	loginSettings.setHmdsDebug( jtsSettings.getBoolean("Communication", HMDS_DEBUG_KEY) );
	loginSettings.setOutOfBandDebug( jtsSettings.getBoolean("Communication", OUT_OF_BAND_DEBUG_KEY) );
	loginSettings.setUseAnotherEncryption( jtsSettings.getBoolean("Logon", USE_ANOTHER_ENCRYPTION_KEY) );
    loginSettings.setDelayedDirectRoute( jtsSettings.getBoolean("Communication", DELAYED_DIRECT_ROUTE_KEY) );
    // The time slice is read as an int and widened to long for the connection settings.
    loginSettings.getConnectionSettings().setTimeSlice( (long) jtsSettings.getInt(PACING_SECTION, TIME_SLICE_KEY, 0));
    loginSettings.getConnectionSettings().setMsgsPerSlice(jtsSettings.getInt(PACING_SECTION,MSGS_PER_SLICE_KEY,0));
    loginSettings.setUseRemoteSettings( jtsSettings.getBoolean("Logon",USE_REMOTE_SETTINGS_KEY) );
}

/**
 * Builds a fresh DefaultLoginSettings and applies app flags and then base settings to it.
 */
private static DefaultLoginSettings createLoginModel() {
    DefaultLoginSettings result = new DefaultLoginSettings();
    AppFlags.apply(result);
    SettingsBase.apply(result);
    return result;	
}

/**
 * Sets the directory on the login settings before opening the log there, so the first log line
 * records the directory.
 */
private static void logJtsDir(LoginSettings loginSettings, String jtsDir) {
    LoginUtils.setJtsDir(loginSettings, jtsDir);
    initLog(jtsDir);
    AppLog.log("Jts dir is " + jtsDir);
}

public static JtsSettings createSettings() {
    String fileName = JtsSettings.defaultFilePath();
    JtsSettings settings = new JtsSettings();
    // The file is created when missing, and each call returns a new settings object.
    settings.createFileIfMissing(fileName);
    return settings;
}

private static void applyDebugFlags( DefaultLoginSettings loginSettings, JtsSettings jtsSettings, Properties params ) {
	boolean debug = jtsSettings.getBoolean("Communication", "Debug", false);
	boolean internal = jtsSettings.getBoolean("Communication", "Internal", false);
	boolean beta = jtsSettings.getBoolean("Logon", "beta", false);
	boolean qa = jtsSettings.getBoolean("Logon", "qa", false);
	boolean admode = jtsSettings.getBoolean("Communication", "Admode", false);
	
	loginSettings.setDebug( debug );
	loginSettings.setInternal( internal );
	loginSettings.setAdmode( admode);
	// Beta ends up true when either the stored setting is true or a beta command line parameter is
	// present; qa below follows the same rule.
	loginSettings.setBeta( (beta) ? beta : LoginUtils.hasParam(params, "beta") ? true : false );
	loginSettings.setQa( (qa) ? qa : LoginUtils.hasParam(params, "qa") ? true : false );
	// Each UI lock value takes the command line parameter when it is non-empty, and otherwise the
	// UI section entry, whose default is empty.
	loginSettings.setParam( "uiLockCheckDelay", readSetting(params, "uiLockCheckDelay", new Setting(jtsSettings, "UI", "uiLockCheckDelay", "")) );
	loginSettings.setParam( "uiLockStartGrace", readSetting(params, "uiLockStartGrace", new Setting(jtsSettings, "UI", "uiLockStartGrace", "")) );
	loginSettings.setParam( "uiLockWindowGrace", readSetting(params, "uiLockWindowGrace", new Setting(jtsSettings, "UI", "uiLockWindowGrace", "")) );	
}

// A command line parameter wins over the stored setting
private static String readSetting( Properties params, String name, Setting defaultSetting ) {
	String value = params.getProperty( name);
	// For example, uiLockCheckDelay=500 on the command line yields "500"; with no such parameter
	// the stored UI value is used, and a null defaultSetting yields null.
	return (AppFlags.isEmpty( value )) ? (defaultSetting == null ? null : defaultSetting.getString()) : value;
}

private static void initLog(String jtsDir) {
    // Both fixed-name logs are deleted, and each day writes to its own log.<day>.txt file. That
    // file is opened, set as the app log, and followed by a startup entry and log directory setup.
    FileUtils.delete(AppFlags.combine(jtsDir, "log.txt"));
    FileUtils.delete(AppFlags.combine(jtsDir, "oldlog.txt"));
    String path = AppFlags.combine(jtsDir, "log." + DayTracker.getDay() + ".txt");
	boolean success = LoginUtils.initLogFile(path);
    AppLog.setFile(path);
	LoginUtils.logStartup("TWS", success);
	LoginUtils.initLogDir( jtsDir );
}

/**
 * Applies the theme and look and feel: the workstation's start and the gateway's (calrelor.GatewayStarter).
 */
public static void initUi() {
	initLookAndFeel();
}

}
