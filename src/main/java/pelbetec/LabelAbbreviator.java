/*
 * Shortens labels by replacing listed whole words with short forms or removing them, using a
 * static word table. abbreviate returns labels untouched outside the default locale; otherwise it
 * checks each table word's first occurrence for word boundaries, hands a boundary-clean match to
 * StringUtils.replace, and finally trims and capitalises a result that changed.
 */
package pelbetec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jutils.StringUtils;

import obtator.ji18n.LocaleUtil;

/**
 * Abbreviates common words in labels.
 */
public class LabelAbbreviator {

    /**
     * Raw HashMap keyed by the word to find; its iteration order is unspecified, so words are
     * tried in no fixed order.
     */
    protected static final Map abbreviations = new HashMap();

    static {
        abbreviations.put("Option", "Opt");
        // An empty value deletes the word, leaving its surrounding spaces for the final trim.
        abbreviations.put("Add", "");
        abbreviations.put("Attach", "");
        abbreviations.put("Limit", "Lmt");
        abbreviations.put("Market", "Mkt");
        abbreviations.put("Show", "");
        abbreviations.put("View", "");
        abbreviations.put("Window", "");
        abbreviations.put("windows", "");
    }

    public static String abbreviate(String label) {
        if (LocaleUtil.isDefaultLocale() == false || label == null || label.length() == 0) {
            return label;
        }

        String result = label;

        for (Iterator iter = abbreviations.keySet().iterator(); iter.hasNext();) {
            String entry = (String) iter.next();
            // Only the first occurrence is tested for boundaries; if it fails, later whole-word
            // occurrences of the same entry are not considered.
            int pos = result.indexOf(entry);

            if (pos <= -1) {
                // not found
                continue;
            }

            // find the character before match and ensure it's a space or top/bottom
            // so that "Shown" won't match "Show" :
            char before = ( (pos == 0)
                    ? 0
                    : result.charAt(pos - 1));
            char after = ( (pos + entry.length() == result.length())
                    ? 0
                    : result.charAt(pos + entry.length()));

            // A character value of 0 marks the start or end of the string. Example: in "Limit
            // Order", "Limit" at 0 has before 0 and after ' ', so it passes and is sent to replace
            // with "Lmt".
            if ( (before != '\0' && before != ' ') || (after != '\0' && after != ' ')) {
                continue;
            }

            String abbr = (String) abbreviations.get(entry);
            result = StringUtils.replace(result, entry, abbr);
        }

        // Labels that came through unchanged skip trimming, so their own leading spaces survive.
        // Example: if removal leaves " list", trim gives "list" and capitalisation "List".
        if (result.equals(label) == false) {
            result = result.trim();
            if (result.length() > 0 && Character.isUpperCase(result.charAt(0)) == false) {
                result = Character.toUpperCase(result.charAt(0)) + result.substring(1, result.length());
            }
        }

        return result;
    }
}
