/*
 * Forwards ComponentAnimator callbacks for progress, start and finish to RotatorManager's static
 * hooks, passing its owner and whether the current run is reversed.
 */
package feature.rss.rotator;

import jutils.thread.ComponentAnimator;

class RotatorAnimator extends ComponentAnimator {
    final RotatorManager owner;

    public RotatorAnimator(RotatorManager owner, int duration, int loopCount) {
        // No component is passed up; duration and loop count go to the superclass unchanged.
        super(null, duration, loopCount);
        this.owner = owner;
    }

    @Override
    protected void applyProgress(double progress) {
        RotatorManager.onProgress(this.owner, progress, isReversed());
    }

    @Override
    protected void onStarted() {
        RotatorManager.onStarted(this.owner, isReversed());
    }

    @Override
    protected void onFinished() {
        RotatorManager.onFinished(this.owner, isReversed());
    }
}
