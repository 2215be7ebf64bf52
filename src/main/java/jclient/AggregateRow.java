package jclient;

public class AggregateRow {
}
