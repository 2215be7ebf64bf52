package ixnorel;

public class TradeHandler {
}
