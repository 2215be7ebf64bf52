package feature.diagnostics.snapshot;

/**
 * Rebuilds the panel's snapshot list and tells the tree model that the whole tree changed.
 */
class SnapshotRefreshTask implements Runnable {
  final SnapshotTreePanel panel;

  SnapshotRefreshTask(SnapshotTreePanel panel) {
    this.panel = panel;
  }

  public void run() {
    SnapshotTreePanel.getRoot(panel).loadSnapshots();
    SnapshotTreePanel.getTreeModel(panel).reload();
  }
}
