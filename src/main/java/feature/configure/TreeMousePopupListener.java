/*
 * Handles mouse presses on the configuration tree by first selecting the row under the pointer. A
 * left double click then starts in-place editing of an editable node. A right click or popup
 * trigger prepares the node's menu for that node, tree and model, and then shows it.
 */
package feature.configure;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import jutils.Utils;

class TreeMousePopupListener
  extends MouseAdapter
{
  TreeMousePopupListener(PanelHolder panel) {
    this.panel = panel; } @Override public void mousePressed(MouseEvent e) {
    boolean warn = ConfigurationManager.warn;
    int selRow = (PanelHolder.getDelegate(this.panel).getTree()).getRowForLocation(e.getX(), e.getY());
    // A press below the last row gives -1 and is ignored, which leaves the current selection
    // alone.
    if (selRow != -1) {
      TreePath selPath = (PanelHolder.getDelegate(this.panel).getTree()).getPathForLocation(e.getX(), e.getY());
      (PanelHolder.getDelegate(this.panel).getTree()).setSelectionPath(selPath);
      ConfigNode n = (ConfigNode)selPath.getLastPathComponent();
      
      if (n != null)
      {
        // a left click only ever starts editing on a double click
        if (!warn && SwingUtilities.isLeftMouseButton(e)) {
          if (n.isEditable())
            if (e.getClickCount() == 2) {
              (PanelHolder.getDelegate(this.panel).getTree()).startEditingAtPath(selPath);
            }
          // Every left click returns here, so it never opens the menu, even where a left click is
          // the popup trigger.
          return;
        }
        if (warn || SwingUtilities.isRightMouseButton(e) || Utils.isPopupTrigger())
        {
          NodeMenu menu = n.getMenu();
          if (warn || menu != null) {
            JPopupMenu popup = menu.getPopupMenu();
            if (warn || popup != null) {
              
              menu.prepare(n, PanelHolder.getDelegate(this.panel).getTree(), PanelHolder.getDelegate(this.panel).getConfigModel());
              popup = menu.getPopupMenu();
              popup.show(PanelHolder.getDelegate(this.panel).getTree(), e.getX(), e.getY());
            } 
          } 
        }
      }
    } 
  }
  final PanelHolder panel;
}
