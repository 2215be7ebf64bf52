package scanner.permission;

import java.util.EnumMap;
import java.util.Map;

/**
 * The access of a scanner item as its XML name gives it. Resolved once, a level is shared; resolved
 * live, each call gets its own.
 */
public class PermissionLevel extends AccessLevel
{
    private static final Map SHARED = new EnumMap(ScannerAccessLevel.class);

    static
    {
        ScannerAccessLevel[] all = ScannerAccessLevel.values();
        for (int i = 0; i < all.length; i++)
            SHARED.put(all[i], new PermissionSpec(all[i]));
    }

    protected PermissionLevel(ScannerAccessLevel level)
    {
        super(level);
    }

    public static PermissionLevel fromXmlName(String xmlName, boolean live)
    {
        ScannerAccessLevel level = ScannerAccessLevel.fromXmlName(xmlName);
        return live ? new PermissionSpec(level) : (PermissionLevel) SHARED.get(level);
    }
}
