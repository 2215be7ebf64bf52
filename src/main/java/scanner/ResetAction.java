package scanner;

import java.awt.event.ActionEvent;

import trader.action.TabAction;
import trader.common.tag.DescriptionTag;

/**
 * The scanner tab's Reset button: puts the criteria panel back.
 */
class ResetAction extends TabAction
{
    final ScannerTab owner;

    ResetAction(ScannerTab owner, DescriptionTag tag)
    {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        owner.resetPanel();
    }
}
