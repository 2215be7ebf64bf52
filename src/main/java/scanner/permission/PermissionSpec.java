package scanner.permission;

/**
 * The permission of a scan type or filter.
 */
public class PermissionSpec extends PermissionLevel
{
    public PermissionSpec(ScannerAccessLevel level)
    {
        super(level);
    }
}
