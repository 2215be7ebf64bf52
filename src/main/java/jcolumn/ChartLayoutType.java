package jcolumn;

public class ChartLayoutType {
}
