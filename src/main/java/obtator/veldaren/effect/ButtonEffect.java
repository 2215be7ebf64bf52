package obtator.veldaren.effect;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A pulsing glow around a button that asks for attention: a frame of the colour, growing from
 * the minimum to the maximum width and back, painted under the button's content.
 */
public class ButtonEffect {
    private static final int TICK_MS = 80;

    private final Color color;
    private final int minWidth;
    private final int maxWidth;
    private final int step;
    private final int arc;
    private final int inset;
    private final int pause;
    private Timer timer;
    private int width;
    private int direction = 1;
    private int wait;

    /**
     * @param color the glow
     * @param minWidth the narrowest frame
     * @param maxWidth the widest frame
     * @param step the growth per tick
     * @param arc the rounding of the frame's corners
     * @param inset the distance of the frame from the edge
     * @param pause ticks to wait at the narrowest frame
     */
    public ButtonEffect(Color color, int minWidth, int maxWidth, int step, int arc, int inset, int pause) {
        this.color = color;
        this.minWidth = minWidth;
        this.maxWidth = Math.max(minWidth, maxWidth);
        this.step = Math.max(1, step);
        this.arc = arc;
        this.inset = inset;
        this.pause = pause;
        this.width = minWidth;
    }

    public synchronized void start(final Component c, final EffectListener painter) {
        stop();
        timer = new Timer(TICK_MS, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tick();
                paint(c, painter);
            }
        });
        timer.start();
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        width = minWidth;
        direction = 1;
    }

    private void tick() {
        if (wait > 0) {
            wait--;
            return;
        }
        width += direction * step;
        if (width >= maxWidth) {
            width = maxWidth;
            direction = -1;
        } else if (width <= minWidth) {
            width = minWidth;
            direction = 1;
            wait = pause;
        }
    }

    private void paint(Component c, EffectListener painter) {
        if (!c.isShowing())
            return;
        Graphics g = c.getGraphics();
        if (g == null)
            return;
        try {
            c.paint(g);
            g.setColor(color);
            for (int i = 0; i < width; i++)
                g.drawRoundRect(inset + i, inset + i, c.getWidth() - 1 - 2 * (inset + i), c.getHeight() - 1 - 2 * (inset + i), arc, arc);
            painter.paintEffect(g, c);
        } finally {
            g.dispose();
        }
    }
}
