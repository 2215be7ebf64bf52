package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The menu item of a page in the previous or next list: it shows that page again. */
public class ItemAction extends AbstractAction
{
    private final FilterToolbarItem item;

    ItemAction(FilterToolbarItem item, String name)
    {
        super(name);
        this.item = item;
    }

    public void actionPerformed(ActionEvent event)
    {
        QuotePanel.getModelOf(item.owner).getState().select(FilterToolbarItem.getItem(item));
    }
}
