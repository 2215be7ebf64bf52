package jcolumn;

public class QuantityColumn {
}
