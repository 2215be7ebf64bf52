/*
 * Holds only the nested DebugArea class, and neither class declares any fields or methods.
 */
package com.ib.chart.data;

public class ChartLogWriter
{
    public static class DebugArea
    {
    }
}
