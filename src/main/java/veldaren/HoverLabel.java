/*
 * Provides a label that, while its hover handler reports the pointer inside, paints a gradient
 * background, shows a hover icon and sets a hand cursor on its window. The cursor change is made
 * during painting and undone on the first paint after the hover ends. Tooltip text is taken from a
 * TipProvider when one is set.
 */
package veldaren;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jutils.StringUtils;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.tag.TagConstants;
import obtator.veldaren.plaf.BackgroundPainter;

/** Label that changes appearance when mouse pointer "hovers" over it.
 * That is the mouse moves inside component's bounds without a button pressed.
 */
public class HoverLabel extends JLabel {
    /**
     * Every constructor registers this handler as a mouse listener, so the handler alone decides
     * the hover state that paintComponent reads.
     */
    private final HoverHandler hoverHandler = new HoverHandler( this);
    private TitleButtonIcon iconSource;
    private TipProvider tipProvider;
    /**
     * Set only after this label has changed the window cursor, so the cursor is restored once and
     * only when this label changed it.
     */
    private boolean ownsWindowCursor;

    /** Constructor. */
    public HoverLabel() {
        addMouseListener( hoverHandler);    
    }

    /** Constructor.
     * @param text Text */    
    public HoverLabel( String text) {
        super( text);
        addMouseListener( hoverHandler);    
    }
    
    /** Constructor.
     * @param icon Icon. */    
    public HoverLabel( Icon icon) {
        super( icon);
        addMouseListener( hoverHandler);    
    }

    /** Constructor.
     * @param icon Icon factory. */    
    public HoverLabel( TitleButtonIcon icon)
    {
        // The initial icon is the plain one; paintComponent swaps in the hover icon while
        // hovering.
        super( icon.getIcon());
        iconSource = icon;
        addMouseListener( hoverHandler);    
    }

    public void setTipProvider( TipProvider tipProvider) {
        this.tipProvider = tipProvider;
    }

    /**
     * The text stored by setToolTipText is ignored here; without a provider no tooltip text is
     * returned.
     */
    public String getToolTipText() {
        return (tipProvider == null)
                ? null
                : tipProvider.getTip();
    }

    public static HoverLabel create( TipProvider tipProvider) {
        return HoverLabel.createWithTip
               ( tipProvider, TagConstants.DEFAULT_TIP.getText());
    }

    public static HoverLabel createWithTip( TipProvider tipProvider,
                                            String tip           ) {
        HoverLabel button = new HoverLabel
                            ( IconRegistry.TIP_BUTTON);

        button.setTipProvider( tipProvider);
        // setToolTipText registers the label with Swing's tooltip manager, while the text actually
        // shown still comes from getToolTipText.
        if (StringUtils.hasText( tip))
            button.setToolTipText( tip);
        return button;
    }


    /** Performs actual painting of the component. */        
    protected void paintComponent(Graphics g) {

        if (hoverHandler.isHovering()) {
            Color light = UIManager.getColor
                         ("SmallToolBarButton.lightest");
            Color dark  = UIManager.getColor
                         ("SmallToolBarButton.darkest");
            // The gradient is applied only when both theme colors are defined; otherwise the
            // background is painted with the current paint.
            if (light != null &&
                dark  != null    ) {
                ((Graphics2D)g).setPaint
                   (new GradientPaint
                       ( 0, 0, light,
                         0, getHeight(), dark));
            }
            BackgroundPainter.paintBackground
                    ( g,
                      0,
                      0,
                      getWidth(),
                      getHeight() );
            setWindowCursor( Cursor.getPredefinedCursor( 
                             Cursor.HAND_CURSOR));
            ownsWindowCursor = true;
        } else if (ownsWindowCursor) {
            // A null cursor makes the window fall back to its default cursor.
            setWindowCursor( null);
            ownsWindowCursor = false;
        }


        if (iconSource != null) {
            // The icon is chosen before super.paintComponent so that the label draws the icon
            // matching the current hover state.
            Icon icon = (hoverHandler.isHovering())
                        ? iconSource.getHoverIcon()
                        : iconSource.getIcon();
            setIcon( icon);
        }
        super.paintComponent( g);
    }

    private void setWindowCursor( Cursor cursor) {
        Window window = SwingUtilities.
                        getWindowAncestor( this);
        if (window == null)
            return;
        window.setCursor( cursor);
        // Flushes pending display work so that the cursor change appears immediately.
        Toolkit.getDefaultToolkit().sync();        
    }
}
/*EOF*/
