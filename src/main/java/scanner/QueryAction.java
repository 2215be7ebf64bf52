/*
 * Binds the Query button to its tab: each click passes the owning tab to the static
 * ScannerTab.query.
 */
package scanner;

import java.awt.event.ActionEvent;

import trader.action.TabAction;
import trader.common.tag.DescriptionTag;

/**
 * The scanner tab's Query button.
 */
class QueryAction extends TabAction
{
    final ScannerTab owner;

    QueryAction(ScannerTab owner, DescriptionTag tag)
    {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        ScannerTab.query(owner);
    }
}
