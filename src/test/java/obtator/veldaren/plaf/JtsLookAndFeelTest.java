package obtator.veldaren.plaf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JRootPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import veldaren.plaf.JtsRootPaneUI;
import veldaren.plaf.RootPaneLayout;

/**
 * The program's look and feel gives every root pane the program's root pane UI, which the
 * quote matrix window colours through a cast.
 */
class JtsLookAndFeelTest {

    @Test
    void rootPanesGetTheProgramsRootPaneUI() throws Exception {
        UIManager.setLookAndFeel(JtsLookAndFeel.class.getName());
        JRootPane pane = new JRootPane();
        assertTrue(pane.getUI() instanceof JtsRootPaneUI, pane.getUI().getClass().getName());
        assertTrue(pane.getLayout() instanceof RootPaneLayout);
    }
}
