package trader.order.confirm;

public class WhatIfSender {
}
