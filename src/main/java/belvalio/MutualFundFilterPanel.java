/*
 * Filter panel for MutualFundDlg with one single-selection fund family filter, filled from the
 * given family names. The constructor sets the values first, then initFilters sets up the list,
 * attaches the filter to this panel, adds vertical glue and runs the superclass layout. The
 * layoutFilters override does nothing, so the superclass layout runs only where initFilters calls
 * it. Clearing resets the family selection.
 */
package belvalio;

import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

import jfix.OrderType;

import jsecdef.AccessTag;
import jsecdef.ColumnIdEnum;
import jsecdef.FilterPanel;
import jsecdef.MenuSelectionHandler;

public class MutualFundFilterPanel
    extends FilterPanel
{
    private MenuSelectionHandler m_fundFamily;

    public MutualFundFilterPanel(final MutualFundDlg a_dialog, final ArrayList a_fundFamilies)
    {
        super(a_dialog);
        // The first getFundFamily call creates the filter, so its values are set before init runs.
        getFundFamily().setValues(a_fundFamilies);
        initFilters();
    }

    @Override
    protected void layoutFilters()
    {
    }

    protected void initFilters()
    {
        getFundFamily().init();
        // Only one family can be chosen at a time, which matches the single family each request
        // asks for.
        getFundFamily().getList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getFundFamily().setPanel(this);

        getFilterBox().add(Box.createVerticalGlue());

        super.layoutFilters();
    }

    @Override
    public void onClear()
    {
        // Only the family filter is cleared; nothing from the superclass clear is run.
        getFundFamily().clear();
    }

    @Override
    public void refreshLayout()
    {
        doLayout();
    }

    /**
     * While Settings.bypassFlag is off, the filter is created on first use for the FUND_FAMILY
     * column, without combo access.
     */
    private MenuSelectionHandler getFundFamily()
    {
        if(!Settings.bypassFlag
           && (m_fundFamily == null))
        {
            m_fundFamily = new FundFamilyFilter(this,
                    AccessTag.FUND_FAMILY, false);
        }

        return m_fundFamily;
    }


    /**
     * Selection handler for one column, tied to the MUTUAL_FUND order type, that keeps a reference
     * to the panel that created it.
     */
    final class FundFamilyFilter
            extends MenuSelectionHandler
    {
        final MutualFundFilterPanel owner;

        private FundFamilyFilter(final MutualFundFilterPanel a_owner
                      , final ColumnIdEnum a_colId
                      , final boolean a_comboAccessible)
        {
            super(a_colId
                  , OrderType.MUTUAL_FUND
                  , a_comboAccessible);
            owner = a_owner;
        }

    }

}
