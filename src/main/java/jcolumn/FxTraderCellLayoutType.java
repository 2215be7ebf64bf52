package jcolumn;

public class FxTraderCellLayoutType {
}
