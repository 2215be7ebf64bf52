package scanner.permission;

import java.util.HashSet;
import java.util.Set;

/**
 * The access levels a user is granted in the scanner.
 */
public class UserPermissions
{
    private final Set granted = new HashSet();

    public UserPermissions(Set grantedLevels)
    {
        granted.addAll(grantedLevels);
    }

    public boolean isGranted(ScannerAccessLevel level)
    {
        return granted.contains(level);
    }
}
