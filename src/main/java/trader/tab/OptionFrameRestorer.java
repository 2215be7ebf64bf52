/*
 * Window restorer for option windows. For each saved window it logs the step, builds an
 * OptionTraderFrame from the manager's application context and the given frame context, and
 * registers that frame with the manager together with the saved window configuration.
 */
package trader.tab;

import belvalio.WindowConfiguration;

import jutils.StringUtils;

import trader.common.FrameContext;
import trader.common.factory.WindowRestorer;
import trader.option.OptionTraderFrame;

class OptionFrameRestorer implements WindowRestorer {
    final TabsManager manager;

    OptionFrameRestorer(TabsManager tabsManager) {
        this.manager = tabsManager;
    }

    public void restore(WindowConfiguration configuration, FrameContext context) {
        StringUtils.info("  restoring OptionTraderFrame");
        TabsManager.addFrame(this.manager, new OptionTraderFrame(this.manager.getContext(), context), configuration);
    }
}
