package feature.permission;

public class PermissionManager
{
}
