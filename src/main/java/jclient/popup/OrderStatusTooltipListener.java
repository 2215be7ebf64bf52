package jclient.popup;

public class OrderStatusTooltipListener {
}
