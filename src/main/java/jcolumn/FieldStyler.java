package jcolumn;

public class FieldStyler {
}
