package trader.order;

public interface WhatIfCallback {
}
