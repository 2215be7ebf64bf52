package com.ib.support.indicator;

public enum InputSource {
}
