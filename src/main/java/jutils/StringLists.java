package jutils;

import java.util.ArrayList;
import java.util.List;

/** Lists of texts. */
public class StringLists {
    /** The trimmed parts of the text between the separators; empty parts are left out. */
    public static List split(String text, String separator) {
        List parts = new ArrayList();
        if (text == null)
            return parts;
        String[] pieces = StringUtils.split(text, separator);
        for (int i = 0; i < pieces.length; i++) {
            String p = pieces[i].trim();
            if (p.length() > 0)
                parts.add(p);
        }
        return parts;
    }
}
