package jclient;

public interface QuoteListener {
}
