package feature.permission;

public class PermissionManager
{
    public static boolean reversed;
}
