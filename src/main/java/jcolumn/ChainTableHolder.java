package jcolumn;

public class ChainTableHolder {
}
