package jclient;

public class QuoteRowFilter {
}
