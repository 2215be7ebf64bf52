package jcolumn;

public class OptionStatisticsLayoutType {
}
