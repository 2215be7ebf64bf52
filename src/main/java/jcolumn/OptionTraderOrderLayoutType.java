package jcolumn;

public class OptionTraderOrderLayoutType {
}
