package jcolumn;

public class PriceAttributeColumn {
    public PriceAttributeColumn(Object arg0, Object arg1) {
    }
}
