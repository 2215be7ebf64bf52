/*
 * Adds show and hide. When HealthMonitor.allowsAnimation() is true they run the timer animation
 * upward or in reverse. Otherwise they jump at once on the calling thread, calling onStarted,
 * applyProgress at the start value, applyProgress at the end value, then onFinished. isReversed
 * reports the forward flag, which is true after hide and false after show.
 */
package jutils.thread;

import javax.swing.JComponent;

import jutils.health.HealthMonitor;

public abstract class ToggleComponentAnimator extends ComponentAnimator {

    private boolean forward;

    @Override
    public boolean isReversed() {
        return forward;
    }

    public ToggleComponentAnimator(JComponent component) {
        super(component);
    }

    public ToggleComponentAnimator(JComponent component, int durationSteps) {
        super(component, durationSteps);
    }

    public ToggleComponentAnimator(JComponent component, int durationSteps, int intervalMs) {
        super(component, durationSteps, intervalMs);
    }

    public void show() {
        forward = false;
        if (HealthMonitor.allowsAnimation()) {
            start();
            return;
        } else {
            onStarted();
            applyProgress(0.0D);
        }
        applyProgress(1.0D);
        onFinished();
    }

    public void hide() {
        forward = true;
        if (HealthMonitor.allowsAnimation()) {
            startReversed();
            return;
        } else {
            onStarted();
            applyProgress(1.0D);
        }
        applyProgress(0.0D);
        onFinished();
    }
}
