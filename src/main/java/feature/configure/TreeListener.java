/*
 * Callback given a configuration node, its JTree and the tree's model.
 */
package feature.configure;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

public interface TreeListener {
    void update(ConfigNode node, JTree tree, DefaultTreeModel model);
}
