/*
 * A tagged action that opens the panel manager's panel through the main frame, but only when the
 * owning item's owner field equals the OPEN_PANEL key.
 */
package feature.configure.panels.custom.driver_panels;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import jutils.CommonUtils;

import trader.action.TaggedAction;
import trader.common.tag.Tag;
import trader.common.tag.Tags;

class OpenPanelAction extends TaggedAction {

    OpenPanelAction(BasisQuoteItem owner, Tag tag) {
        super(tag);
        this.owner = owner;
    }

    /**
     * Any other owner value makes the action do nothing.
     */
    @Override
    public void perform(ActionEvent event) {
        if(CommonUtils.equal(owner.owner, Tags.OPEN_PANEL.key()))
            client().mainFrame().getPanelManager().showPanel();
    }

    final BasisQuoteItem owner;

    private static AppContext client() {
        return AppContext.getInstance();
    }
}
