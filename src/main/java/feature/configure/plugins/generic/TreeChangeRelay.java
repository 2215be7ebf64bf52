/*
 * Registered as a change listener on a top GenericConfigNode, this relay receives every
 * TreeChangeEvent bubbled up through addPlugin. It replays each one on every ConfigTreeModel that
 * node returns from getTreeListeners.
 */
package feature.configure.plugins.generic;

import feature.configure.ConfigTreeModel;

import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeNode;

public class TreeChangeRelay implements ChangeListener {

   private final GenericConfigNode root;

   public TreeChangeRelay(GenericConfigNode root) {
      this.root = root;
   }

   /**
    * Each event must be a TreeChangeEvent, because the cast runs per model; with no models
    * registered, any event passes. The child index is sent as a one-element array.
    */
   public void stateChanged(ChangeEvent e) {
      int t = GenericConfigNode.traversalCount;
      Iterator it = this.root.getTreeListeners().iterator();

      while(true) {
         if(!it.hasNext()) {
            return;
         }

         ConfigTreeModel treeModel = (ConfigTreeModel)it.next();
         if(this.accepts(treeModel)) {
            TreeChangeEvent evt = (TreeChangeEvent)e;
            TreeNode child = evt.getChild();
            TreeNode parent = evt.getParent();
            // 1001 = child inserted, 1002 = child removed, anything else = structure changed
            if(t == 0 && evt.getType() == 1001) {
               treeModel.nodesWereInserted(parent, new int[]{evt.getIndex()});
            } else if(evt.getType() == (t == 0 ? 1002 : 1001)) {
               treeModel.nodesWereRemoved(parent, new int[]{evt.getIndex()}, new Object[]{child});
               if(t != 0) {
                  treeModel.nodeStructureChanged(parent);
               }
            } else {
               treeModel.nodeStructureChanged(parent);
            }
         }

         if(t != 0) {
            return;
         }
      }
   }

   /**
    * The base relay accepts every model; subclasses can restrict which trees get updated.
    */
   public boolean accepts(ConfigTreeModel model) {
      return true;
   }
}
