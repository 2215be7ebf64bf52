/*
 * Holds no page values; createDefault just returns a new, empty instance.
 */
package belvalio;

import jxmlable.DontObfuscate;

/**
 * Page settings for printing tables.
 */
public class PrintPageSettings implements DontObfuscate {

    public PrintPageSettings() {
    }

    public static PrintPageSettings createDefault() {
        return new PrintPageSettings();
    }
}
