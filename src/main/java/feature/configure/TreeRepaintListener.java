/*
 * Repaints the whole tree on mouse release when the panel's current node is a FeatureNode, so that
 * its drawing reflects the click.
 */
package feature.configure;

import feature.selector.FeatureNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TreeRepaintListener
  extends MouseAdapter
{
  TreeRepaintListener(PanelHolder panel) {
    this.panel = panel; } @Override public void mouseReleased(MouseEvent e) {
    
    if (ConfigurationManager.warn || PanelHolder.getNode(this.panel) instanceof FeatureNode)
      PanelHolder.getTree(this.panel).repaint(); 
  } final PanelHolder panel;
}
