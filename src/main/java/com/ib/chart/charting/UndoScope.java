package com.ib.chart.charting;

/** What an undo manager's clear takes back: TIME_RANGE, the edits of the chart's time range. */
public enum UndoScope {
    TIME_RANGE
}
