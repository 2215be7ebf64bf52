package trader.order.confirm;

public class TransmitOrderConfirmDialog {
	public static class OrderConfirmConfig {
	}
}
