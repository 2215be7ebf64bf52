package jcolumn;

public class UnderlyingField {
}
