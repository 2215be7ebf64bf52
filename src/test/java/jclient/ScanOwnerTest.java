/*
 * Checks that ScanOwner counts pending work per frame, showing the wait cursor while the count is
 * above zero and the default cursor at zero.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Cursor;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class ScanOwnerTest {

    @Test
    void aFrameStaysBusyUntilItsLastPendingWorkEnds() {
        JFrame frame = new JFrame();
        try {
            ScanOwner.register(frame);
            ScanOwner.register(frame);
            assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType());
            ScanOwner.unregister(frame);
            assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType(), "one piece of work still runs");
            ScanOwner.unregister(frame);
            assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
            // Unregistering at zero leaves the count at zero, so one register is enough to bring
            // the wait cursor back.
            ScanOwner.unregister(frame);
            ScanOwner.register(frame);
            assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType(), "an extra unregister is not counted");

            ScanOwner.register(frame);
            // release sets the count to zero at once, whatever it was.
            ScanOwner.release(frame);
            assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
            ScanOwner.register(frame);
            assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType(), "release forgets all the work");
        } finally {
            frame.dispose();
        }
    }
}
