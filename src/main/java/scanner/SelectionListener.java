/*
 * On a selection change, schedules a scanner popup update with argument 100 when the account
 * selected in the tab manager is not the one captured at construction.
 */
package scanner;

import jclient.AccountInfo;

import pelbetec.selection.SelectionSnapshot;

import trader.tab.TabManager;

class SelectionListener implements pelbetec.selection.SelectionListener {
  final AccountInfo previous;
  final ScannerTab panel;

  SelectionListener(final ScannerTab panel, final AccountInfo previous) {
    this.panel = panel;
    this.previous = previous;
  }

  public void onSelectionChanged(final SelectionSnapshot snapshot) {
    final AccountInfo current = TabManager.getInstance().getAccountSelector().getSelectedAccount();
    // Compares references, not equality.
    if (previous != current) {
      ScannerTab.getPopup().scheduleUpdate(100);
    }
  }
}
