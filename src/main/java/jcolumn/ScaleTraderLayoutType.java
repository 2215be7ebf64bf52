package jcolumn;

public class ScaleTraderLayoutType {
}
