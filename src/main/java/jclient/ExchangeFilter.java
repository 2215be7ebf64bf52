package jclient;

public class ExchangeFilter {
}
