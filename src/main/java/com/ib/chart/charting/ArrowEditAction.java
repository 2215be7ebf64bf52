package com.ib.chart.charting;

/**
 * Undoable edit. execute and undo perform the step, and getSide groups
 * actions for removal.
 */
public interface ArrowEditAction {
    boolean execute();

    boolean undo();

    Side getSide();
}
