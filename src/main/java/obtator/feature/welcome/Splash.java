/*
 * Static front end to the single splash dialog and to the ad settings. createSplash builds the
 * dialog once, and the other synchronized methods pass progress, text and visibility to it, doing
 * nothing when no dialog exists outside test mode. closeSplash disposes it and stores the step
 * count reached. Text from other code paths can be queued through postMessage, which wraps it in a
 * SplashTextTask for AppFlags.invokeLater. runWithSplash runs work on its own thread while the
 * calling thread keeps the bar moving, and getConfigDir builds the profile directory where the ad
 * files are kept.
 */
package obtator.feature.welcome;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.Launcher;

import obtator.belvalio.SettingsBase;
import obtator.ji18n.Language2;
import obtator.belvalio.JtsSettings;
import obtator.veldaren.EventPump;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.jutils.ManagedAccount;

public class Splash
{
    public static final String TRY_TOOL_PROPERTY = "try_trading_tool";
    public static final int MAX_WAIT_SECONDS = 60;

    public static SplashScreen getSplash()
    {
        return splash;
    }

    private Splash()
    {
    }

    /**
     * Has no effect while a splash exists, so the first call's frame, step count and configKey
     * win. profileName is set before the dialog is built because its constructor reads the ad
     * settings, whose file path comes from getConfigDir().
     */
    public static synchronized void createSplash(final JFrame mainFrame, int maxSteps, String configKey)
    {
        SplashScreen sp = splash;
        boolean testMode = Splash.testMode;
        if ( !testMode )
        {
            if ( sp != null )
                return;
            AppLog.info( SplashScreen.LOG_PREFIX + "Creating screen with " + maxSteps + " steps" );
            profileName = configKey;
            sp = new SplashScreen( mainFrame, maxSteps );
        }
        splash = sp;
    }

    /**
     * The text appears only when the queued SplashTextTask runs; if the splash has been closed by
     * then, showMessage drops it.
     */
    public static synchronized void postMessage( final String key, final String message )
    {
        AppFlags.invokeLater( new SplashTextTask( key, message ) );
    }

    /**
     * Puts message on the status line, makes the dialog visible, then shows the translation of key
     * as the step text.
     */
    private static synchronized void showMessage( final String key, final String message )
    {
        boolean testMode = Splash.testMode;
        SplashScreen sp = splash;
        if ( !testMode )
        {
            if ( sp == null )
                return;
            splash.setStatus( message );
            splash.setVisible( true );
            sp = splash;
        }
        sp.setStepText( Language2.getString( key ) );
    }

    /**
     * Shows the dialog again only when isHidden() reports a hide from the hide button; a dialog
     * that is already visible is left alone.
     */
    public static synchronized void bringToFront()
    {
        boolean testMode = Splash.testMode;
        SplashScreen sp = splash;
        if ( testMode || ( sp != null ) )
        {
            sp = splash;
            if ( testMode || sp.isHidden() )
            {
                sp = splash;
                sp.showSplash();
            }
        }
    }

    /**
     * Hides the dialog and resets the bar to step 0 of 40. It does not set the hidden flag, so
     * bringToFront will not show it again afterwards.
     */
    public static synchronized void hideSplash()
    {
        SplashScreen sp = splash;
        if ( !Splash.testMode )
        {
            if ( sp == null )
                return;
            splash.setVisible( false );
            sp = splash;
        }
        sp.resetProgress();
    }

    /**
     * dispose() also hides the owning frame outside test mode. The step count is stored under
     * "Logon"/"Steps", and the reference is then cleared so a later createSplash can build a new
     * dialog.
     */
    public static synchronized void closeSplash()
    {
        SplashScreen sp = splash;
        boolean testMode = Splash.testMode;
        if ( testMode || ( sp != null ) )
        {
            sp = splash;
            sp.dispose();
            AppLog.info( SplashScreen.LOG_PREFIX + "Closing screen and saving " +
                      splash.getStepCount() + " steps" );
            JtsSettings.writeSetting(
                 "Logon",
                 "Steps",
                 Integer.toString( splash.getStepCount() ) );
            splash = null;
        }
    }

    /**
     * runWithSplash refreshes this often. SplashScreen.advance ignores steps less than 200 ms
     * apart, so the 7th poll (210 ms) is the first to move the bar.
     */
    private static final int POLL_INTERVAL_MS = 30;

    /**
     * Advances one step without changing the step text.
     */
    public static void refresh()
    {
        setStatus( null );
    }

    /**
     * Advances the bar and then, when title is not null, shows the translation of title, which is
     * a message key rather than display text.
     */
    public static synchronized void setStatus( final String title )
    {
        boolean testMode = Splash.testMode;
        SplashScreen sp = splash;
        if ( testMode || (sp != null) )
        {
            sp = splash;
            if ( !testMode )
            {
                sp.advance();
                if ( title == null )
                    return;
                sp = splash;
            }
            sp.setStepText( Language2.getString( title ) );
        }
    }

    /**
     * Shows text as given, untranslated; noLog only keeps the text out of the log.
     */
    public static synchronized void showText( String text, boolean noLog )
    {
        if ( (splash != null) && (text != null) )
        {
            splash.setStepText( text, noLog );
        }
    }

    /**
     * Does not hold the Splash lock while waiting, so the worker may call synchronized Splash
     * methods during the run.
     */
    public static void runWithSplash( String message, Runnable runnable )
    {
        final boolean testMode = Splash.testMode;
        try
        {
            // When no splash exists, the runnable is not run at all.
            final SplashScreen sp = splash;
            if ( sp != null )
            {
                if ( message != null )
                    sp.setStepText( Language2.getString( message ) );
                // The worker runs on its own thread, and this method returns only once that thread
                // has ended. Exceptions thrown inside the worker stay on the worker thread; only
                // failures here are logged.
                final Thread workerThread = new ManagedAccount( runnable, "Splash" );
                workerThread.start();
                // keep the splash moving until the worker has finished
                for ( ; workerThread.isAlive(); )
                {
                    refresh();
                    if ( testMode )
                        break;
                    // Pumping events by hand when called on the event dispatch thread keeps the
                    // dialog repainting while that thread waits in this loop.
                    boolean iEDT = SwingUtilities.isEventDispatchThread();
                    if ( testMode || iEDT )
                    {
                        processEvents();
                    }
                    AppFlags.sleep( POLL_INTERVAL_MS );
                    if ( testMode )
                        break;
                }
            }
        }
        catch( Exception e )
        {
            AppLog.logException( e );
        }
    }

    private static boolean errorLogged;
    /**
     * Logs only the first failure, since a failure could otherwise repeat every 30 ms poll.
     */
    public static void processEvents()
    {
        try
        {
            EventPump.pumpEvents();
        }
        catch( Exception e )
        {
            if ( !testMode && !errorLogged )
            {
                AppLog.logException( e );
                errorLogged = true;
            }
        }
    }

    private static AdLocator adSettings;
    /**
     * Lazily creates one AdLocator; the lock stops two threads from loading it twice. Its file
     * path depends on the profile name current at the first call.
     */
    public synchronized static AdSettings getAdSettings()
    {
        if ( !testMode && (adSettings == null) )
        {
            adSettings = new AdLocator();
        }
        return adSettings;
    }

    /**
     * Writes only when the settings have already been created.
     */
    public static void saveAdSettings()
    {
        if ( testMode || (adSettings != null) )
            adSettings.save();
    }

    /**
     * Gives the SettingsBase current value, a separator, the resolved profile directory, and a
     * trailing separator, so callers can append a file name directly.
     */
    public static String getConfigDir()
    {
        final String dirName = AppFlags.resolveDirName( profileName, usesAlternateProfile() );
        return SettingsBase.getCurrentValue() + File.separator +
                dirName +
                File.separator;
    }

    private static boolean usesAlternateProfile()
    {
        return Launcher.getInstance().getSettings().isAlternateProfile();
    }

    static void showMessageFromTask( final String key, final String message )
    {
        showMessage( key, message );
    }

    /**
     * The one dialog; null before createSplash and after closeSplash.
     */
    private static SplashScreen splash;

    private static String profileName;

    public static boolean testMode;
}
