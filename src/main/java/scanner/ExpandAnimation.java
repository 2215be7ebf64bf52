/*
 * Grows a snapshot of a ScannerSplitHost's content from zero height up to the content's preferred
 * height, then replaces it with the real content. onStarted fixes the target height, and each
 * applyProgress call repaints and resizes the snapshot. onFinished adds the content, turns
 * one-touch expansion back on and restores the divider size. It also records the expanded size and
 * registers the host's resize listener.
 */
package scanner;

import java.awt.Dimension;

import jutils.thread.ComponentAnimator;

/**
 * Animation that expands the content panel of a {@link ScannerSplitHost}.
 */
class ExpandAnimation extends ComponentAnimator
{
    final ScannerSplitHost owner;
    /**
     * Target height of the snapshot: the content's preferred height less 12, with 10 more when
     * that preferred height is under 250.
     */
    private int expandedHeight;

    ExpandAnimation(ScannerSplitHost scannerSplitHost, ScannerSplitHost component, int duration, int delay)
    {
        super(component, duration, delay);
        owner = scannerSplitHost;
    }

    @Override
    protected void onStarted()
    {
        expandedHeight = owner.getContent()
            .getPreferredSize().height - 12;

        // small contents get some extra height
        if (!ScannerListItem.bypassChecks && owner.getContent()
            .getPreferredSize().height < 250)
        {
            // A preferred height of 200 gives 188 and then 198 here; a preferred height of 300
            // gives 288 with no extra.
            expandedHeight += 10;
        }

        // The first frame is drawn at zero height before any timed step.
        applyProgress(0);
    }

    @Override
    protected void applyProgress(double progress)
    {
        int width = owner.getGrid()
            .getSize().width;
        // The current height grows linearly with progress: progress 0.5 with expandedHeight 198
        // gives 99, with any fraction dropped.
        int collapsedHeight = (int) (progress * expandedHeight);

        // draw the snapshot at the current size
        ScannerSplitHost.getSnapshot(owner).paintFrame((float) progress, width,
            collapsedHeight, true);
        ScannerSplitHost.getSnapshot(owner).setSize(new Dimension(width,
            collapsedHeight));

        ScannerSplitHost.updateSnapshot(owner);
    }

    @Override
    protected void onFinished()
    {
        // replace the snapshot with the real content
        owner.getContainer().remove(ScannerSplitHost.getSnapshot(owner));
        owner.getContainer().add(owner.getContent());
        owner.revalidate();

        ScannerSplitHost.getSplitView(owner)
            .getSplitPane().setOneTouchExpandable(true);
        ScannerSplitHost.getSplitView(owner)
            .getSplitPane().setDividerSize(ScannerSplitHost.getDividerSize(owner));

        // The expanded size is taken from the real content once it is back, not from the animated
        // target height.
        ScannerSplitHost.setExpandedSize(owner, owner.getContent().getPreferredSize());

        // Resize handling is attached only after the animation ends, when the real content is
        // showing.
        owner.addComponentListener(ScannerSplitHost.getResizeListener(owner));

        if (!ScannerListItem.bypassChecks && ScannerSplitHost.getSnapshot(owner) != null)
        {
            ScannerSplitHost.getSnapshot(owner).dispose();
            ScannerSplitHost.setSnapshot(owner, null);
        }
    }
}
