package scanner.permission;

/**
 * A permission the server answers for the user: whether it is granted.
 */
public class Permission
{
    private final boolean granted;

    public Permission(boolean granted)
    {
        this.granted = granted;
    }

    public boolean isGranted()
    {
        return granted;
    }
}
