package feature.permission;

/**
 * Told the market data permission found for a contract (by its contract key).
 */
public interface PermissionListener
{
   void permissionChanged(String contractKey, PermissionState state);
}
