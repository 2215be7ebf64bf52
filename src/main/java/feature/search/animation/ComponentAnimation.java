/*
 * Draws a ring around a component, on top of the rest of its window, as a frame-stepped Animation.
 * Starting adds a window-sized Ripple to the layered pane at the drag layer. Each step stores the
 * progress and repaints the Ripple, whose paint reads that progress for the ring's radius and
 * opacity. The end takes the Ripple off and repaints the layer beneath it.
 */
package feature.search.animation;

import feature.search.recorder.AnimationUpdater;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * A ripple drawn over a window around one of its components: a ring that grows from startAt to
 * endAt pixels and fades out over the animation's frames.
 */
public class ComponentAnimation extends Animation {
    private final Window window;
    private final JComponent component;
    private final int startAt;
    private final int endAt;
    private final Ripple ripple = new Ripple();
    private JLayeredPane layer;
    private double progress;

    /**
     * animationDuration is the frame count, one frame per 10 ms timer tick, so 30 frames last
     * about 300 ms.
     */
    public ComponentAnimation(Window window, JComponent component, int animationDuration, AnimationUpdater updater, int startAt, int endAt) {
        super(animationDuration);
        this.window = window;
        this.component = component;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    @Override
    protected void onAnimationStart() {
        // Windows without a root pane get no overlay, so layer stays null, which onAnimationEnd
        // checks before removing anything.
        if (!(window instanceof RootPaneContainer))
            return;
        layer = ((RootPaneContainer) window).getLayeredPane();
        ripple.setBounds(0, 0, layer.getWidth(), layer.getHeight());
        layer.add(ripple, JLayeredPane.DRAG_LAYER);
    }

    @Override
    protected void onAnimationStep(double progress) {
        this.progress = progress;
        ripple.repaint();
    }

    @Override
    protected void onAnimationEnd() {
        if (layer == null)
            return;
        layer.remove(ripple);
        layer.repaint();
        layer = null;
    }

    private class Ripple extends JComponent {
        protected void paintComponent(Graphics g) {
            if (!component.isShowing())
                return;
            Point centre = SwingUtilities.convertPoint(component, component.getWidth() / 2, component.getHeight() / 2, this);
            // Linear from startAt to endAt: with startAt 10 and endAt 50, progress 0.5 gives 10 +
            // 40 * 0.5 = 30.
            int radius = (int) Math.round(startAt + (endAt - startAt) * progress);
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Opacity falls as the ring grows and reaches zero on the last frame, where progress
            // is 1.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0 - progress)));
            g2.setColor(getColor());
            g2.setStroke(new BasicStroke(3f));
            g2.drawOval(centre.x - radius, centre.y - radius, radius * 2, radius * 2);
            g2.dispose();
        }
    }
}
