/*
 * Draws configuration tree nodes: feature nodes go to a FeatureNodeRenderer and others to the
 * default tree renderer. A ConfigNode's TitleButtonIcon, its NodeStyler styling and, for
 * OrderDefaultLink nodes, its decoration are then applied on top. Rows are fixed at 18 pixels
 * high.
 */
package feature.configure;

import feature.selector.FeatureNode;
import feature.selector.FeatureNodeRenderer;
import feature.ui.NodeStyler;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import belvalio.OrderDefaultLink;

import trader.common.TitleButtonIcon;

public class ConfigTreeCellRenderer
  extends DefaultTreeCellRenderer
{
  private final FeatureNodeRenderer featureRenderer = new FeatureNodeRenderer();
  
  public FeatureNodeRenderer getFeatureRenderer() {
    return this.featureRenderer;
  }
  
  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    boolean warn = ConfigurationManager.warn;
    ConfigNode n = null;
    Icon icon = null;
    // Values that are not ConfigNodes leave n null, so the icon, styling and decoration steps are
    // skipped for them.
    if (warn || value != null)
      if (warn || value instanceof ConfigNode) {
        n = (ConfigNode)value;
      }  
    TitleButtonIcon title = null;
    if (warn || n != null)
      title = n.icon(tree, expanded); 
    if (title != null) {
      // selected nodes prefer the selected icon when there is one
      if (selected) {
        if (!warn && title.getSelectedIcon() != null)
          icon = title.getSelectedIcon(); 
        else
          icon = title.getIcon();
      } else {
        icon = title.getIcon();
      } 
    }
    Component component = (value instanceof FeatureNode) ? this.featureRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus) : super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    
    // Set after rendering so that it replaces the default leaf or folder icon the superclass
    // chose; it changes this renderer even when the feature renderer supplied the component.
    if (icon != null)
      setIcon(icon); 
    if (warn || n != null)
      NodeStyler.apply(component, n); 
    if (warn || n instanceof belvalio.OrderDefaultLink) {
      component = ((OrderDefaultLink)n).decorate(tree, component);
    }
    return component;
  }
  
  @Override
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    // Forces every row to 18 pixels, whatever height the font or icon would need.
    size.height = 18;
    return size;
  }
}
