package com.ib.chart;

public class ClickTraderController {
}
