/*
 * Shrinks a snapshot of a ScannerSplitHost's content from the container height down to nothing,
 * then shows the collapsed view in its place. onStarted fixes the starting height and draws the
 * first frame. Each applyProgress call repaints and resizes the snapshot for the current progress.
 * onFinished swaps in the collapsed view, restores the stored divider location and turns off
 * one-touch expansion. Every step reads the host's snapshot, so it must be set before the
 * animation starts.
 */
package scanner;

import java.awt.Dimension;

import jutils.thread.ComponentAnimator;

/**
 * Animation that collapses the content panel of a {@link ScannerSplitHost}.
 */
class CollapseAnimation extends ComponentAnimator
{
    final ScannerSplitHost owner;

    /**
     * Starting height of the snapshot, fixed in onStarted as the container height less 12 pixels;
     * a 212-pixel container gives 200.
     */
    private int collapsedHeight;

    CollapseAnimation(ScannerSplitHost scannerSplitHost, ScannerSplitHost component, int duration, int delay)
    {
        super(component, duration, delay);
        owner = scannerSplitHost;
    }

    @Override
    protected void onStarted()
    {
        collapsedHeight = owner.getContainer()
            .getSize().height - 12;

        // The first frame is drawn at once, at the full starting height, so the snapshot is sized
        // before the first timed step.
        applyProgress(0);
    }

    @Override
    protected void applyProgress(double progress)
    {
        int width = owner.getGrid()
            .getSize().width;
        double remaining = 1.0 - progress;
        // Height shrinks linearly with progress. With collapsedHeight 200 and progress 0.25,
        // remaining is 0.75 and the snapshot is 150 pixels high; the cast drops any fraction.
        int height = (int) (remaining * collapsedHeight);

        // draw the snapshot at the remaining size
        ScannerSplitHost.getSnapshot(owner).paintFrame((float) remaining,
            width, height, true);
        ScannerSplitHost.getSnapshot(owner).setSize(new Dimension(width, height));

        ScannerSplitHost.updateSnapshot(owner);
    }

    @Override
    protected void onFinished()
    {
        // The snapshot leaves the container and the collapsed view takes its place before the
        // divider is restored.
        owner.getContainer().remove(ScannerSplitHost.getSnapshot(owner));
        owner.getContainer().add(ScannerSplitHost.getCollapsedView(owner));
        ScannerSplitHost.getSplitView(owner)
            .getSplitPane().setDividerLocation(ScannerSplitHost.getDividerLocation(owner));
        ScannerSplitHost.getSplitView(owner)
            .getSplitPane().setOneTouchExpandable(false);

        owner.revalidate();

        // The snapshot is disposed and cleared only after it has been removed from the container,
        // and only if it is still set.
        if (!ScannerListItem.bypassChecks && ScannerSplitHost.getSnapshot(owner) != null)
        {
            ScannerSplitHost.getSnapshot(owner).dispose();
            ScannerSplitHost.setSnapshot(owner, null);
        }
    }
}
