/*
 * Toolbar placed above the order table of an OrderManagementPanel. Buttons sit in a right-aligned
 * panel on the east side, and any supplied components go in a centre row. The configuration button
 * uses the owner's session actions, read through OrderManagementPanel.sessionOf, so the owner's
 * tab must already be set.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jhelp.HelpActions;
import jhelp.HelpMappings;

import ji18n.Language;

import jtoolbar.ActionButton;

import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

final class ToolbarPanel extends JPanel {
    final OrderManagementPanel owner;

    /**
     * Config and help buttons always go on the right. With ENABLED false a close button is added
     * too. Null panels, in either mode, stop here, before any center area is added.
     */
    public ToolbarPanel(OrderManagementPanel owner, JComponent[] panels) {
        super(new BorderLayout());
        boolean enabled = PortfolioFlags.ENABLED;
        this.owner = owner;
        JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 2));
        add(right, BorderLayout.EAST);
        AppAction config = OrderManagementPanel.sessionOf(owner).getActions().getConfigAction();
        right.add(new ActionButton(config, IconRegistry.CONFIG, Language.get("Rapid_Config")));
        AppAction help = HelpActions.create(HelpMappings.PORTFOLIO.getId());
        right.add(new ActionButton(help, IconRegistry.HELP, Language.get("Help")));
        // Built in both modes with the owner, but added as a button only with ENABLED false.
        ActionHandlerAction close = new ActionHandlerAction(this, TagConstants.CLOSE, IconRegistry.CLOSE, owner);
        JPanel center = right;
        if (!enabled) {
            right.add(new ActionButton(close, IconRegistry.CLOSE, Language.get("Close")));
            if (panels == null) {
                return;
            }
            // With ENABLED false the row is a new panel of its own, separate from the button
            // panel.
            center = new JPanel();
        } else if (panels == null) {
            return;
        }
        center.setLayout(new BoxLayout(center, BoxLayout.LINE_AXIS));
        center.add(Box.createHorizontalGlue());
        glue: {
            // Each component is followed by a gap and the row is wrapped in glue. With ENABLED
            // false, two components give glue, first, gap, second, gap, glue, centred in the
            // space.
            for (JComponent panel : panels) {
                center.add(panel);
                center.add(SwingUtils.createHorizontalGap());
                if (enabled) {
                    break glue;
                }
            }
            center.add(Box.createHorizontalGlue());
        }
        add(center, BorderLayout.CENTER);
    }
}
