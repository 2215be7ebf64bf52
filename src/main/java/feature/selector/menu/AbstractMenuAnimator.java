/*
 * Animates menu children between a zero and a natural size and keeps the menu's host container
 * sized and placed to match. onStarted records each accepted, visible child's natural size and the
 * widest width found. applyProgress then eases every recorded child toward that size, grows the
 * container's width linearly and its height by each child's change since the last frame, and
 * resizes and moves the popup's window or panel so it stays on screen. onFinished clears the
 * forced sizes after a forward run. Subclasses choose which children take part through
 * acceptsComponent.
 */
package feature.selector.menu;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import jclient.ClientPopupMenu;

import jutils.thread.ComponentAnimator;

public abstract class AbstractMenuAnimator extends ComponentAnimator {
    /**
     * Client property set on the animated component while resizePopup hides and re-shows it;
     * PopupSwitchListener ignores visibility events while it is present.
     */
    public static final String HEAVYWEIGHT_KEY = "switch_to_heavyweight";

    public static final Easing DEFAULT_EASING = new TargetMoveListener();
    public static final Easing EASE_IN = new EaseInFunction();
    public static final Easing EASE_OUT = new EaseOutFunction();

    private Easing easing = DEFAULT_EASING;
    /**
     * Maps each animated child to its natural size; rebuilt on every start.
     */
    private Hashtable preferredSizes;
    /**
     * Maps each child to the size applied on the previous frame, so each frame changes the
     * container height by only the difference.
     */
    private Hashtable appliedSizes;
    private int maxWidth, minWidth;

    protected int getMaxWidth() {
        return maxWidth;
    }

    protected int getMinWidth() {
        return minWidth;
    }

    protected Hashtable getPreferredSizes() {
        return preferredSizes;
    }

    protected Hashtable getAppliedSizes() {
        return appliedSizes;
    }

    protected Easing getEasing() {
        return easing;
    }

    protected JComponent getTargetComponent() {
        return getComponent();
    }

    public AbstractMenuAnimator(JComponent target) {
        super(target);
    }

    public AbstractMenuAnimator(JComponent target, int duration) {
        super(target, duration);
    }

    @Override
    protected void applyProgress(double progress) {

        // Keys are copied to an array because the loop below writes into appliedSizes while it
        // runs.
        Object[] components = preferredSizes.keySet().toArray();
        Window windowAncestor = null;
        Window parentAncestor = null;
        Dimension size;
        if(getComponent() instanceof JPopupMenu){
            JPopupMenu menu = (JPopupMenu)getComponent();
            windowAncestor = (JWindow) SwingUtilities.getAncestorOfClass(JWindow.class, menu);
            parentAncestor = SwingUtilities.getWindowAncestor(menu);
            JRootPane rootPane = menu.getRootPane();
            // With no JWindow ancestor the parent's size is used; with no parent at all the frame
            // is skipped before any child is resized.
            if (windowAncestor == null) {
                if (menu.getParent() != null)
                    size = menu.getParent().getSize();
                else
                    return;
            }
            else
                size = rootPane.getSize();
        }
        else
            size = getComponent().getSize();

        for (int i = 0; i < components.length; i++) {
            JComponent cmp = (JComponent)components[i];
            Dimension preferred = (Dimension)preferredSizes.get(cmp);
            Dimension originalSize = (Dimension)appliedSizes.get(cmp);

            // With no previous frame, a forward run at progress 0 starts from 0x0 so the child's
            // whole eased height is added; otherwise the natural size counts as the previous size.
            if (originalSize == null) {
                if (!isReversed() && progress == 0.0) {
                    originalSize = new Dimension(0, 0);
                }
                else
                    originalSize = preferred;
            }

            Dimension shouldBe = easing.interpolate(preferred, getComponent(), progress);
            cmp.setPreferredSize(shouldBe);

            // Width grows linearly, for example minWidth 100, maxWidth 160 and progress 0.5 give
            // 100 + 60 * 0.5 = 130.
            size.width = (int)(minWidth + ((maxWidth - minWidth) * progress));
            // For example, eased heights of 10 and then 18 add 10 and then 8, so the total tracks
            // the sum of the children's current heights.
            size.height += shouldBe.height - originalSize.height;

            appliedSizes.put(cmp, shouldBe);
        }
        if(getComponent() instanceof JPopupMenu){
            if (windowAncestor != null){
                JRootPane rootPane = getComponent().getRootPane();
                int maxHeight = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height;
                Point location = windowAncestor.getLocation();
                // If the bottom would pass the usable screen height, the window moves up:
                // maxHeight 800, y 700 and height 150 give a new y of 650; a negative y is not
                // applied.
                if (maxHeight < location.y + size.height) {
                    location.y = maxHeight - size.height;
                    if(location.y >= 0)
                        windowAncestor.setLocation(location);
                }
                rootPane.getParent().setSize(size);
                rootPane.setSize(size);
                rootPane.revalidate();
            }
            else{
                // Without a JWindow ancestor the popup's parent is required to be a JPanel, or
                // this cast fails.
                JPanel panel = ((JPanel)getComponent().getParent());
                // Moves the popup up so that it stays inside its window
                if (getComponent() instanceof ClientPopupMenu && parentAncestor != null && panel.getParent()!= null){
                    Point locationInWindow = SwingUtilities.convertPoint(panel.getParent(), panel.getLocation(),
                            parentAncestor);
                    // The panel moves up by the overflow: a window 600 high, panel y 500 and
                    // height 150 move it up by 50.
                    if (locationInWindow.y + size.height > parentAncestor.getSize().height)
                        panel.setLocation(panel.getLocation().x,
                                panel.getLocation().y - (locationInWindow.y + size.height - parentAncestor.getSize().height));
                }

                if(parentAncestor == null) {
                    panel.setSize(size);
                    panel.revalidate();
                }
                else {
                    // If the panel still overflows its window, the popup is hidden and shown again
                    // at the new size instead of just resized in place.
                    if (panel.getParent() != null
                            && SwingUtilities.convertPoint(panel.getParent(), panel.getLocation(), parentAncestor).y +
                                size.height > parentAncestor.getSize().height ) {
                        Rectangle bounds = panel.getBounds();
                        bounds.height = size.height;
                        bounds.width = size.width;
                        resizePopup(bounds);
                    }
                    else {
                        panel.setSize(size);
                        panel.revalidate();
                    }
                }
            }
        }
        else
            getComponent().updateUI();
    }

    /**
     * Flags the component with HEAVYWEIGHT_KEY around the hide and show so the popup listeners
     * skip those two events, then removes the flag.
     */
    protected void resizePopup(Rectangle childrenAreaBounds) {
        JComponent comp = getComponent();
        comp.setSize(childrenAreaBounds.width, childrenAreaBounds.height);
        comp.putClientProperty(HEAVYWEIGHT_KEY, Boolean.TRUE);
        comp.setVisible(false);
        comp.setVisible(true);
        comp.putClientProperty(HEAVYWEIGHT_KEY, null);
    }

    abstract protected boolean acceptsComponent(JComponent comp);

    public void setEasing(Easing easing) {
        this.easing = easing;
        // Changing the easing restarts the animation in the forward direction.
        start();
    }

    @Override
    protected void onStarted() {
        preferredSizes = new Hashtable();
        appliedSizes = new Hashtable();

        // Width starts at the current width and only grows, so maxWidth is never smaller than
        // minWidth.
        minWidth = getComponent().getWidth();
        maxWidth = minWidth;

        JComponent target = getTargetComponent();

        Window w = SwingUtilities.getWindowAncestor(target);
        // If the window has no multi-buffer strategy, a two-buffer strategy is tried so frames
        // draw more smoothly.
        boolean canBP = w != null && w.getBufferStrategy() != null && w.getBufferStrategy().getCapabilities().isMultiBufferAvailable();
        if (w != null && !canBP) {
            try {
                w.createBufferStrategy(2);
            } catch (Exception e) {
                // double buffering is optional for the animation
            }
        }

        for (int i = 0; i < target.getComponentCount(); i++) {
            // Every child must be a JComponent, or this cast throws.
            JComponent cmp = (JComponent)target.getComponent(i);
            if (acceptsComponent(cmp) && cmp.isVisible()) {
                Dimension preferred = null;
                // The UI and layout sizes ignore any preferred size forced by an earlier run, so
                // the natural size is recorded; child types not listed get no size and are not
                // animated.
                if (cmp instanceof JMenu) {
                    preferred = ((JMenu)cmp).getUI().getPreferredSize(cmp);
                } else if (cmp instanceof JMenuItem) {
                    preferred = ((JMenuItem)cmp).getUI().getPreferredSize(cmp);
                } else if (cmp instanceof JLabel) {
                    preferred = ((JLabel)cmp).getUI().getPreferredSize(cmp);
                } else if (cmp instanceof JPanel) {
                    preferred = cmp.getLayout().preferredLayoutSize(cmp);
                } else if (cmp instanceof JSeparator) {
                	preferred = cmp.getPreferredSize();
                }
                
                if (preferred != null) {

                    preferredSizes.put(cmp, preferred);
    
                    maxWidth = Math.max(maxWidth, preferred.width);
                }
            }
        }
    }

    public void setEasingAndRelayout(Easing easing) {
        this.easing = easing;
        // Same as setEasing but starts the animation reversed; onFinished then keeps the forced
        // sizes.
        startReversed();
    }

    public void reset() {
        // Clearing the reversed flag first lets onFinished drop the forced preferred sizes.
        setReversed(false);
        onFinished();
    }

    @Override
    protected void onFinished() {
        // After a reversed run the children keep their eased sizes.
        if (isReversed()) return;
        JComponent target = getTargetComponent();
        for (int i = 0; i < target.getComponentCount(); i++) {
            JComponent cmp = (JComponent)target.getComponent(i);
            if (acceptsComponent(cmp)) {
                // A null preferred size makes each accepted child use its UI's natural size again.
                cmp.setPreferredSize(null);
            }
        }
    }


}
