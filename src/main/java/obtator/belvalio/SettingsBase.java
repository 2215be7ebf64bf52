/*
 * Keeps one process-wide LoginSettings provider, which starts as a DefaultLoginSettings, and
 * forwards value reads, writes and comparisons to it. Because the provider is static, setProvider
 * or apply changes what every later call sees. The class also holds the static verbose flag that
 * Setting.setBoolean reads.
 */
package obtator.belvalio;

import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginSettings;
import obtator.jutils.AppFlags;

public class SettingsBase {

    /**
     * Shared by all callers, and replaced without any locking; getValue, setValue, getCurrentValue
     * and matchesValue all go through getProvider, so they follow the latest replacement.
     */
    private static LoginSettings provider = new DefaultLoginSettings();

    public static void setProvider( LoginSettings prov) {
        provider = prov;
    }

    /**
     * The given login settings answer file paths from now on.
     */
    public static void apply( LoginSettings prov) {
        setProvider( prov);
    }

    public static LoginSettings getProvider() {
        return provider;
    }

    public static boolean verbose;

    public static String getValue( String fileName) {
        return getProvider().getValue( fileName);
    }

    public static void setValue( String jtsDir) {
        getProvider().setValue( jtsDir);
    }

    public static String getCurrentValue() {
        return getProvider().getCurrentValue();
    }

    public static boolean matchesValue( String jtsDir) {
        return AppFlags.areEqual( AppFlags.normalize( getProvider().getCurrentValue()), AppFlags.normalize( jtsDir));
    }
}
