package trader.order.confirm;

public class WhatIfResult {
}
