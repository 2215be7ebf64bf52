/*
 * On the first call, probes the class path once for each ISO language code Locale knows. It keeps
 * the codes whose bundle resource exists and caches them as an array for every later call.
 */
package feature.configure.language;

import java.util.ArrayList;
import java.util.Locale;

import ji18n.Language;

public class Languages {

    /**
     * Null until the first getAll; the method's lock keeps two threads from building it at once.
     */
    private static Language[] all;

    /** The languages the program ships a language bundle (ji18n/Language_xx.properties) for. */
    public static synchronized Language[] getAll() {
        if (all == null) {
            ArrayList found = new ArrayList();
            ClassLoader cl = Languages.class.getClassLoader();
            String[] codes = Locale.getISOLanguages();
            for (int i = 0; i < codes.length; i++) {
                if (cl.getResource("ji18n/Language_" + codes[i] + ".properties") != null) {
                    found.add(Language.fromCode(codes[i]));
                }
            }
            all = (Language[]) found.toArray(new Language[found.size()]);
        }
        return all;
    }
}
