package jcolumn;

public class CustomTradingLayout {
}
