package jclient.record;

import jclient.AppContext;
import jclient.Contract2;

/** Allows no instrument; whether it is open follows the application setting. */
class TradingEnabledCheck implements AccessRule{
    /**
     * Open and closed are not complements here: isClosed is always false, while isOpen tracks the
     * setting.
     */
    @Override
    public boolean isOpen() {
        return AppContext.Fe().he().T();
    }
    @Override
    public boolean isClosed() {
        return false;
    }
    /**
     * Returns false for every instrument, including null.
     */
    @Override
    public boolean allows( Contract2 instrument) {
        return false;
    }
}
