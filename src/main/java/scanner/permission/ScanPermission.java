package scanner.permission;

/**
 * The scanner permission a user's filters are checked against: the id it is granted by.
 */
public class ScanPermission
{
    private final String id;

    private ScanPermission(String id)
    {
        this.id = id;
    }

    public static ScanPermission of(String id)
    {
        return new ScanPermission(id);
    }

    public String getId()
    {
        return id;
    }
}
