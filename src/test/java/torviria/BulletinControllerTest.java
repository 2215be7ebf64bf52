package torviria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.AppContextTest;

import jfix.RawBulletin;

import org.junit.jupiter.api.Test;

/** The session's bulletins reach the controller's subscribers, with the count and the position of the one being read. */
class BulletinControllerTest {
    @Test
    void bulletinsReachTheSubscribersWithTheirCountAndPosition() throws Exception {
        AppContext context = AppContextTest.freshContext();
        BulletinController controller = new BulletinController();
        final List events = new ArrayList();
        controller.addSubscriber(new BulletinSubscriber() {
            public void onEvent(BulletinEvent event) {
                events.add(event);
            }
        });
        assertEquals(0, controller.getCount());
        assertEquals("", controller.getStatusText());

        context.bulletins().receive(new RawBulletin('6', 11, "NYSE <halt>"));
        // the new one shown (its title as markup), its state (blinking, nothing before or after), the manager's arrival
        assertEquals(3, events.size());
        BulletinEvent shown = (BulletinEvent) events.get(0);
        assertEquals("<html>NYSE &lt;halt&gt;", shown.getHtmlText().substring(0, "<html>NYSE &lt;halt&gt;".length()));
        assertNull(shown.getBlink());
        BulletinEvent state = (BulletinEvent) events.get(1);
        assertEquals(Boolean.TRUE, state.getBlink());
        assertEquals(Boolean.FALSE, state.getPrev());
        assertEquals(11, ((BulletinEvent) events.get(2)).getBulletin().getCode());

        context.bulletins().receive(new RawBulletin('1', 12, "Second"));
        assertEquals(2, controller.getCount());
        assertEquals("2/2", controller.getStatusText());
        controller.select(11);
        assertEquals("1/2", controller.getStatusText());
        assertEquals("NYSE <halt>", controller.getCurrent().getBulletin().getTitle());
        // a dismissal takes the bulletin read away; the observer tells of it as well
        events.clear();
        controller.dismiss();
        assertEquals(1, controller.getCount());
        assertEquals("1/1", controller.getStatusText());
        assertEquals("Second", ((BulletinEvent) events.get(events.size() - 1)).getBulletin().getTitle());
    }
}
