/*
 * Passes every mouse release on the header to TreeView.handleHeaderRelease for the view given at
 * construction.
 */
package talrenex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HeaderReleaseListener extends MouseAdapter {
    final TreeView treeView;

    HeaderReleaseListener(TreeView view) {
        super();
        treeView = view;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        TreeView.handleHeaderRelease(treeView);
    }
}
