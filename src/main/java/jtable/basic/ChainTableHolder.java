package jtable.basic;

public class ChainTableHolder {
}
