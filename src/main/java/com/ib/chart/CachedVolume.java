package com.ib.chart;

public class CachedVolume {
}
