package com.ib.chart;

public class QueryCallback {
}
