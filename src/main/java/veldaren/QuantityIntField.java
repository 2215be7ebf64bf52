package veldaren;

public class QuantityIntField {
}
