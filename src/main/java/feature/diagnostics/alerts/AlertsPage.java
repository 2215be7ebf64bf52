/*
 * Shows the alerts held by the application's alert store as a Swing tree, one leaf per alert in
 * the store's iteration order. refresh empties the root, adds the leaves and then reloads the
 * model so the JTree redraws. The constructor installs the model before the first refresh.
 */
package feature.diagnostics.alerts;

import feature.diagnostics.BaseEntry;
import feature.diagnostics.GroupNode;
import feature.diagnostics.TreePanel;

import java.util.Iterator;

import javax.swing.tree.DefaultTreeModel;

import jclient.AppContext;

import trader.alert.data.AlertData;
import trader.alert.data.AlertList;

/**
 * Diagnostics page listing the session's alerts in the order they came.
 */
public class AlertsPage extends TreePanel {
  private GroupNode root = new GroupNode(null) {
    @Override
    public String toString() {
      // The label is computed each time the root is drawn, so the count follows the leaves after
      // every refresh.
      return "Alerts:" + getChildCount();
    }
  };
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public AlertsPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    // Clearing first keeps a second refresh from listing each alert twice.
    root.clear();
    AlertList alerts = AppContext.getInstance().getAlertStore().getAlerts();
    for (Iterator it = alerts.iterator(); it.hasNext();) {
      final AlertData alert = (AlertData) it.next();
      root.add(new BaseEntry(root) {
        @Override
        public String toString() {
          // The label reads the alert when drawn, so the active and triggered flags show the
          // alert's current state.
          return "id=" + alert.getId()
              + "  name=" + alert.getName()
              + "  account=" + alert.getAccount()
              + (alert.isActive() ? "  active" : "")
              + (alert.isTriggered() ? "  triggered" : "");
        }
      });
    }

    treeModel.reload();
  }
}
