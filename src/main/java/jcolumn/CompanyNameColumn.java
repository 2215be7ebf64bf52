/*
 * Shows the company name from a row's contract details in a 110-pixel column that is capped by
 * default at 20 characters.
 */
package jcolumn;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.ContractDetails;

import ji18n.Language;

import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class CompanyNameColumn extends ContractDetailsColumn
{
    private static final int maxLength = 20; 
    
    public CompanyNameColumn()
    {
        super(63, 1035);
        setWidth(110); 
    }

    @Override
    public void init(AppContext app, Layout layout, int result)
    {
        super.init(app, layout, 63);
        setTitle(TagConstants.COMPANY_NAME.text());
        setTooltip(Language.getString("Company_Name_Tip")); 
        // The default cap applies only when no positive limit is already set, so a limit set
        // before init survives.
        if (getMaxLength() <= 0) 
            setMaxLength(maxLength); 
    }

    @Override
    protected String getDetailValue(ContractDetails details)
    {
        return details.getCompanyName(); 
    }
}
