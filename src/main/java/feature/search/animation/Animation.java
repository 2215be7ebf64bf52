package feature.search.animation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A short animation run by a Swing timer on the event thread: a number of frames, each told how far
 * the animation has come (0 to 1), then the end.
 */
public abstract class Animation {
    private static final int FRAME_MS = 10;

    private final int frames;
    private Color color = Color.BLACK;
    private Timer timer;
    private int frame;

    protected Animation(int frames) {
        this.frames = frames;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    protected Color getColor() {
        return color;
    }

    /** Starts the animation; a running one is not restarted. */
    public void start() {
        if (timer != null)
            return;
        frame = 0;
        onAnimationStart();
        timer = new Timer(FRAME_MS, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                step();
            }
        });
        timer.start();
    }

    private void step() {
        frame++;
        onAnimationStep(frame / (double) frames);
        if (frame >= frames) {
            timer.stop();
            timer = null;
            onAnimationEnd();
        }
    }

    protected void onAnimationStart() {
    }

    protected abstract void onAnimationStep(double progress);

    protected void onAnimationEnd() {
    }
}
