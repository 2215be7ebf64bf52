package com.ib.chart;

public class NonToolBarAction {
}
