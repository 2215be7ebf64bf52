package com.ib.chart.gui;

public class MenuSelectionHandler {
}
