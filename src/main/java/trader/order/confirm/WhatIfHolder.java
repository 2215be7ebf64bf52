package trader.order.confirm;

public class WhatIfHolder {
}
