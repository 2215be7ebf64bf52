package feature.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

/**
 * The configuration window opened the way a tool's Configure menu opens it: the layout and section
 * names are looked up in the tree by the names the nodes' paths are made of.
 */
class ConfigurationManagerTest {

    @Test
    void aToolsLayoutPageOpensSelectedByItsNames() throws Exception {
        final AppContext context = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
        final String[] seen = new String[4];
        final boolean[] shown = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setUserInfo(new UserInfo(".", "trader", false));
                context.start();
                ConfigurationManager manager = context.getConfigurationManager();
                String depth = manager.resolveKey("Market_Depth");
                seen[0] = depth;
                seen[1] = manager.findNodeByKeys("Market_Depth", "Level2Window").getId();
                ConfigNode missing = manager.findNodeByKeys("Market_Depth", "No_Such_Layout");
                seen[2] = missing == null ? null : missing.getId();

                manager.openLayout("Market_Depth", "Level2Window", AppContext.getMainFrame());
                shown[0] = manager.getFrame() != null && manager.getFrame().isVisible();
                seen[3] = manager.getPanelHolder().getCurrentPlugin().getId();
                manager.getFrame().dispose();
            }
        });
        assertNotNull(seen[0]);
        assertTrue(seen[0].endsWith("#Market_Depth"), seen[0]);
        assertEquals(seen[0] + "#Level2Window", seen[1]);
        assertNull(seen[2]);
        assertTrue(shown[0]);
        assertEquals(seen[1], seen[3]);
    }
}
