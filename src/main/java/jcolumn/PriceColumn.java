package jcolumn;

public class PriceColumn {
}
