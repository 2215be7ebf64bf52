package jsecdef;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The long names of a security, one per language code, as the server sends them.
 */
public class LongNames {
    private final Map<String, String> names = new LinkedHashMap<String, String>();

    public void add(String language, String name) {
        names.put(language, name);
    }

    /**
     * The name in the user's language, else the first one given; null when there is none.
     */
    public String getText() {
        String name = names.get(Locale.getDefault().getLanguage());
        if (name == null && !names.isEmpty()) {
            name = names.values().iterator().next();
        }
        return name;
    }
}
