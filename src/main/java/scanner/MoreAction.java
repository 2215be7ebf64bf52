package scanner;

import java.awt.event.ActionEvent;

import trader.action.TabAction;
import trader.common.tag.DescriptionTag;

/**
 * The scanner tab's More button: shows the tab's information text.
 */
class MoreAction extends TabAction
{
    final ScannerTab owner;

    MoreAction(ScannerTab owner, DescriptionTag tag)
    {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.showInformation();
    }
}
