package jclient;

public class ResultsTable {
}
