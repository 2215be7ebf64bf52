package com.ib.chart.order;

public class ChartOrder extends OrderData {
}
