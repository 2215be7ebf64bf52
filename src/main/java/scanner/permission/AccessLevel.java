package scanner.permission;

/**
 * The access of one scanner item: its level, which says how the item is marked and whether it may
 * be used.
 */
public class AccessLevel
{
    private final ScannerAccessLevel level;

    protected AccessLevel(ScannerAccessLevel level)
    {
        this.level = level;
    }

    public ScannerAccessLevel getAccessLevel()
    {
        return level;
    }

    public ScannerAccessLevel getDescriptor()
    {
        return level;
    }

    public ScannerAccessLevel getPolicy()
    {
        return level;
    }

    public boolean isDenied()
    {
        return level == ScannerAccessLevel.DENIED;
    }

    public boolean isHidden()
    {
        return level == ScannerAccessLevel.HIDDEN;
    }

    /**
     * The level's description; with the user's permissions given, a restricted level granted to
     * him is described as allowed.
     */
    public String describe(boolean longForm, UserPermissions permissions)
    {
        ScannerAccessLevel shown = level == ScannerAccessLevel.RESTRICTED && permissions != null
                && permissions.isGranted(level) ? ScannerAccessLevel.ALLOWED : level;
        return longForm ? shown.describe() : shown.xmlName();
    }

    public String toString()
    {
        return level.xmlName();
    }
}
