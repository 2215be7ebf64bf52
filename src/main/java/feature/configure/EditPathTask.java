/*
 * Runnable that, when run, starts in-place editing of its stored tree path on the tree of its
 * owning action.
 */
package feature.configure;

import javax.swing.tree.TreePath;

class EditPathTask implements Runnable {

    final TreePath path;
    final ExpandNodeAction owner;

    EditPathTask(ExpandNodeAction owner, TreePath path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        owner.getTree().startEditingAtPath(path);
    }
}
