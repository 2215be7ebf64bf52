package obtator.ji18n;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import obtator.feature.configure.language.LanguageConfig;
import obtator.iserver.ServerInstance;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;

/** Class Language - localization interface
 *  get message tags from a resource bundle and
 *  display them in the current locale.
 */
public class Language2 {
    private static final String[] languageBundleNames = {"ji18n/Language_en_US.properties", "ji18n/Language_en.properties"};
    private static final String[] debugBundleNames = {"ji18n/Language_en.properties"};

    private static ResourceBundle primaryBundle;
    private static ResourceBundle fallbackBundle;

    protected static ResourceBundle getPrimaryBundle() {
        return primaryBundle;
    }

    static {
        load();
    }

    public static boolean reversed;

    /////////////////////////////////////////////////////////////////////
    // static functions
    /////////////////////////////////////////////////////////////////////

    // return true if cached bundle is present
    public static boolean hasBundle() {
        ResourceBundle bundle = primaryBundle;
        if (!reversed) {
            if (bundle != null)
                return true;
            bundle = fallbackBundle;
        }
        return bundle != null;
    }

    // return true if a language resource bundle was loaded
    public static boolean isLoaded() {
        return hasBundle();
    }

    // return the text of key, or the key itself if it is missing
    public static String get(String key) {
        return getString( key);
    }

    // load the language resource bundle
    public static void load() {
        Language2.loadBundles( false);
    }

    // reload the language resource bundle
    public static void reload() {
        Language2.loadBundles( true);
    }

    private static void loadBundles( boolean propagate) {
        try {
            Locale locale = LocaleUtil.getLocale();
            // Print locale to error log
            AppLog.log( "Locale=" + locale.toString() + "  country=" + locale.getDisplayCountry() + "  variant=" + locale.getVariant());
            Locale.setDefault( locale);
            
            ClassLoader cl = createClassLoader();

            fallbackBundle = ResourceBundle.getBundle( "obtator.ji18n.LauncherLanguage", locale, cl);
            try {
                primaryBundle = ResourceBundle.getBundle( "ji18n.Language", locale, cl);
            } catch (Exception e) {
                if (propagate)
                    throw e;
            }
            // Print locale to error log
            if (primaryBundle != null)
                AppLog.log( "  actual locale: " + primaryBundle.getLocale().toString());

        } catch (Exception e) {
            AppLog.logException( "Error loading language resource file", e);
        }
    }

    protected static ClassLoader createClassLoader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();

        if (!ServerInstance.getBridge().isServerMode() && !LanguageConfig.hasLanguageResources( cl))
            cl = LanguageConfig.withLanguageResources( cl);

        HashSet names = new HashSet( Arrays.asList( languageBundleNames));
        if (AppFlags.isDebugEnabled()) {
            AppLog.log( "Debug enabled, excluding additional language resources: " + Arrays.asList( debugBundleNames));
            names.addAll( Arrays.asList( debugBundleNames));
        }
        cl = FilteringClassLoader.createFilteredSet( names, cl);
        return cl;
    }
    /** Method getString
     *  Return the tag associated with key from the current resource bundle,
     *  or the key itself if it is missing.
     */
    public static String getString(String key) {
        try {
            return lookupString( key);
        }
        catch (MissingResourceException e) {
            AppLog.logError("Error: Language.getString() can't find tag " + key);
            	
            if (AppLog.isDevMode())
                throw e;  // propagate error during development
            
            AppLog.logDetail( e.toString());
            
            return key;
        }
    }

    /** Method getStringOrNull
*  Return the tag associated with key from the current resource bundle,
*  or null if it is missing.
*/
    public static String getStringOrNull(String key) {
        try {
            return lookupString( key);
        }
        catch (MissingResourceException e) {
        }

        return null;
    }

    public static String getStringOrKey(String key) {
        // do not be discriminating
        try {
            return lookupString( key);
        }
        catch (Exception e) {
        }

        return key != null ? key.replace('_', ' ') : key;
    }

    /** Method getFormattedString
     *  Return a formatted string using the tag from the Language resource bundle.
     */
public static String getFormattedString(String key, String[] pArgs) {
        return AppFlags.format( getString( key), pArgs);
}

// return true if bundle has key
public static boolean hasKey( String key) {
    if (primaryBundle != null) {
        // we know that i18n bundles extend PropertyResourceBundle
        if (((PropertyResourceBundle)primaryBundle).handleGetObject( key) != null)
            return true;
        try {
            primaryBundle.getString( key);
            return true;
        } catch (MissingResourceException e) {
            // ignore
        }
    }
    if (fallbackBundle != null) {
        if (((PropertyResourceBundle)fallbackBundle).handleGetObject( key) != null)
            return true;
        try {
            fallbackBundle.getString( key);
            return true;
        } catch (MissingResourceException e) {
            return false;
        }
    }
    return false;
}

protected static String lookupString( String key) {
    MissingResourceException e = null;
    if (primaryBundle != null) {
        try {
            return primaryBundle.getString( key);
        }
        catch (MissingResourceException ex) {
            e = ex;
        }
    }

    if (fallbackBundle != null) {
        try {
            return fallbackBundle.getString( key);
        }
        catch (MissingResourceException ex) {
            if (e == null)
                e = ex;
        }
    }

    if (e != null)
        throw e;

    Class m_class = Language2.class;
    throw new MissingResourceException( "Can't find resource for bundle " + m_class.getName() + ", key " + key, m_class.getName(), key);
}

}
