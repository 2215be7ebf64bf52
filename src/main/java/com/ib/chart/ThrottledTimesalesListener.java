package com.ib.chart;

public interface ThrottledTimesalesListener {
}
