package trader.order.confirm;

import feature.messages.MessageSettings;
import jclient.Order;

public class BaseOrderDialog {
	public BaseOrderDialog(Object owner, MessageSettings settings, Order order, Object arg3, String key) {
	}
}
