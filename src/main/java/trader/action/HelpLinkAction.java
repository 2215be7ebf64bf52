package trader.action;

import java.awt.event.ActionEvent;

import trader.common.HelpLink;
import trader.common.tag.TagConstants;

/**
 * The Help item of a menu: opens the help topic of its link.
 */
public class HelpLinkAction extends BaseAction {
    private final HelpLink link;

    public HelpLinkAction(HelpLink link) {
        super(TagConstants.HELP);
        this.link = link;
    }

    public void perform(ActionEvent event) {
        link.showHelp();
    }
}
