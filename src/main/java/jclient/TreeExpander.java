/*
 * Deferred task that looks up a tree path from its string form, passing the expand flag to the
 * lookup, and selects the path if one is found; when none matches, nothing happens.
 */
package jclient;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

class TreeExpander implements Runnable {
    public void run() {
        final TreePath path = QAHelper.findPath(helper, tree, this.path,
                                       expand);
        if (path != null) {
            QAHelper.selectPath(helper, tree, path);
        }
    }

    TreeExpander(
            final QAHelper helper,
            final JTree tree, final String path,
            boolean condition) {
        this.helper = helper;
        this.tree = tree;
        this.path = path;
        expand = condition;
    }

    final QAHelper helper;
    final JTree tree;
    final String path;
    final boolean expand;
}
