/*
 * Drives ChartViewport's undo and redo stacks with stub edits that record each execute and undo
 * call in a log. A proxy ChartModel stands in as the owner and counts every onUndoStackChanged the
 * history sends. The assertions check three things: the order in which undo and redo replay edits,
 * how a new push or a side removal changes the stacks, and which calls notify the owner.
 */
package com.ib.chart.charting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The undo history of a chart's drawing edits: what undo and redo run, what a new edit drops, and
 * when the chart hears that the history changed.
 */
class ChartViewportTest {

    /**
     * Holds "do name" and "undo name" entries in call order, so tests can check which edit ran and
     * in what order.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Counts owner notifications; it is only raised by the proxy below.
     */
    private int changes;

    /** The chart that owns the history; it only counts onUndoStackChanged. */
    private final ChartModel owner = (ChartModel) Proxy.newProxyInstance(ChartModel.class.getClassLoader(),
            new Class[] {ChartModel.class}, (proxy, method, args) -> {
                // Only onUndoStackChanged is counted; any other method called on the owner does
                // nothing.
                if (method.getName().equals("onUndoStackChanged")) {
                    changes++;
                }
                // Every proxied call answers null.
                return null;
            });

    /**
     * A fresh history for each test, tied to the counting proxy.
     */
    private final ChartViewport history = new ChartViewport(owner);

    /**
     * Builds an edit whose execute and undo always succeed and whose side lets removeSide pick it
     * out.
     */
    private ArrowEditAction edit(String name, Side side) {
        return new ArrowEditAction() {
            public boolean execute() {
                log.add("do " + name);
                return true;
            }

            public boolean undo() {
                log.add("undo " + name);
                return true;
            }

            public Side getSide() {
                return side;
            }
        };
    }

    @Test
    void undoAndRedoTakeTheLatestEditFirstAndANewEditDropsTheRedoSteps() {
        // On empty stacks undo and redo report false and do not notify the owner.
        assertFalse(history.undo());
        assertFalse(history.redo());
        assertEquals(0, changes);

        // After two pushes, undo runs b and then a; both move to the redo stack, which then holds
        // 2.
        history.push(edit("a", Side.LONG));
        history.push(edit("b", Side.LONG));
        assertTrue(history.undo());
        assertTrue(history.undo());
        assertEquals(List.of("undo b", "undo a"), log);
        assertFalse(history.canUndo());
        assertEquals(2, history.redoCount());

        // Redo replays the last edit undone, a, logged as the third entry, and moves it back to
        // undo.
        assertTrue(history.redo());
        assertEquals("do a", log.get(2));
        assertEquals(1, history.undoCount());

        // Pushing c clears the redo stack, dropping b, and leaves a and c to undo.
        history.push(edit("c", Side.LONG));
        assertFalse(history.canRedo());
        assertEquals(2, history.undoCount());
        // two pushes, two undos, one redo and the last push
        assertEquals(6, changes);
    }

    @Test
    void removeSideDropsOnlyThatSidesEditsAndClearEmptiesBothStacks() {
        // After the undo, long1 and short are on the undo stack and long2 is on the redo stack.
        history.push(edit("long1", Side.LONG));
        history.push(edit("short", Side.SHORT));
        history.push(edit("long2", Side.LONG));
        history.undo();
        int before = changes;

        // Both LONG edits go, one from each stack, leaving only short, and the owner hears of it
        // once.
        history.removeSide(Side.LONG);
        assertEquals(1, history.undoCount());
        assertEquals(0, history.redoCount());
        assertEquals(before + 1, changes);

        // nothing of that side is left: the chart is not told again
        history.removeSide(Side.LONG);
        assertEquals(before + 1, changes);

        // short is the only edit left to undo, and undoing it moves it to the redo stack before
        // clear.
        history.undo();
        assertEquals("undo short", log.get(log.size() - 1));
        history.clear();
        assertFalse(history.canUndo());
        assertFalse(history.canRedo());
        int afterClear = changes;
        history.clear();
        assertEquals(afterClear, changes);
    }
}
