package jbasket;

public class IndexRequest {
}
