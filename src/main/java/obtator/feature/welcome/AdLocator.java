/*
 * Keeps the welcome ad settings in a Properties file named by LOCATOR_KEY inside the directory
 * from Splash.getConfigDir(): which tool to advertise, which image to show, and when the ad was
 * last updated and displayed. The file is read once, when an instance is built, and every getter
 * and setter works on that in-memory copy; nothing reaches disk until save() runs. Times are
 * stored as decimal millisecond strings, and a missing one reads as Long.MAX_VALUE, which the due
 * checks treat as never recorded. The tool id resolves through the static TOOLS table, and the
 * image name resolves to a file in the same directory whose icon is cached once loaded.
 */
package obtator.feature.welcome;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.ImageIcon;

import obtator.jutils.AppLog;

public class AdLocator implements AdSettings
{
    public static final String LOCATOR_KEY = "ad.locator";
    public static final String IMAGE_KEY = "ad.image";
    public static final String TOOL_ID_KEY = "ad.tool.id";
    public static final String LAST_DISPLAY_TIME_KEY = "ad.last_display.time";
    public static final String LAST_UPDATE_TIME_KEY = "ad.last_update.time";

    /**
     * Day-level pattern, so two instants compare equal only when they fall on the same calendar
     * day in the default time zone; 23:59 and 00:01 of the next day give different strings.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat( "yyyyMMdd" );
    /**
     * Maps a tool id, as stored under TOOL_ID_KEY, to its descriptor; the lookup is
     * case-sensitive, and an id not listed here makes getTool() return null.
     */
    private static final HashMap TOOLS = new HashMap();
    static
    {
        // Each descriptor holds a title key and a description key that ToolDescriptor translates
        // when asked.
        TOOLS.put( "OptTrader", new ToolDescriptor( "Try_OptionTrader", "Starting_OptionTrader" ) );
        TOOLS.put( "FxTrader", new ToolDescriptor( "Try_FXTrader", "Starting_FXTrader" ) );
    }

    /**
     * Returns an empty Properties when the file is absent or cannot be read, so a first run starts
     * with no keys and both time getters return Long.MAX_VALUE.
     */
    private static Properties loadProperties()
    {
        Properties retVal = new Properties();
        // getConfigDir() ends with a separator, so appending the key gives a file inside that
        // directory.
        final File f = new File( Splash.getConfigDir() + LOCATOR_KEY );
        if( f.exists() )
        {
            try
            {
                // If load throws, the stream is still closed; the failure is only logged as a
                // warning.
                final InputStream in = new FileInputStream( f );
                try
                {
                    retVal.load( in );
                }
                finally
                {
                    in.close();
                }
            }
            catch( Exception e )
            {
                AppLog.warning( "Unable load ad locator: " + e.getMessage() );
            }
        }
        return retVal;
    }

    /**
     * Writes every current property, replacing the file's contents. If creating the missing file
     * fails, that is only logged and the write is still attempted, since FileOutputStream creates
     * the file itself; a failed write is logged and not rethrown, so callers cannot tell whether
     * it succeeded.
     */
    public void save()
    {
        File f = new File( Splash.getConfigDir() + LOCATOR_KEY );
        boolean exists = f.exists();
        if ( !Splash.testMode && !exists )
        {
            try
            {
                f.createNewFile();
            }
            catch( IOException e )
            {
                AppLog.error( "Unable create ad locator: " + e.getMessage() );
            }
        }
        try
        {
            OutputStream out = new FileOutputStream( f );
            try
            {
                properties.store( out, "store ad locator" );
            }
            finally
            {
                out.close();
            }
        }
        catch(Exception e)
        {
            AppLog.warning( "Unable store ad locator: " + e.getMessage() );
        }
    }

    /**
     * Null when no tool id is stored or when the stored id is not a TOOLS key.
     */
    public ToolDescriptor getTool()
    {
        return (ToolDescriptor)TOOLS.get(getToolId());
    }

    /**
     * Loads the icon only on the first call that finds a non-empty image name whose file exists,
     * then returns the cached one. Until then it returns null and checks again on every call, so
     * an image saved later is picked up.
     */
    public ImageIcon getIcon()
    {
        boolean testMode = Splash.testMode;
        final String image = getImage();
        File f = new File( Splash.getConfigDir() + image );
        if ( !testMode && (icon == null) )
        {
            if ( (image != null) && (image.length() > 0) && (f.exists()) )
            {
                icon = new ImageIcon( Splash.getConfigDir() + image );
            }
        }
        return icon;
    }

    public long getLastUpdateTime()
    {
        // Long.MAX_VALUE when the key is missing or its value does not parse.
        return parseTime( properties.getProperty( LAST_UPDATE_TIME_KEY ), Long.MAX_VALUE );
    }

    public long getLastDisplayTime()
    {
        return parseTime( properties.getProperty( LAST_DISPLAY_TIME_KEY ), Long.MAX_VALUE );
    }

    /**
     * Parses only when AppLog.isNotEmpty accepts s; otherwise it returns defaultTime. A value such
     * as "abc" makes parseLong throw, and the exception is logged before defaultTime is returned.
     */
    private long parseTime(final String s, long defaultTime)
    {
        long retVal = defaultTime;
        try
        {
            if ( Splash.testMode || AppLog.isNotEmpty( s ) )
                retVal = Long.parseLong( s );
        }
        catch( Exception e )
        {
            AppLog.logException( e );
        }
        return retVal;
    }

    public String getImage()
    {
        return properties.getProperty( IMAGE_KEY );
    }

    public String getToolId()
    {
        return properties.getProperty( TOOL_ID_KEY );
    }

    public void setImage(String image)
    {
        properties.setProperty( IMAGE_KEY, image );
    }

    public void setToolId(String toolId)
    {
        properties.setProperty( TOOL_ID_KEY, toolId );
    }

    public void setLastUpdateTime(long time)
    {
        properties.setProperty( LAST_UPDATE_TIME_KEY, String.valueOf(time) );
    }

    public void setLastDisplayTime(long time)
    {
        properties.setProperty( LAST_DISPLAY_TIME_KEY, String.valueOf(time) );
    }

    /**
     * With no stored time, Long.MAX_VALUE formats as a date far in the future, which never equals
     * today.
     */
    public boolean isUpdatedToday()
    {
        final Date last = new Date( getLastUpdateTime() );
        final Date today = new Date( System.currentTimeMillis() );
        return DATE_FORMAT.format(last).equals( DATE_FORMAT.format(today) );
    }

    /**
     * Outside test mode, an update is due when no time is stored. It is not due when the stored
     * time is now or later, or falls on today's date. Example: a time from yesterday evening is in
     * the past and on another day, so it is due. The 0 written by reset() is 1970, so it is due as
     * well.
     */
    public boolean isUpdateDue()
    {
        boolean retVal = true;
        boolean testMode = Splash.testMode;
        if ( testMode )
        {
            retVal = getLastUpdateTime() != Long.MAX_VALUE;
        }
        else if ( getLastUpdateTime() != Long.MAX_VALUE )
        {
            // not due when the time lies in the future or was already today
            if ( (getLastUpdateTime() >= System.currentTimeMillis()) || isUpdatedToday() )
            {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Same day comparison as isUpdatedToday, applied to the display time.
     */
    public boolean isDisplayedToday()
    {
        final Date last = new Date( getLastDisplayTime() );
        final Date today = new Date( System.currentTimeMillis() );
        return DATE_FORMAT.format(last).equals( DATE_FORMAT.format(today) );
    }

    /**
     * Same rules as isUpdateDue, applied to the display time; SplashScreen stores that time when
     * it shows the ad, which keeps the ad from showing twice on one day.
     */
    public boolean isDisplayDue()
    {
        boolean retVal = true;
        boolean testMode = Splash.testMode;
        if ( testMode )
        {
            retVal = getLastDisplayTime() != Long.MAX_VALUE;
        }
        else if ( getLastDisplayTime() != Long.MAX_VALUE )
        {
            // not due when the time lies in the future or was already today
            if ( (getLastDisplayTime() >= System.currentTimeMillis()) || isDisplayedToday() )
            {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Blanks the tool id and image and sets the update time to 0, so isUpdateDue() is true
     * afterwards; the display time is kept. The result is written to disk at once.
     */
    public void reset()
    {
        setToolId( "" );
        setImage( "" );
        setLastUpdateTime( 0 );
        save();
    }

    /**
     * Read from disk once per instance, at construction; later changes to the file are not seen,
     * and each instance holds its own copy.
     */
    private final Properties properties = loadProperties();
    /**
     * Null until an image file has been loaded by getIcon().
     */
    private ImageIcon icon;
}
