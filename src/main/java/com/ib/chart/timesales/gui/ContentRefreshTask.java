package com.ib.chart.timesales.gui;

public class ContentRefreshTask {
}
