package jutils;

public class RemainingQuantity {
}
