/*
 * A lightweight Swing component that draws a line from x=0 to x=width along its top edge and
 * reports width by 1 pixel as its preferred size.
 */
package trader.common;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

// Draws a horizontal line of the given width.

public class HorizontalLine extends JComponent {
  private int width;

  public HorizontalLine( int theWidth ) {
    super();
    width = theWidth;
  }

  public void paintComponent( Graphics g ) {
    g.drawLine( 0, 0, width, 0 );
  }

  public Dimension getPreferredSize() {
    return new Dimension( width, 1 );
  }
}
