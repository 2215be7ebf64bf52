/*
 * Paints a label's text as tree-line glyphs in fixed 11-pixel cells, using the look-and-feel
 * tree-line color instead of drawing the text itself. Each character selects a glyph, and a pipe
 * also looks one character ahead so it can connect to a following expander. Unboxed mode draws
 * only the expander bars, and every other line needs boxed mode. A static flipped flag is read at
 * the start of each paint and may be toggled at the end.
 */
package talrenex.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import veldaren.plaf.Flags;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

/**
 * Label UI that draws tree lines, one cell per character of the label text:
 * '+' and '-' draw an expander, 'L' an elbow and '|' a vertical line.
 */
public class TreeLinesLabelUI extends BasicLabelUI {

	public static final char CH_NONE = 0;
	public static final char CH_PLUS = '+';
	public static final char CH_MINUS = '-';
	public static final char CH_PIPE = '|';
	public static final char CH_ELBOW = 'L';
	public static final char CH_SPACE = ' ';

	/**
	 * Refilled from the component size on each paint, and only its height feeds the drawing
	 * coordinates.
	 */
	private final Rectangle bounds = new Rectangle();
	private final boolean boxed;
	/**
	 * Shared by all instances, and paint copies it into a local before drawing.
	 */
	public static boolean flipped;

    /**
     * Constructs a TreeLinesLabelUI
     */
    public TreeLinesLabelUI() {
        this(true);
    }

    /**
     * Constructs a TreeLinesLabelUI using supplied params
     * @param boxed if drawn boxed
     */
    public TreeLinesLabelUI(boolean boxed) {
        super();
        this.boxed = boxed;
    }

    @Override
    public void update(Graphics g, JComponent c) {
        super.update(g, c);
    }

    /**
     * {@inheritDoc}
     * @param g Graphics
     * @param c Component
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        boolean flipped = TreeLinesLabelUI.flipped;
        JLabel l = (JLabel) c;
        String text = l.getText();
        // With empty text nothing is drawn, and the graphics color and translation are left
        // untouched.
        if(StringUtils.isEmpty(text)) {
            return;
        }
        Color fg = g.getColor();
        bounds.x = 0;
        bounds.y = 0;
        bounds.width = c.getWidth();
        bounds.height = c.getHeight();
        final int SIDE = 11;
        final int DELTA = 2;
        int tx = 0;
        int ty = 0;
        int bottomY = bounds.height;
        int midY = bounds.height / 2;
        // With SIDE 11 the centre is x 5, so arcW 5 gives a 10-by-10 box from x 0 to 10. On a
        // 20-pixel-high label the box spans y 5 to 15.
        int centreX = SIDE / 2;
        int centreY = bounds.height / 2;
        int arcW = 5;
        int arcH = 5;
        int boxHeight = arcH * 2;
        int boxWidth = arcW * 2;
        // A one-pixel shift to the right, undone after the loop.
        tx++;
        g.translate(tx, ty);
        g.setColor(getLineColor(c));
        // when flipped, drawing stops after the first cell and the graphics state is not restored
        drawing:
        {
            for(int pass = 0; pass < text.length(); pass++) {
                char ch = text.charAt(pass);
                // The cell origin for the current character: the third character (pass 2) sits 22
                // pixels right of the shifted origin.
                int lx = pass * SIDE;
                g.translate(lx, ty);
                if(flipped) {
                    break drawing;
                }
                switch(ch) {
                    case CH_PLUS:
                        if(boxed) {
                            g.drawRect((centreX - arcW), (centreY - arcH), boxWidth, boxHeight);
                        }
                        // The bar is inset by DELTA from each side of the box, so it runs from x 2
                        // to x 8 around centre 5.
                        g.drawLine((centreX - arcW + DELTA), centreY, (centreX + arcW - DELTA), centreY);
                        g.drawLine(centreX, (centreY - arcW + DELTA), centreX, (centreY + arcW - DELTA));
                        break;
                    case CH_MINUS:
                        if(boxed) {
                            g.drawRect((centreX - arcW), (centreY - arcH), boxWidth, boxHeight);
                        }
                        g.drawLine((centreX - arcW + DELTA), centreY, (centreX + arcW - DELTA), centreY);
                        if(boxed) {
                            // In boxed mode the line runs from the box's bottom edge (centreY + 5)
                            // down to the cell bottom.
                            g.drawLine(centreX, (centreY + arcW), centreX, bottomY);
                        }
                        break;
                    case CH_ELBOW:
                        if(boxed) {
                            // An elbow in the last cell ends in a 4-by-4 square at the middle;
                            // anywhere else it turns right to the cell edge.
                            if(pass == text.length() - 1) {
                                g.drawLine(centreX, 0, centreX, midY - DELTA);
                                g.drawRect((centreX - DELTA), (midY - DELTA), 4, 4);
                            } else {
                                g.drawLine(centreX, 0, centreX, midY);
                                g.drawLine(centreX, midY, SIDE, midY);
                            }
                        }
                        break;
                    case CH_PIPE:
                        if(boxed) {
                            g.drawLine(centreX, 0, centreX, bottomY);
                            if(pass < text.length() - 1) {
                                // A following '+' or '-' gets a horizontal connector from the
                                // middle of this cell to its right edge.
                                char next = text.charAt(pass + 1);
                                switch(next) {
                                    case CH_PLUS:
                                    case CH_MINUS:
                                        g.drawLine(centreX, midY, SIDE, midY);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    case CH_SPACE:
                    default:
                        break;
                }
                // Undoes this cell's shift, so the next cell offset is measured from the shifted
                // origin again.
                g.translate(-lx, ty);
            }
            g.translate(-tx, ty);
            g.setColor(fg);
        }
        if(AppFlags.toggled) {
            // Changes only while AppFlags.toggled is set, and then takes the negation of the value
            // read at the start of paint.
            TreeLinesLabelUI.flipped = !flipped;
        }
    }

    /**
     * Returns the line color
     * @param c the Component
     * @return Color
     */
    protected Color getLineColor(JComponent c) {
        return Flags.current().getTreeLineColor();
    }
}
