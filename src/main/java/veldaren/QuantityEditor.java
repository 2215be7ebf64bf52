package veldaren;

public class QuantityEditor {
}
