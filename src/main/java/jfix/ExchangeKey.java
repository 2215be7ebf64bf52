package jfix;

public class ExchangeKey {
}
