package scanner.permission;

import java.util.HashSet;
import java.util.Set;

import scanner.ScanSession;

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

    /**
     * The levels the user of the scan may use: those that need no permission. A restricted level
     * needs an entitlement the session does not report, so it is not granted.
     */
    public static UserPermissions of(ScanSession session)
    {
        Set levels = new HashSet();
        levels.add(ScannerAccessLevel.ALLOWED);
        levels.add(ScannerAccessLevel.DEFAULT);
        levels.add(ScannerAccessLevel.UNRESTRICTED);
        return new UserPermissions(levels);
    }
}
