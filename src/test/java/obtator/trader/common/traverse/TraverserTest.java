/*
 * Exercises three ways of walking a Swing component tree with a ComponentVisitor: a one-off
 * Traversal, a Traverser that keeps attaching to components added later until it is stopped, and
 * attachment chosen by a level or a filter. Recorder logs every callback with the component's
 * name, and each test compares the whole log in order.
 */
package obtator.trader.common.traverse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/**
 * Visits and attachments over component trees, with the filters popups register with.
 */
class TraverserTest {
    /**
     * Records each callback as a verb and the component's name, which named() sets so the log is
     * readable.
     */
    static class Recorder implements ComponentVisitor {
        final List<String> events = new ArrayList<>();

        public void enter(Component c) {
            events.add("enter " + c.getName());
        }

        public void leave(Component c) {
            events.add("leave " + c.getName());
        }

        public void attach(Component c) {
            events.add("attach " + c.getName());
        }

        public void detachListener(Component c) {
            events.add("detach " + c.getName());
        }
    }

    private static <T extends Component> T named(T c, String name) {
        c.setName(name);
        return c;
    }

    @Test
    void runVisitsParentsAroundTheirChildren() {
        JPanel root = named(new JPanel(), "root");
        JPanel inner = named(new JPanel(), "inner");
        inner.add(named(new JLabel(), "label"));
        root.add(inner);
        Recorder r = new Recorder();
        // Depth first: each container is entered before its children and left after them.
        Traversal.of(r, root).run();
        assertEquals(List.of("enter root", "enter inner", "enter label", "leave label", "leave inner", "leave root"), r.events);
    }

    @Test
    void startedTraverserFollowsTheTreeUntilStopped() {
        JPanel root = named(new JPanel(), "root");
        Recorder r = new Recorder();
        Traverser t = TraverseUtils.attach(r, root);
        // Added while the traverser runs, so it is attached too; the label added after stop() must
        // not appear.
        root.add(named(new JLabel(), "late"));
        t.stop();
        root.add(named(new JLabel(), "after"));
        // stop() detaches in the order the components were attached.
        assertEquals(List.of("attach root", "attach late", "detach root", "detach late"), r.events);
    }

    @Test
    void filtersChooseWhatIsAttached() {
        JPanel root = named(new JPanel(), "root");
        JPanel inner = named(new JPanel(), "inner");
        inner.add(named(new JLabel(), "deep"));
        root.add(inner);
        JTable table = new JTable(1, 1);
        table.getTableHeader().setName("header");
        root.add(table.getTableHeader());

        Recorder byLevel = new Recorder();
        // At the PANEL level the label inside inner is not attached, while both panels and the
        // header are.
        new Traverser(byLevel, root, TraverseLevel.PANEL).attach();
        assertEquals(List.of("attach root", "attach inner", "attach header"), byLevel.events);

        Recorder headers = new Recorder();
        // The TABLE_HEADER filter attaches only the header and skips the panels.
        TraverseUtils.attach(TraverseUtils.TABLE_HEADER, headers, root).install();
        assertEquals(List.of("attach header"), headers.events);
    }
}
