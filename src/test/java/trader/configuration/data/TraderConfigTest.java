package trader.configuration.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.AppContextTest;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import lannovio.BookConfig;
import lannovio.DeepBookConfigItem;

import trader.common.tag.TagConstants;

/** A tool's settings are saved without the configuration pages its open session built. */
class TraderConfigTest {

    @Test
    void theDepthPageWorksOnTheSettingsReadBackAfterASave() throws Exception {
        AppContextTest.freshContext();
        BookConfig config = new BookConfig();
        config.setShowBookData(false);
        config.setupPanels();

        BookConfig read = new BookConfig();
        XmlParser.parse(read, XmlGenerator.getXml(config));
        // the page is found as the Market_Depth page of the configuration finds it
        if (read.getItems().isEmpty())
            read.setupPanels();
        ConfigPanel page = null;
        for (Object item : read.getItems())
            if (item instanceof DeepBookConfigItem)
                page = (ConfigPanel) ((DeepBookConfigItem) item).createComponent(null);
        page.load(null);
        page.save(null);
        assertFalse(read.isShowBookData());
    }

    private static AbstractButton find(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton found = child instanceof Container ? find((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void theButtonsPanelsConfigureButtonOpensTheToolsPageAndApplyThereReachesItsWindows() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Object[] seen = new Object[4];
        final int[] heard = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            BookConfig config = context.getSettings().getTraderSettings().getBookTraderConfig();
            // an open depth window watches its config so
            Observer window = (o, arg) -> heard[0]++;
            config.getChangeNotifier().addObserver(window);
            ConfigurationManager manager = context.getConfigurationManager();
            // the depth window's buttons panel asks for the section its title names
            config.createAction(TagConstants.BUTTONS_TITLE.getKey()).actionPerformed(null);
            seen[0] = manager.resolveKey("Market_Depth");
            seen[1] = manager.getPanelHolder().getCurrentPlugin().getId();
            find(manager.getFrame(), TagConstants.SHOW_BOOK_DATA.getText()).doClick();
            find(manager.getFrame(), "Apply").doClick();
            seen[2] = config.isShowBookData();
            manager.getFrame().dispose();
            config.getChangeNotifier().removeObserver(window);
        });
        assertEquals(seen[0], seen[1]);
        assertEquals(Boolean.FALSE, seen[2]);
        assertTrue(heard[0] > 0, "the window hears of the change");
    }
}
