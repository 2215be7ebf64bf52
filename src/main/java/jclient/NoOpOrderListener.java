/*
 * FX order event listener whose onEvent does nothing; it only holds its panel.
 */
package jclient;

class NoOpOrderListener implements trader.order.fx.FxEventListener {
    public void onEvent() {
    }

    NoOpOrderListener(FxOrderPanel panel) {
        owner = panel;
    }

    final FxOrderPanel owner;
}
