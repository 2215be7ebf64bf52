package jmarketrules;

public class PriceParser {
}
