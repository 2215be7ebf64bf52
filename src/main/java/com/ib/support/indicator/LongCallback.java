package com.ib.support.indicator;

public interface LongCallback {
}
