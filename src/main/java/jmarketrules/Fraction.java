package jmarketrules;

public class Fraction {
}
