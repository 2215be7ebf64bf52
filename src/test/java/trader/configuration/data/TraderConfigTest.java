package trader.configuration.data;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import jclient.AppContextTest;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import lannovio.BookConfig;
import lannovio.DeepBookConfigItem;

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
}
