package veldaren;

public class NumericField {
}
