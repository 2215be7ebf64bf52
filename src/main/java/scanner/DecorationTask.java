package scanner;

import scanner.permission.PermissionSpec;
import scanner.permission.UserPermissions;

import trader.common.tag.TagConstants;

/**
 * Marks the scanner tab's type combo for a scan type whose permission is decorated: the combo's
 * tooltip tells that the type requires a permission the user lacks.
 */
class DecorationTask implements Runnable
{
    final ScannerTab owner;
    final PermissionSpec spec;
    final ScanType type;
    final UserPermissions permission;

    DecorationTask(ScannerTab owner, PermissionSpec spec, ScanType type, UserPermissions permission)
    {
        this.owner = owner;
        this.spec = spec;
        this.type = type;
        this.permission = permission;
    }

    public void run()
    {
        String tip = null;
        if (!spec.getPolicy().isScanTypeEnabled(permission))
        {
            tip = type + ": " + TagConstants.REQUIRES_PERMISSION.getText();
        }
        ScannerTab.getTypeBox(owner).setToolTipText(tip);
    }
}
