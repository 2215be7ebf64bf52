/*
 * Header panel for a quote display that reports an empty minimum size, shows the parent's title
 * button beside a help action, and refreshes the border of its MenuBinding whenever its visibility
 * changes.
 */
package feature.company.fundamentals.ui;

import java.awt.Dimension;

import jclient.Contract2;

import jhelp.HelpActions;

import trader.action.ActionItem;
import trader.common.HeaderPanel;
import trader.common.TradingContext;

class QuotePanel2 extends HeaderPanel
{
    final MktDepthPanel orderEntryParent;

    final MenuBinding quoteRefresher;

    QuotePanel2(MktDepthPanel orderEntryPanel, TradingContext parent, Contract2 contract, boolean useRandomDelays, MenuBinding quoteRefresher)
    {
        super(parent, contract, useRandomDelays);
        this.orderEntryParent = orderEntryPanel;
        this.quoteRefresher = quoteRefresher;
    }

    @Override
    public Dimension getMinimumSize()
    {
        // A zero minimum size lets enclosing layouts shrink the panel completely.
        return new Dimension();
    }

    @Override
    protected ActionItem[] createTitleButtons(ActionItem parentTitleButton)
    {
        ActionItem[] buttons;
        // Two buttons in a fixed order: the inherited title button first, then the help action for
        // the quote panel topic.
        buttons = new ActionItem[2];
        buttons[0] = parentTitleButton;

        buttons[1] = HelpActions.createHelpAction("usersguidebook_specializedorderentry_quote_panel_htm");

        return buttons;
    }

    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        // The border is updated after super.setVisible, so it reflects the new visibility.
        MenuBinding.updateBorder(quoteRefresher);
    }
}
