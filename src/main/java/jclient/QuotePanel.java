package jclient;

public abstract class QuotePanel implements RowFilter {
}
