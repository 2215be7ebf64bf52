package trader.order.confirm;

import jclient.AppContext;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;

public class TransmitOrderConfirmDialog {
	/** The configuration of an order confirmation's quote line, bound to the session's settings. */
	public static class OrderConfirmConfig extends TraderConfig {
		public OrderConfirmConfig() {
			super(ConfigType.ORDER_CONFIRM);
		}

		public void setSettings(AppContext settings) {
			init(settings);
		}

		/** The quote line shows the order confirmation layout's columns. */
		public jcolumn.Layout quoteLayout() {
			return jcolumn.TradingLayoutType.ORDER_CONFIRM_LAYOUT.getLayout();
		}
	}
}
