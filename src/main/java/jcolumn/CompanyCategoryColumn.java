/*
 * Shows the category field of a row's contract details, relying on ContractDetailsColumn for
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
public class CompanyCategoryColumn extends ContractDetailsColumn implements DontObfuscate
{
    public CompanyCategoryColumn()
    {
        super(76, 1070);
    }

    @Override
    public void init(AppContext app, Layout layout, int result)
    {
        // Passes the constructor's first value and not the incoming result; header and tooltip are
        // assigned after the base init, so these values are the ones kept.
        super.init(app, layout, 76); 
        m_header = TagConstants.COMPANY_CATEGORY.text(); 
        m_toolTip = Language.getString("Company_Category_Tip"); 
    }

    @Override
    protected String getDetailValue(ContractDetails details)
    {
        return details.getCategory(); 
    }

}
