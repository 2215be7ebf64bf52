/*
 * Shows a text bubble with a pointer arrow just below a target component, drawn in the layered
 * pane of the target's enclosing JFrame. setTarget and attach add the bubble to that pane and
 * register a listener on the target, while detach and unlinkTarget undo this. updatePosition hides
 * the bubble when there is no target or parent, or when the target lies wholly outside its
 * viewport. Otherwise it places the bubble under the target. The bubble image is built on the
 * first paint and cached until reset clears it.
 */
package veldaren;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class BubbleTip extends JComponent {
    private static final float ALPHA = 0.8f;
    private static final int PADDING = 3;
    private static final int ARROW_SIZE = 8;
    private static final float FONT_SCALE = 1.1f;
    private static final Integer LAYER = 1;

    private String text;
    private BufferedImage image;
    private Component target;
    private JFrame frame;
    /**
     * One listener instance is reused, so the same object can be added to a new target and removed
     * from the old one.
     */
    private final ComponentListener listener = new TargetMoveListener( this);
    
    protected Component getTarget() {
        return target;
    }


    public BubbleTip( String text, Component target  )
    {
        // A null target leaves the bubble detached and outside any layered pane until setTarget is
        // given a component.
        this.text = text;
        if (target == null)
           return;
        setTarget( target);
    }

    protected boolean setTarget( Component target) {
        // Passing the current target again only repositions; the result is true only when a new
        // non-null target was attached.
        if (this.target == target) {
            updatePosition();
            return false;
        }
        // The old target is unlinked and the bubble removed from its frame before anything new is
        // attached, so at most one target holds the listener.
        detach();
        if (target == null) {
            updatePosition();
            return false;
        }
        attach( target);
        return true;
    }

    private void attach( Component component) {
        target = component;
        // The bubble lives in the frame's layered pane rather than in the target's container, so
        // it can overlap neighbouring components.
        frame = (JFrame)SwingUtilities.getAncestorOfClass
                                              (JFrame.class, target);
        frame.getRootPane().getLayeredPane().add( this, LAYER);
        updatePosition();
        // A zero-sized component is not painted, and the real size is only set inside
        // paintComponent, so a 1x1 size ensures the first paint happens.
        Dimension minSize = getSize();
        if (minSize.width == 0)
           setSize( 1, 1);
        if (minSize.height == 0)
           setSize( 1, 1);
        target.addComponentListener( listener);
    }

    /** Updates tooltip position. */
    protected void updatePosition() {
        if (target == null) {
            setVisible( false);
            return;
        }
        Rectangle bound = target.getBounds();
        final Container parent = target.getParent();
        if (parent == null) {
            setVisible( false);
            return;
        }
        
        // Visibility is judged against the nearest viewport, so a target scrolled out of view
        // hides the bubble.
        Container viewport = findScrollAncestor( parent);
        Rectangle vrect = SwingUtilities.convertRectangle
                  (parent, bound,viewport);
        // For example, a target at y -30 with height 20 ends at -10, which is at or above 0, so it
        // counts as scrolled above; only the vertical direction is tested.
        boolean above = vrect.y + vrect.height <= 0;
        boolean below = vrect.y >= viewport.getSize().height;
        boolean visible = (above || below)
                          ? false
                          : true;
        if (visible) {
            // Bounds are converted a second time into layered-pane coordinates, because that is
            // the bubble's parent.
            vrect = SwingUtilities.convertRectangle(parent, bound,
                    frame.getRootPane().getLayeredPane());
            // The arrow tip sits at the bubble's top-left, so placing the bubble at the target's
            // bottom edge, 5 pixels in, makes the arrow point up at the target.
            setLocation( vrect.x + 5, vrect.y + vrect.height);
            if (!isVisible())
                setVisible( true);
        } else if (isVisible()) {
            setVisible( false);
        }
    }

    /** Finds the nearest viewport.
     * This method looks for the viewport starting from the given container
     * going up the containment hierarchy. It returns the viewport if
     * found or the parent of the given container if the viewport is not
     * found.
     * @param component Container to start at. The method looks for this
     * container's viewport. Cannot be <tt>null</tt>.
     * @return Viewport or container's parent, if viewport is not found. */
    private static Container findScrollAncestor( Container component) {
        // The search starts with the given container itself, so a viewport passed in directly is
        // returned.
        Container ancestor = component;
        while (ancestor != null) {
            if (ancestor instanceof JViewport)
                return ancestor;
            ancestor = ancestor.getParent();
        }
        return component.getParent();
    }

    protected void paintComponent( Graphics g)
    {
        // The bubble is laid out and drawn once; later paints reuse the image until reset clears
        // it.
        if (image == null)
        {
            Font font = getFont();
            font = font.deriveFont
                   (font.getSize() * FONT_SCALE);

            g.setFont( font);
            FontMetrics metrics = g.getFontMetrics();

            Rectangle2D bound = metrics.getStringBounds( text, g);
            int textWidth  = (int)bound.getWidth();
            int textHeight = (int)bound.getHeight();

            // The extra pixel keeps the outline's right and bottom edges inside the image, for
            // example 50x14 text gives a 57x29 image with 8 of the height taken by the arrow.
            int width   = textWidth  + PADDING * 2 + 1;
            int height  = textHeight + PADDING * 2 +
                          ARROW_SIZE    + 1;
            
            image = new BufferedImage
                    (width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            
            Graphics2D gc = image.createGraphics();

            gc.setFont( font);
            int widthTrunc  = textWidth + PADDING * 2;
            int heightTrunc = textHeight + PADDING * 2;
            
            // The box sizes omit that extra pixel, so drawPolygon's outline at x width and y
            // ARROW_SIZE + height still falls inside the image.
            drawPointer( widthTrunc, heightTrunc, gc);

            // The baseline sits below the arrow band; with the one-pixel offset at drawing, the
            // text starts two pixels under the box top and at x 4.
            int y = ARROW_SIZE + metrics.getAscent() + 1;
            gc.setColor(getForeground());
            gc.drawString( text, PADDING + 1, y + 1);
            
            // The size is only known once the text is measured, which is why it is set during the
            // first paint.
            setSize( new Dimension( width, height));
            
        }
        // Each paint blends the cached image at 80% opacity over whatever lies beneath.
        AlphaComposite ac = AlphaComposite.getInstance
               (AlphaComposite.SRC_OVER, ALPHA);

        Graphics2D gc = (Graphics2D)g;
        gc.setComposite(ac);
        gc.drawImage( image, 0, 0, null);
    }

    private static void drawPointer
                 (final int width, final int height, final Graphics2D gc)
    {
        gc.setColor( Color.white);

        int x = 0;
        int y = ARROW_SIZE;
        
        Polygon p = new Polygon();

        p.addPoint( x,                         y);
        p.addPoint( x + ARROW_SIZE - 1,        y);
        // The arrow is a right triangle: a vertical edge at x 7 rising to its tip at y 1, and a
        // slope back down to the box top at x 15.
        p.addPoint( x + ARROW_SIZE - 1,        y - ARROW_SIZE + 1);
        p.addPoint( x + ARROW_SIZE + ARROW_SIZE - 1, y);
        p.addPoint( x + width,                 y);
        p.addPoint( x + width,                 y + height);
        p.addPoint( x,                         y + height);
        p.addPoint( x,                         y);
        
        gc.fillPolygon( p);
        gc.setColor( Color.blue);
        gc.drawPolygon( p);
    }

    /** Detaches the tool tip and clears the cached image. */
    protected void reset() {
        // Clearing the image forces a re-measure and redraw on the next paint.
        detach();
        image = null;
    }
    
    /** Detaches the tool tip. */
    private void detach() {
        setVisible( false);
        unlinkTarget();
        if (frame == null)
           return;
        frame.getRootPane().getLayeredPane().remove( this);
        frame = null;
    }

    /** Stops listening to the target component. */
    protected void release() {
        // Unlike detach, this only drops the target and its listener; the bubble stays in the
        // layered pane and keeps its frame and current visibility.
        unlinkTarget();
    }

    private void unlinkTarget() {
        if (target == null)
           return;
        target.removeComponentListener( listener);        
        target = null;
    }
}
