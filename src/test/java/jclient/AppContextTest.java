package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AppContextTest {

    @Test
    void theContextTheSessionCreatesIsTheOneEveryoneReaches() {
        ClientApp app = new ClientApp();
        assertSame(app, AppContext.getInstance());
        assertSame(app, AppContext.instance());
        assertSame(app, ClientApp.getInstance());
        assertTrue(AppContext.hasInstance());
    }

    @Test
    void queuedTasksRunInOrderOnceWhenPendingTasksArePerformed() {
        AppContext context = new AppContext();
        final List<String> ran = new ArrayList<String>();
        context.runLater(new Runnable() {
            public void run() {
                ran.add("first");
            }
        });
        context.runLater(new Runnable() {
            public void run() {
                ran.add("second");
            }
        });
        assertTrue(ran.isEmpty());
        new SessionRunner(context).run();
        assertEquals(List.of("first", "second"), ran);
        context.performPendingTasks();
        assertEquals(2, ran.size());
    }
}
