package jclient;

public class ECRow {
    public static class RowColoringRule {
    }
}
