package jcolumn.unit;

public class PriceSpec {
}
