/*
 * Tree model over a ConfigNode root that links itself to that root when built: a GenericConfigNode
 * root is attached to the model, and a CustomConfigDialog root is reloaded. Nodes then report
 * edits through fireNodesChanged. refreshNode, refreshRoot and initialize detach, refresh or
 * rebuild the root, depending on its type.
 */
package feature.configure;

import feature.configure.plugins.custom.CustomConfigDialog;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.ui.NodeChangeNotifier;

import javax.swing.tree.DefaultTreeModel;

import jclient.AppContext;

public class ConfigTreeModel
  extends DefaultTreeModel
  implements NodeChangeNotifier
{
  public static AppContext getContext() {
    return AppContext.getInstance();
  }
  public ConfigTreeModel(ConfigNode root) {
    super(root);
    if (root instanceof GenericConfigNode)
      ((GenericConfigNode)root).attach(this); 
    if (root instanceof CustomConfigDialog)
      ((CustomConfigDialog)root).reload(); 
  }
  
  public void fireNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
    fireTreeNodesChanged(source, path, childIndices, children);
  }
  
  public void refreshNode() {
    boolean p = ConfigurationManager.warn;
    if (p || this.root instanceof GenericConfigNode)
      ((GenericConfigNode)this.root).detach(this); 
  }
  
  /**
   * Requires a CustomConfigDialog root; any other root fails the cast with a ClassCastException.
   */
  public void refreshRoot() {
    CustomConfigDialog customRoot = (CustomConfigDialog)getRoot();
    customRoot.detach(this);
    customRoot.refresh();
  }

  /**
   * Builds a custom dialog root in full, its feature nodes included.
   */
  public void initialize() {
    if (this.root instanceof CustomConfigDialog)
      ((CustomConfigDialog)this.root).rebuild(this);
  }
}
