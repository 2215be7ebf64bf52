package jclient.action;

import feature.ssoserver.SsoAction;

/**
 * Handler offered by a feature that needs market data pricing: opens the market data subscription
 * page, then goes on with the delegate when one is given.
 */
public class PricingSettings {
    private final Runnable onContinue;
    private final Runnable handler = new Runnable() {
        public void run() {
            SsoAction.SUBSCRIBE_MAIN.viewUrl();
            if (onContinue != null) {
                onContinue.run();
            }
        }
    };

    public PricingSettings(Runnable onContinue) {
        this.onContinue = onContinue;
    }

    public Runnable getHandler() {
        return handler;
    }
}
