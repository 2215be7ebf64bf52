package jcolumn;

public class ChartTimeSalesLayoutType {
}
