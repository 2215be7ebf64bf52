package feature.permission;

public class PermissionTimeoutExpiry
{
}
