package com.ib.chart.charting.axis;

public interface TargetMoveListener {
}
