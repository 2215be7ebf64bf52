package jclient;

public class RowSource {
}
