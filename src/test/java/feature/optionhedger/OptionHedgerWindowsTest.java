package feature.optionhedger;

import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import feature.optionhedger.rollover.RolloverOptionsContent;
import feature.optionhedger.rollover.RolloverOptionsTab;
import feature.optionhedger.write.WriteOptionsContent;
import feature.optionhedger.write.WriteOptionsTab;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** Saved rollover and write options contents, restored into a trading window, show their tab's panel and stay the tab's content. */
class OptionHedgerWindowsTest {

    @Test
    void restoredRolloverAndWriteTabsShowTheirPanelsAndKeepTheirContent() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final RolloverOptionsContent rollover = new RolloverOptionsContent();
        final WriteOptionsContent write = new WriteOptionsContent();
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new TradingTab(context, (FrameBounds) null, "Options");
            rollover.restore(context, window[0]);
            write.restore(context, window[0]);
        });
        SwingUtilities.invokeAndWait(() -> { });
        try {
            RolloverOptionsTab rolloverTab = (RolloverOptionsTab) window[0].getTabable(0);
            WriteOptionsTab writeTab = (WriteOptionsTab) window[0].getTabable(1);
            assertSame(rollover, rolloverTab.getContent());
            assertSame(write, writeTab.getContent());
            assertSame(window[0], SwingUtilities.getWindowAncestor(rolloverTab.getPanel()));
            assertSame(window[0], SwingUtilities.getWindowAncestor(writeTab.getPanel()));
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
