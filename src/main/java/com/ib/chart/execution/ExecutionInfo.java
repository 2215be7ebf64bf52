package com.ib.chart.execution;

import com.ib.chart.charting.ChartPainter;

import java.awt.Color;
import java.util.Calendar;

import jfix.CharUtils;

import jutils.ReportTime;

import talrenex.ExecReportElement;

import chart.settings.ChartColorMgr;

/**
 * One execution as a chart draws it: when and at what price it filled, on which price axis of the
 * chart, and in the colour of its side (a buy in the long position colour, a sell in the short
 * one).
 */
public class ExecutionInfo {
    private final ExecReportElement execution;
    private final int axisKey;

    public ExecutionInfo(ExecReportElement execution, int axisKey) {
        this.execution = execution;
        this.axisKey = axisKey;
    }

    /** "Bought 100 @ 12.5 at 14:30:05" (the report's own time text). */
    public String getToolTip() {
        return CharUtils.stateSideLabel(execution.getSide()) + " " + execution.getQuantity() + " @ "
                + execution.getPriceFormat().format(execution.getPrice()) + " " + execution.getTimeText();
    }

    /** The transact time of the report; a report without one is placed at the epoch. */
    public Calendar getTime() {
        Calendar time = Calendar.getInstance();
        ReportTime reportTime = execution.getReport().getReportTime();
        time.setTimeInMillis(reportTime == null ? 0L : reportTime.getTime());
        return time;
    }

    public double getPrice() {
        return execution.getPrice();
    }

    public int getAxisKey() {
        return axisKey;
    }

    public Color getColor(ChartColorMgr colors, ChartPainter painter) {
        return painter.getColor(CharUtils.isBuy(execution.getSide()) ? colors.longPositionColor() : colors.shortPositionColor());
    }
}
