package jcolumn;

public class ValueRange {
}
