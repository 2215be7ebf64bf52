package jclient;

public class QuoteEvent {
}
