package com.ib.chart.charting.gui;

public class AlternateScrollListener {
}
