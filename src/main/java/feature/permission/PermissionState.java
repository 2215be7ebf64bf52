package feature.permission;

public class PermissionState
{
}
