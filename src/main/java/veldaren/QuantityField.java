package veldaren;

public class QuantityField {
}
