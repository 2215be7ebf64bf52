/*
 * Action tied to a ReorderPanel whose perform forwards to owner.onShowDisabled; the DescriptionTag
 * is passed to SimpleAction.
 */
package jcolumn;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

class ShowDisabledAction extends SimpleAction
{
    final ReorderPanel owner;

    ShowDisabledAction(ReorderPanel reorderPanel, DescriptionTag descr)
    {
        super(descr);
        this.owner = reorderPanel;
    }

    @Override
    public void perform(ActionEvent ev)
    {
        owner.onShowDisabled();
    }
}
