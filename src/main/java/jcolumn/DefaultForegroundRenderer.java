/*
 * Tree-lines label UI whose line color is the component's own foreground color.
 */
package jcolumn;

import java.awt.Color;

import javax.swing.JComponent;

import talrenex.ui.TreeLinesLabelUI;

class DefaultForegroundRenderer
  extends TreeLinesLabelUI
{
  DefaultForegroundRenderer() {}
  
  protected Color getLineColor(JComponent c)
  {
    return c.getForeground();
  }
}
