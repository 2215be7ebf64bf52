package jcolumn;

public class OptionModelColumn {
}
