package jclient;

public class QuotePanel implements RowFilter {
}
