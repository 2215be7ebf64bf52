/*
 * Shows the issuer's tangible book value, as raw value for sorting and as the issuer data's
 * formatted text for display. The column is gated on the issuer fundamentals subscription. Whether
 * a subscription is required, whether the user has it, and the service parameters all read that
 * same subscription object. `Messages.TANGIBLE_BOOK_VALUE_SUBSCRIPTION` is the message it
 * supplies.
 */
package jcolumn.bond;

import feature.company.issuer.IssuerData;
import feature.messages.MessageSettings;
import feature.messages.Messages;
import feature.ssoserver.SsoAction;

import jclient.AppContext;

import jcolumn.Layout;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class IssuerTangibleBookValueColumn extends IssuerFundamentalsColumn
{

    @Override
    public boolean isSubscriptionRequired()
    {
        // Reads the requirement from the issuer fundamentals subscription on each call, rather
        // than from a stored flag.
        return getAppContext().getSubscriptions().getIssuerFundamentalsSubscription().isRequired();
    }

    @Override
    public MessageSettings getSubscriptionMessage()
    {
        return Messages.TANGIBLE_BOOK_VALUE_SUBSCRIPTION;
    }

    @Override
    public String getServiceParameters()
    {
        // The service parameters are built from that subscription's service name through
        // `SsoAction.createServiceParameters`.
        return SsoAction.createServiceParameters(getAppContext().getSubscriptions().getIssuerFundamentalsSubscription().getServiceName());
    }

    @Override
    public boolean isSubscribed()
    {
        // Reports the user's current status on the same subscription that `isSubscriptionRequired`
        // checks.
        return getAppContext().getSubscriptions().getIssuerFundamentalsSubscription().isSubscribed();
    }

    public IssuerTangibleBookValueColumn()
    {
        super(412, 1097);
    }

    @Override
    public void init(AppContext appContext, Layout layoutContext, int systemId)
    {
        // Passes the column's own id in place of `systemId`, then sets the tag title and the
        // localized tooltip.
        super.init(appContext, layoutContext, getId());
        setTitle(TagConstants.ISSUER_TANGIBLE_BOOK_VALUE.getText());
        setTooltip(Language.get("Issuer_Tangible_Book_Value_Tip"));
    }

    @Override
    protected double getNumericValue(IssuerData issuerData)
    {
    	return issuerData.getTangibleBookValue();
    }

    @Override
    protected String getDisplayText(IssuerData issuerData)
    {
    	return issuerData.getTangibleBookValueText();
    }
}
