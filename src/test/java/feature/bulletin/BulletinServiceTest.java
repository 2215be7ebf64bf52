/*
 * Drives a BulletinManager through receiving three bulletins, then checks how its service moves
 * between them, selects one by code and closes them one by one, and how BulletinFormatter escapes
 * a title. The manager's observers and the service's listeners each fill a raw list, which the
 * test reads after the calls to see what was announced and in what order.
 */
package feature.bulletin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jfix.RawBulletin;

class BulletinServiceTest {

    @Test
    void receivedBulletinsAreNavigatedSelectedAndClosed() {
        BulletinManager manager = new BulletinManager();
        // Collects the argument of every observer notification in arrival order, so index 0 is the
        // first action the manager announces.
        final List actions = new ArrayList();
        manager.addObserver((o, arg) -> actions.add(arg));
        final List updates = new ArrayList();
        manager.service().addListener(updates::add);

        // Codes 10, 11 and 12 arrive in that order, and the newest one becomes current: one
        // bulletin before it, none after, and the service blinks.
        manager.receive(new RawBulletin('1', 10, "first"));
        manager.receive(new RawBulletin('1', 11, "second"));
        manager.receive(new RawBulletin('1', 12, "third"));
        BulletinService service = manager.service();

        assertEquals("third", manager.currentBulletin().getTitle());
        assertTrue(service.hasPrev());
        assertFalse(service.hasNext());
        assertTrue(service.isBlinking());
        assertEquals(Character.valueOf(BulletinManager.RECEIVED), actions.get(0));
        // The cast is needed because updates is a raw list, and the last element is the latest
        // update the service sent.
        BulletinUpdate last = (BulletinUpdate) updates.get(updates.size() - 1);
        assertEquals(BulletinUpdate.STATE, last.kind());

        // Selecting code 10 moves to the oldest bulletin, and a selection stops the blinking.
        service.select(10);
        assertEquals("first", service.current().getTitle());
        assertFalse(service.hasPrev());
        assertTrue(service.hasNext());
        assertFalse(service.isBlinking());

        service.select(99);
        assertEquals("first", service.current().getTitle(), "an unknown code changes nothing");

        // After 10 is closed, 11 and 12 remain; selecting 12 and closing it leaves 11, and closing
        // that one empties the service, so current() is null.
        service.close();
        assertEquals("second", service.current().getTitle(), "closing the first one shows the next");
        assertEquals(Character.valueOf(BulletinManager.CLOSED), actions.get(actions.size() - 1));
        service.select(12);
        service.close();
        assertEquals("second", service.current().getTitle(), "closing a later one shows the one before");
        service.close();
        assertNull(service.current());
        assertFalse(service.hasNext());
        assertFalse(service.hasPrev());
    }

    @Test
    void titlesAreEscapedForTheBar() {
        // Here '<', '>' and '&' become entities and the newline becomes <br>, all wrapped in an
        // html element; a null title gives null.
        assertEquals("<html>a &lt;b&gt; &amp; c<br>d</html>", BulletinFormatter.formatText("a <b> & c\nd"));
        assertNull(BulletinFormatter.formatText(null));
    }
}
