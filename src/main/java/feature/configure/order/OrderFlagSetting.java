package feature.configure.order;

import belvalio.OrderDefault;

import trader.common.tag.DescriptionTag;

/**
 * Flag setting backed by OrderDefault's flag setting value.
 */
class OrderFlagSetting extends FlagSettingBase {
    OrderFlagSetting( DescriptionTag tag ) {
        super( tag );
    }

    @Override
    protected Object getFlagValue( OrderDefault od ) {
        return od.getFlagSetting();
    }

    @Override
    public void copyFlagValue( OrderDefault source, OrderDefault target ) {
        target.setFlagSetting( source.getFlagSetting() );
    }

    /**
     * The flag counts as inverted whenever the setting is not locked.
     */
    @Override
    protected boolean isFlagInverted( OrderDefault od ) {
        boolean result = od.isFlagSettingLocked();
        return !(result);
    }
}
