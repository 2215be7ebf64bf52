/*
 * Base for actions on the configuration tree's selected node. update stores the node, tree and
 * model, and sets enabled from isApplicable (false when no node is selected) and visibility from
 * isVisibleFor. execute runs the subclass's perform and then passes the same stored state to every
 * registered TreeListener. update must therefore run before execute, or getTree and getTreeModel
 * return null. The toolbar button is built once, with no margins, a font scaled to 80 percent and
 * the tooltip tag's localized text.
 */
package feature.configure;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import jtoolbar.ToolBar;

import trader.action.TaggedAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

public abstract class TreeNodeAction extends TaggedAction
{
  private JTree tree;
  private DefaultTreeModel treeModel;
  private final DescriptionTag label;
  private final DescriptionTag tooltip;
  private ConfigNode selectedNode;
  private ToolBar toolbarButton;
  /**
   * Synchronized set of listeners: adding the same listener twice has no effect, and the order of
   * notification is not fixed.
   */
  private final Set pendingTargets = Collections.synchronizedSet(new HashSet());

  protected abstract boolean isApplicable(ConfigNode node);

  protected abstract boolean isVisibleFor(ConfigNode node);

  public abstract void perform(ActionEvent event);

  protected JTree getTree()
  {
    return this.tree;
  }

  protected DefaultTreeModel getTreeModel()
  {
    return this.treeModel;
  }

  protected ConfigNode getSelectedNode()
  {
    return this.selectedNode;
  }

  public String getText()
  {
    return this.label.getName();
  }

  public TreeNodeAction(DescriptionTag label, DescriptionTag tooltip, TitleButtonIcon icon)
  {
    super(label, icon);
    this.label = label;
    this.tooltip = tooltip;
  }

  public boolean update(ConfigNode selectedNode, JTree tree, DefaultTreeModel treeModel)
  {
    this.selectedNode = selectedNode;
    this.tree = tree;
    this.treeModel = treeModel;
    boolean enabled;
    if (selectedNode != null){
    	// isVisibleFor below is still called when no node is selected, so subclasses receive null
    	// there.
    	enabled = isApplicable(selectedNode) ? true : false;
    }
    else{
    	enabled = false;
    }

    setEnabled(enabled);
    setVisible2(isVisibleFor(selectedNode));

    // True only when the action is both enabled and visible.
    return isEnabled() ? isVisible() : false;
  }

  @Override
  public JMenuItem getMenuItem() {
    return createMenuItemWithIcon(true);
  }

  @Override
  public ToolBar createToolBarItem(){
    // Built lazily and then reused, so getComponent and every later call return the same button.
    if (this.toolbarButton == null) {
      this.toolbarButton = super.createToolBarItem();
      Font f = this.toolbarButton.getButton().getFont();
      this.toolbarButton.getButton().setMargin(new Insets(0, 0, 0, 0));
      // A 12-point font becomes 9.6 points.
      this.toolbarButton.getButton().setFont(f.deriveFont(f.getSize2D() * 0.8F));
      this.toolbarButton.getButton().setToolTipText(this.tooltip.getLocalizedText());
    }
    return this.toolbarButton;
  }

  @Override
  public final void execute(ActionEvent e)
  {
    perform(e);
    notifyTargets();
  }

  private void notifyTargets()
  {
    // A snapshot array lets targets be added during notification without disturbing the loop.
    TreeListener[] arr = (TreeListener[])this.pendingTargets.toArray(new TreeListener[0]);
    int count = arr.length; for (int i = 0; i < count; i++) { TreeListener l = arr[i];
      // Targets receive the state from the last update, not any change perform made; after a
      // delete, the removed node is still passed.
      l.update(this.selectedNode, this.tree, this.treeModel);
    }
  }

  public void addTarget(TreeListener target)
  {
    this.pendingTargets.add(target);
  }

  public static TreeNodeAction createDeleteAction(DescriptionTag label)
  {
    return new DeleteNodeAction(label);
  }

  public static TreeNodeAction createExpandAction(DescriptionTag label)
  {
    return new ExpandNodeAction(label);
  }

  /** Whether the action applied to the node of the last update. */
  public boolean isApplicable()
  {
    return isEnabled();
  }

  /** The action's toolbar button. */
  public Component getComponent()
  {
    return createToolBarItem();
  }
}
