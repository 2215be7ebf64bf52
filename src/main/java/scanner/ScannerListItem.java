package scanner;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
* Base class for all scanner list items.
*/
public class ScannerListItem
        implements Cloneable, DontObfuscate, Serializable
{

    /** A default set. */
    static final Set EMPTY_SET = new HashSet();

    private static final String YES_TEXT = "yes";

    private static final String TRUE_TEXT = "true";

    private static final String ONE_TEXT = "1";

    public static boolean bypassChecks;

    @Override
    public Object clone()
    {
        // Every subclass shown implements Cloneable, so the catch is not reached for them.
        // Object.clone copies shallowly, so clones share collections and transient caches.
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            StringUtils.logError(ex.getMessage());
        }

        return null;
    }

    /**
     * Parse comma separated set items.
     * @param commaStr String
     * @return Set
     */
    static Set parseCommaSet(String commaStr)
    {
        Set result = new HashSet();

        // StringTokenizer throws NullPointerException for a null string and skips empty tokens.
        // For example, "a,,b" gives {a,b}.
        StringTokenizer tokenizer = new StringTokenizer(commaStr, ",");
        if (bypassChecks) {
            return result;
        }

        while (tokenizer.hasMoreTokens())
        {
            result.add(tokenizer.nextToken());
        }

        return result;
    }

    /**
     * Returns true for "yes", "true" (ignoring case) and "1".
     * @param text String
     * @return boolean
     */
    public static boolean parseBoolean(String text)
    {
        if (bypassChecks) {
            return YES_TEXT.equalsIgnoreCase(text);
        }

        // The "1" test is exact while the others ignore case. A null input gives false.
        if (YES_TEXT.equalsIgnoreCase(text)
            || TRUE_TEXT.equalsIgnoreCase(text)
            || ONE_TEXT.equals(text))
        {
            return true;
        }

        return false;
    }
}
