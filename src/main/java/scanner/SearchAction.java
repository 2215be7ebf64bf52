package scanner;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scanner.filter.ScanFilterPanel;

import trader.action.AppAction;
import trader.common.TraderException;
import trader.common.tag.TagConstants;

/**
 * The action of a group of a search panel's filters (ScannerSearchPanel): the filters of the
 * group, once valid, become the scan's filter and the scan runs again.
 */
public class SearchAction extends AppAction
{
    private final ScannerSearchPanel owner;
    private final List filters = new ArrayList();

    public SearchAction(ScannerSearchPanel owner)
    {
        super(TagConstants.APPLY.text());
        this.owner = owner;
    }

    public void addFilter(ScanFilterPanel filter)
    {
        filters.add(filter);
    }

    public void actionPerformed(ActionEvent e)
    {
        AdvancedFilter filter = new AdvancedFilter();
        try
        {
            for (Iterator it = filters.iterator(); it.hasNext();)
            {
                ScanFilterPanel panel = (ScanFilterPanel) it.next();
                panel.validateFields();
                filter.add(panel.getFilterModel().getCriteria().toFilter());
            }
        }
        catch (TraderException ex)
        {
            ex.report(owner.asComponent());
            return;
        }
        owner.getContext().setAdvancedFilter(filter);
        owner.getContext().reload();
    }
}
