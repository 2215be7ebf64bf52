/*
 * Tree-lines label UI for an expand/collapse column. The boxed flag goes to the base UI, and the
 * line color follows the component's foreground.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.JComponent;

import talrenex.ui.TreeLinesLabelUI;

class ExpandCollapseForegroundRenderer
  extends TreeLinesLabelUI
{
  final ExpandCollapseColumn column;
  
  ExpandCollapseForegroundRenderer(ExpandCollapseColumn column, boolean boxed)
  {
    super(boxed);
    this.column = column;
  }
  
  protected Color getLineColor(JComponent c)
  {
    return c.getForeground();
  }
}
