package jcolumn;

public class PriceCellStyler {
}
