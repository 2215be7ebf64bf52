/*
 * Enum column for the commission-policy order attribute; whether it is required follows the
 * application context's requiresCommissionPolicy.
 */
package jcolumn;

import norrivio.attribs.CommissionPolicy;

import ji18n.Language;

@SuppressWarnings("serial")
class CommissionPolicyColumn extends EnumColumn
{
    public CommissionPolicyColumn()
    {
        super(CommissionPolicy.INSTANCE, ColumnTypes.OrderAttributesType);
        m_toolTip = Language.getString("Column_Tip_47"); 
    }

    @Override
    public boolean isRequired()
    {
        return getAppContext().requiresCommissionPolicy();
    }
}
