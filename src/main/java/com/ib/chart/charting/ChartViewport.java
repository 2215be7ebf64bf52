/*
 * Keeps the undo and redo history of ArrowEditAction objects for a ChartModel in two LinkedLists,
 * with the newest action at the head of each. Pushing a new action empties redo, and undo and redo
 * each move one action between the stacks after running it. Changes to the stacks call the owner's
 * onUndoStackChanged.
 */
package com.ib.chart.charting;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ChartViewport {
    private final ChartModel owner;
    private final LinkedList undoStack = new LinkedList();
    private final LinkedList redoStack = new LinkedList();

    public ChartViewport(ChartModel owner) {
        this.owner = owner;
    }

    /**
     * Null is ignored; a new action empties the redo stack, because those steps followed an older
     * state.
     */
    public void push(ArrowEditAction action) {
        if (action != null) {
            this.undoStack.addFirst(action);
            this.redoStack.clear();
            notifyOwner();
        }
    }

    /**
     * With flowState 0, true when the redo stack has an item; canUndo does the same for the undo
     * stack.
     */
    public boolean canRedo() {
        boolean canRedo = this.redoStack.isEmpty();
        if (ChartModel.flowState == 0) {
            canRedo = !canRedo;
        }
        return canRedo;
    }

    public boolean canUndo() {
        boolean canUndo = this.undoStack.isEmpty();
        if (ChartModel.flowState == 0) {
            canUndo = !canUndo;
        }
        return canUndo;
    }

    /**
     * These are read-only views of the live lists, so they show later changes.
     */
    protected List redoItems() {
        return Collections.unmodifiableList(this.redoStack);
    }

    protected List undoItems() {
        return Collections.unmodifiableList(this.undoStack);
    }

    public int redoCount() {
        return this.redoStack.size();
    }

    public int undoCount() {
        return this.undoStack.size();
    }

    public boolean redo() {
        boolean didRedo = false;
        boolean result = canRedo();
        if (ChartModel.flowState == 0) {
            if (result) {
                // The action's execute performs the step. It then moves to the head of the undo
                // stack, so the next undo takes it back first.
                ArrowEditAction next = (ArrowEditAction) this.redoStack.removeFirst();
                // The action moves to the undo stack even when execute returns false, and that
                // false becomes the result.
                didRedo = next.execute();
                this.undoStack.addFirst(next);
                notifyOwner();
            }
            result = didRedo;
        }
        return result;
    }

    public boolean undo() {
        boolean didUndo = false;
        boolean result = canUndo();
        if (ChartModel.flowState == 0) {
            if (result) {
                // Mirror of redo: undo performs the step, then the action moves to the head of
                // the redo stack.
                ArrowEditAction next = (ArrowEditAction) this.undoStack.removeFirst();
                // The action moves to the redo stack even when its undo returns false.
                didUndo = next.undo();
                this.redoStack.addFirst(next);
                notifyOwner();
            }
            result = didUndo;
        }
        return result;
    }

    /**
     * Removes every action of the given side from both stacks and notifies once if either stack
     * shrank. Side does not override equals, so the match is by identity.
     */
    public void removeSide(Side side) {
        int version = ChartModel.flowState;
        boolean removed = false;
        for (List list : new List[]{this.undoStack, this.redoStack}) {
            int previousSize = list.size();
            if (version != 0) {
                return;
            }
            Iterator items = list.iterator();
            while (items.hasNext()) {
                if (((ArrowEditAction) items.next()).getSide().equals(side)) {
                    items.remove();
                }
            }
            if (list.size() != previousSize) {
                removed = true;
            }
        }
        if (removed) {
            notifyOwner();
        }
    }

    public void clear() {
        LinkedList list = this.undoStack;
        if (ChartModel.flowState == 0) {
            // With flowState 0, stacks that are already empty return without notifying.
            if (this.undoStack.size() == 0 && this.redoStack.size() == 0) {
                return;
            }
            this.undoStack.clear();
            list = this.redoStack;
        }
        list.clear();
        notifyOwner();
    }

    private void notifyOwner() {
        // With flowState 0, a null owner is skipped.
        if (ChartModel.flowState == 0 && this.owner == null) {
            return;
        }
        this.owner.onUndoStackChanged();
    }
}
