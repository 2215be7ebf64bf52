package jmarketrules;

public class PriceFraction {
}
