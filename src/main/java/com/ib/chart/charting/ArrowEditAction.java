package com.ib.chart.charting;

/**
 * Undoable edit. canRedo and canUndo perform the step, not just test for it, and getSide groups
 * actions for removal.
 */
public interface ArrowEditAction {
    boolean canRedo();

    boolean canUndo();

    Side getSide();
}
