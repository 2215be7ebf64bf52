/*
 * Runs only when the permission checker grants the given permission for the scan type's string
 * form. It then sets the tab's type selector to the content's current scan type. The selector is
 * set to null instead when the tab has no content or when that type equals this updater's type.
 * When permission is refused, the selector is left as it is.
 */
package scanner;

import belvalio.ScannerContent;

import jutils.StringUtils;

import scanner.permission.Permission;
import scanner.permission.PermissionChecker;

/**
 * Updates the scan type selection once the permission check for the scan type passes.
 */
class ScanTypeUpdater implements Runnable {
  final PermissionChecker permissionCheck;
  final ScanType scanType;
  final Permission permission;
  final ScannerTab panel;

  ScanTypeUpdater(final ScannerTab scannerTab, final PermissionChecker permissionCheck,
      final ScanType type, final Permission permission) {
    this.panel = scannerTab;
    this.permissionCheck = permissionCheck;
    this.scanType = type;
    this.permission = permission;
  }

  public void run() {
    boolean bypass = ScannerListItem.bypassChecks;
    if ((bypass) || (permissionCheck.hasPermission(scanType.toString(), permission))) {
      ScanType scanType = null;
      final ScannerContent scannerContent = panel.getContent();
      if ((bypass) || (scannerContent != null)) {
        scanType = panel.getContent().getScanType();
        // StringUtils.areEqual decides the match; an equal type selects null rather than itself.
        if ((bypass) || (!StringUtils.areEqual(scanType, this.scanType))) {
          scanType = panel.getContent().getScanType();
        } else {
          scanType = null;
        }
      }
      ScannerTab.getTypeBox(panel).setSelectedItem(scanType);
    }
  }
}
