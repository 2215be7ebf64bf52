/*
 * Animates the height of the owner's parent container toward the owner's content height plus 2
 * pixels, keeping the original width. onStarted must run before applyProgress, because it records
 * the start and target bounds that applyProgress reads, and it hides the vertical scrollbar.
 * applyProgress sizes the root pane and its parent by interpolating with progress. onFinished sets
 * the final size, restores the scrollbar and refreshes the owner.
 */
package veldaren;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.ScrollPaneConstants;

import jutils.Utils;
import jutils.thread.ComponentAnimator;

public final class ResizeAnimation extends ComponentAnimator {
    /**
     * Both are set in onStarted; only their sizes are used.
     */
    private Rectangle targetBounds;
    private Rectangle originalBounds;

    private double progress;

    public double getProgress() {
        return progress;
    }

    final TabbedOwner owner;

    public ResizeAnimation(TabbedOwner owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    protected void applyProgress(double progress) {
        try {
            this.progress = progress;
            // Example: an original height of 200, a target of 300 and progress 0.5 give 250, while
            // the width stays at the original width.
            Dimension newSize = new Dimension(originalBounds.width, originalBounds.height
                    + (int) ((targetBounds.height - originalBounds.height) * progress));
            TabbedOwner.getPanel(this.owner).updateUI();
            JRootPane rootPane = owner.getRootPane();
            // The root pane is null while the owner is not inside a window, and that frame is then
            // skipped.
            if (rootPane == null) return;
            rootPane.getParent().setSize(newSize);
            rootPane.setSize(newSize);

            rootPane.revalidate();
        } catch (Exception e) {
            Utils.logWarning(e);
        }
    }

    @Override
    protected void onStarted() {
        this.progress = 1;
        originalBounds = this.owner.getParent().getBounds();
        targetBounds = new Rectangle(originalBounds.width, this.owner.getContentSize().height + 2);
        // The vertical scrollbar is hidden during the animation; onFinished sets it back to
        // as-needed.
        TabbedOwner.getScrollPane(this.owner).setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    }

    @Override
    protected void onFinished() {
        Container parent = this.owner.getParent();
        // A detached owner leaves nothing to resize, so finishing stops here.
        if (parent == null) return;
        this.owner.getParent().setSize(targetBounds.getSize());
        TabbedOwner.getScrollPane(this.owner).setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        TabbedOwner.getMainPanel(this.owner).updateUI();
        this.owner.invalidate();
        this.owner.revalidate();
        ((JPanel) this.owner.getParent()).setPreferredSize(null);
        this.owner.repaint();
    }
}
