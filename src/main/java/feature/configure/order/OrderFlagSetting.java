/*
 * Adapts an order default's flag setting to the shared setting base. It reads the value, copies it
 * from one default to another, and treats it as applicable only while that default has not locked
 * it.
 */
package feature.configure.order;

import belvalio.OrderDefault;

import trader.common.tag.DescriptionTag;

class OrderFlagSetting extends FlagSettingBase {
    OrderFlagSetting( DescriptionTag tag ) {
        super( tag );
    }

    @Override
    protected Object getValue( OrderDefault od ) {
        return od.getFlagSetting();
    }

    @Override
    public void copyValue( OrderDefault target, OrderDefault source ) {
        target.setFlagSetting( source.getFlagSetting() );
    }

    /**
     * Applies whenever the setting is not locked.
     */
    @Override
    protected boolean isApplicable( OrderDefault od ) {
        boolean result = od.isFlagSettingLocked();
        return !(result);
    }
}
