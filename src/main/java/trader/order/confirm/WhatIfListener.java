package trader.order.confirm;

public interface WhatIfListener {
}
