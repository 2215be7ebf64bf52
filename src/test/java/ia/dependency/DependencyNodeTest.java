/*
 * Checks how a dependency node that starts PENDING reports its outcome: callbacks added earlier
 * hear it when it is set, one added later hears it at once, a null callback is ignored, and after
 * dispose a state change still updates the state but reaches no callback.
 */
package ia.dependency;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DependencyNodeTest {

    private static class Recorder implements DependencyCallback {
        final List events = new ArrayList();

        public void onDependencyReady(DependencyProvider provider) {
            events.add("ready " + provider.getName());
        }

        public void onDependencyFailed(DependencyProvider provider, String message) {
            events.add("failed " + provider.getName() + ": " + message);
        }
    }

    @Test
    void callbacksHearOfTheOutcomeWhenItComesOrAtOnceWhenItCameBefore() {
        DependencyNode node = new DependencyNode("IBM");
        Recorder early = new Recorder();
        node.addCallback(early);
        // A null callback must neither throw nor trigger anything.
        node.addCallback(null);
        assertEquals(0, early.events.size());
        assertEquals(DependencyState.PENDING, node.getState());

        node.setFailed("no contract");
        assertEquals("failed IBM: no contract", early.events.get(0));
        assertEquals(DependencyState.FAILED, node.getState());

        Recorder late = new Recorder();
        // The node is already FAILED, so this callback is told immediately.
        node.addCallback(late);
        assertEquals(1, late.events.size());

        node.dispose();
        node.setReady();
        // disposed: the earlier callbacks hear nothing more
        assertEquals(1, early.events.size());
        assertEquals(DependencyState.READY, node.getState());
    }
}
