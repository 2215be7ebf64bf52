/*
 * Base for animations of a Swing component driven by a javax.swing.Timer, whose ticks arrive on
 * the event dispatch thread through AnimatorTickListener and tickOf. Each tick passes a progress
 * between 0 and 1 to the subclass's applyProgress: start runs it upward and startReversed runs it
 * downward. The final tick stops the timer, calls onFinished and wakes threads blocked in
 * awaitCompletion.
 */
package jutils.thread;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jutils.StringUtils;

public abstract class ComponentAnimator {

    private final Timer timer;

    private final JComponent component;

    /**
     * A run makes totalSteps + 1 ticks, from step 0 through totalSteps.
     */
    private final int totalSteps;

    private int currentStep;

    private boolean reversed;

    private static final int DEFAULT_DURATION;

    private static final int DEFAULT_INTERVAL;

    public boolean isReversed() {
        return reversed;
    }

    public JComponent getComponent2() {
        return component;
    }

    public JComponent getComponent() {
        return component;
    }

    protected abstract void applyProgress(double d);

    protected void onFinished() {}

    protected void onStarted() {}

    protected void setReversed(boolean isReversed) {
        reversed = isReversed;
    }

    public ComponentAnimator(JComponent component) {
        this(component, DEFAULT_DURATION, DEFAULT_INTERVAL);
    }

    public ComponentAnimator(JComponent component, int durationSteps) {
        this(component, durationSteps, DEFAULT_INTERVAL);
    }

    public ComponentAnimator(JComponent component, int durationSteps, int intervalMs) {
        this.component = component;
        totalSteps = durationSteps;
        timer = new Timer(intervalMs, new AnimatorTickListener(this));
    }

    private void tick() {
        // e.g. with 20 steps, step 5 gives 0.25, or 0.75 when reversed.
        double progress = (double)currentStep / (double)totalSteps;

        if (reversed) {
            progress = 1.0D - progress;
        }

        applyProgress(progress);
        // Reached only at the last step. Stopping the timer here keeps currentStep from running
        // past totalSteps.
        if (totalSteps == currentStep) {
            timer.stop();
            onFinished();
            // Locks on this to match the wait in awaitCompletion.
            synchronized (this) {
                notifyAll();
            }
        }

        currentStep += 1;
    }

    public final void start() {
        onStarted();
        // Resets the step so that a restarted or stopped animation begins again from the first
        // step.
        currentStep = 0;
        reversed = false;
        timer.start();
    }

    /**
     * Pauses the timer only; onFinished is not called and waiters are not woken.
     */
    public final void stop() {
        timer.stop();
    }

    public final void startReversed() {
        onStarted();
        currentStep = 0;
        reversed = true;
        timer.start();
    }

    public synchronized void awaitCompletion() {
        // Waiting on the event dispatch thread would block the very ticks that end the wait, so on
        // that thread it returns at once.
        if (SwingUtilities.isEventDispatchThread()) {
            return;
        } else {
            try {
                this.wait();
            } catch (InterruptedException ex) {
                StringUtils.logException(ex);
                // Restores the interrupt flag after logging so that callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void tickOf(ComponentAnimator animator) {
        animator.tick();
    }

    static {
        // The defaults are 20 steps at 5 ms per tick, i.e. 21 ticks over roughly 100 ms, as far as
        // timer granularity allows.
        DEFAULT_DURATION = 20;
        DEFAULT_INTERVAL = 5;
    }
}
