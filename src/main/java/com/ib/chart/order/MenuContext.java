package com.ib.chart.order;

public interface MenuContext {
}
