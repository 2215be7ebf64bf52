/*
 * Tree panel whose model is rooted at a SnapshotListNode; refresh queues a SnapshotRefreshTask
 * built with this panel on the Swing event thread, so the constructor returns before any reload
 * runs.
 */
package feature.diagnostics.snapshot;

import feature.diagnostics.TreePanel;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

import obtator.jutils.AppFlags;

public class SnapshotTreePanel extends TreePanel {
  private SnapshotListNode root = new SnapshotListNode(null);
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public SnapshotTreePanel() {
    super();
    boolean listFlag = SnapshotListNode.flag;
    setModel(treeModel);
    refresh();
    if (AppFlags.flag) {
      SnapshotListNode.flag = !listFlag;
    }
  }

  public void refresh() {
    SwingUtilities.invokeLater(new SnapshotRefreshTask(this));
  }

  /**
   * Static package-level access to the private root and model, taking the panel as an argument
   * instead of being instance methods.
   */
  static SnapshotListNode getRoot(SnapshotTreePanel panel) {
    return panel.root;
  }

  static DefaultTreeModel getTreeModel(SnapshotTreePanel panel) {
    return panel.treeModel;
  }
}
