/*
 * Shows the industry field of a row's contract details, relying on ContractDetailsColumn for
 * lookup, re-requesting, coloring and sorting.
 */
package jcolumn;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.ContractDetails;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class CompanyIndustryColumn extends ContractDetailsColumn implements DontObfuscate 
{
    public CompanyIndustryColumn()
    {
        super(78, 1069);
    }

    @Override
    public void init(AppContext app, Layout layout, int value)
    {
        // Passes the constructor's first value and not the incoming value; header and tooltip are
        // assigned after the base init, so these values are the ones kept.
        super.init(app, layout, 78);
        m_header = TagConstants.COMPANY_INDUSTRY.text(); 
        m_toolTip = Language.getString("Company_Industry_Tip"); 
    }
 
    @Override
    protected String getDetailValue(ContractDetails details)
    {
        return details.getIndustry(); 
    }

}
