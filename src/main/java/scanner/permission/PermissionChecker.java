package scanner.permission;

/**
 * Answers whether a scanner item (a scan type, a filter) may be used under the permission the
 * server gave for it.
 */
public class PermissionChecker
{
    /**
     * @param item the code of the scanner item checked
     * @param permission the permission the server answered for it; none grants nothing
     */
    public boolean hasPermission(String item, Permission permission)
    {
        return permission != null && permission.isGranted();
    }
}
