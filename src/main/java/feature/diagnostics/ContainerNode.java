/*
 * Base for diagnostic tree nodes that keep an ordered list of children and expose it through the
 * TreeNode accessors getChildAt, getChildCount, getIndex and children. Children are appended with
 * add, dropped all at once with clear, and reordered in place with sort.
 */
package feature.diagnostics;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public abstract class ContainerNode extends DiagnosticNode {
  /**
   * A raw Vector: add accepts any Object, but getChildAt casts each element to TreeNode and sort
   * needs the children to be mutually Comparable, so a child of another type fails with
   * ClassCastException there.
   */
  protected Vector children = new Vector();

  protected ContainerNode(TreeNode parent) {
    super(parent);
  }

  public void add(Object child) {
    this.children.add(child);
  }

  public TreeNode getChildAt(int index) {
    return (TreeNode)this.children.get(index);
  }

  public int getChildCount() {
    return this.children.size();
  }

  public int getIndex(TreeNode node) {
    return this.children.indexOf(node);
  }

  public boolean isLeaf() {
    int childCount = this.getChildCount();
    int leaf = childCount;
    if (DiagnosticNode.flag == 0) {
      // 1 only for an empty child list, so the low-bit test below reports a leaf exactly when
      // there are no children.
      leaf = childCount == 0 ? 1 : 0;
    }

    return (leaf & 1) != 0;
  }

  public Enumeration children() {
    return this.children.elements();
  }

  public boolean getAllowsChildren() {
    return true;
  }

  public void clear() {
    this.children.clear();
  }

  public void sort() {
    Collections.sort(this.children);
  }
}
