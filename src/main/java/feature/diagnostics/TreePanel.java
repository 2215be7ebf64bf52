/*
 * Shows one JTree inside a scroll pane, created when a subclass supplies a model through setModel,
 * and offers helpers to expand rows. Both expand helpers do nothing until setModel has built the
 * tree.
 */
package feature.diagnostics;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import obtator.jutils.AppFlags;

public class TreePanel extends JPanel {
  private JTree tree;

  public TreePanel() {
    super(new BorderLayout());
  }

  /**
   * A levels value of zero or less expands nothing.
   */
  public void expandLevels(int levels) {
    int flag = feature.diagnostics.DiagnosticNode.flag;
    if (this.tree != null) {
      int remaining = levels;

      // each pass expands the currently visible rows, opening one more level
      while (remaining > 0) {
        // Rows are expanded from last to first, so rows inserted beneath a newly opened node do
        // not shift the indices still to visit. With rows 0..2, expanding 2, then 1, then 0
        // reaches each original row.
        int row = this.tree.getRowCount() - 1;

        while (row >= 0) {
          this.tree.expandRow(row);
          --row;
          if (flag != 0) {
            break;
          }
        }

        --remaining;
        if (flag != 0) {
          return;
        }
      }
    }

  }

  public void expandRowAt(int row) {
    JTree tree = this.tree;
    if (DiagnosticNode.flag == 0) {
      if (tree == null) {
        return;
      }

      tree = this.tree;
    }

    // The argument is a visible row index; JTree ignores an index outside 0 to getRowCount() - 1.
    tree.expandRow(row);
  }

  protected void setModel(DefaultTreeModel model) {
    int flag = feature.diagnostics.DiagnosticNode.flag;
    // A second call adds a second scroll pane, and the expand helpers then act only on the newest
    // tree.
    this.tree = new JTree(model);
    this.add(new JScrollPane(this.tree));
    if (AppFlags.debugFlag) {
      ++flag;
      DiagnosticNode.flag = flag;
    }

  }
}
