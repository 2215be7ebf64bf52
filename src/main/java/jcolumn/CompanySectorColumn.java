/*
 * Shows the sector field of a row's contract details, relying on ContractDetailsColumn for lookup,
 * re-requesting, coloring and sorting.
 */
package jcolumn;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.ContractDetails;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class CompanySectorColumn extends ContractDetailsColumn implements DontObfuscate
{
    public CompanySectorColumn()
    {
        super(77, 1068);
    }

    @Override
    public void init(AppContext app, Layout layout, int result)
    {
        // Passes the constructor's first value and not the incoming result; header and tooltip are
        // set after the base init, so these are kept.
        super.init(app, layout, 77); 
        m_header = TagConstants.COMPANY_SECTOR.text(); 
        m_toolTip = Language.getString("Company_Sector_Tip"); 
    }

    @Override
    protected String getDetailValue(ContractDetails details)
    {
        return details.getSector(); 
    }

}
