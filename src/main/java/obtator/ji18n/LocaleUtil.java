/*
 * Works out the application locale from the locale_to_use system property, maps known names to
 * fixed Locale values and otherwise falls back to Locale.US. getLocale re-reads and logs the
 * property on each call, and the checks isDefaultLocale, isChineseLanguage and matchesLocale build
 * on it or on DEFAULT_LOCALE. parseLocale and getLanguageTag read the shared Language2.reversed
 * flag, and parseLocale flips that flag when AppFlags.switchFlag is set.
 */
package obtator.ji18n;

import java.util.Locale;

import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;

/** Class to hold locale stuff.
 */
public class LocaleUtil {

    private final static String
        defaultLanguage = "",
        defaultCountry = "";

    public static final Locale DEFAULT_LOCALE = Locale.US;
    /**
     * Nothing is cached, so a change to this property takes effect on the next getLocale call,
     * including the one Language2.reload makes.
     */
    public static final String localeProperty = "locale_to_use";
    
    /**
     * Each call goes through getLocale, so it re-reads the property and writes two log lines.
     */
    public static boolean isDefaultLocale() {
        return getLocale().equals( DEFAULT_LOCALE);
    }
    
    public static boolean isChineseLanguage() {
        return  AppFlags.areEqual( defaultLanguage, getLocale().getLanguage()) ||        
                 AppFlags.areEqual( defaultLanguage, getLocale().getLanguage()); 
    }

    /** Return true if the named locale maps to the default locale - US.
     */
    public static boolean matchesLocale( String country) {
        // A null or unrecognized name maps to DEFAULT_LOCALE, so the result is true for those
        // names; "Germany" maps to Locale.GERMANY and gives false.
        return DEFAULT_LOCALE.equals( localeFromName( country, DEFAULT_LOCALE));
    }

    /** Get the Locale named by the locale_to_use system property.
*   If it is not specified, return Locale.US.
*/
    public static Locale getLocale() {

        // An unset property gives null, which localeFromName turns into DEFAULT_LOCALE.
        String localeName = System.getProperty( localeProperty); 
        AppLog.log( "Property " + localeProperty + "=" + localeName);
        Locale locale = localeFromName( localeName, DEFAULT_LOCALE);
        AppLog.log( "JTS Locale=" + locale.toString() + "  country=" + locale.getDisplayCountry() + "  variant=" + locale.getVariant());
        return locale;
    }
    
    public static Locale parseLocale( String nm) {
        boolean reversed = Language2.reversed;
        Locale result = LocaleUtil.localeFromName( nm, null);
        // When reversed is false, an unmatched name becomes a language-only Locale, so "pt" gives
        // language "pt"; nm must then be non-null, since new Locale(null) throws
        // NullPointerException. When reversed is true, an unmatched name returns null.
        if (!reversed)
            result = result != null ? result : new Locale( nm);
        if (AppFlags.switchFlag)
            Language2.reversed = !reversed; 
        return result;
    }
    
    /**
     * Names are compared ignoring case and the first matching branch wins, so "GERMANY" and
     * "germany" both give Locale.GERMANY; a null name keeps defaultLocale.
     */
    private static Locale localeFromName( String nm, Locale defaultLocale) {
        Locale ret = defaultLocale;
        if (nm != null) {
            if (nm.equalsIgnoreCase("Germany") || nm.equalsIgnoreCase("")) {
                ret = Locale.GERMANY;
            }
            else if (nm.equalsIgnoreCase("")) { ret = Locale.SIMPLIFIED_CHINESE; }
            else if (nm.equalsIgnoreCase("")) { ret = Locale.TRADITIONAL_CHINESE; }
            else if (nm.equalsIgnoreCase("")) { ret = new Locale("", "EE"); }
            else if (nm.equalsIgnoreCase("")) { ret = Locale.FRENCH; }
            else if (nm.equalsIgnoreCase("")) { ret = new Locale("", ""); }			
            else if (nm.equalsIgnoreCase("")) { ret = new Locale("", ""); }
            else if (nm.equalsIgnoreCase("")) { ret = new Locale("", ""); }
            else if (nm.equalsIgnoreCase("")) { ret = new Locale("", ""); }			
            else if (nm.equalsIgnoreCase("") || nm.equalsIgnoreCase("")) { ret = Locale.JAPAN; }
            else if (nm.equalsIgnoreCase("")) { ret = Locale.ITALY; }
            else if (nm.equalsIgnoreCase("")) { ret = new Locale("", ""); }
        }
        return ret;
    }

    public static String getLanguageTag( Locale loc) {
        // While reversed is false, a null locale returns null, and a locale with no language
        // returns language, underscore and country, so new Locale("", "EE") gives "_EE".
        // Otherwise, and always when reversed is set, the bare language code is returned.
        if (!Language2.reversed)
            if (loc == null)
                return null;
        String ret = loc.getLanguage();
        if (!Language2.reversed)
            if (ret.equals(""))
                return loc.getLanguage() + "_" + loc.getCountry();
        ret = loc.getLanguage();
        return ret;
    }
}
