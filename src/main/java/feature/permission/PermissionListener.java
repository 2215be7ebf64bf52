package feature.permission;

public interface PermissionListener
{
}
