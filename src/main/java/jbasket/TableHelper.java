package jbasket;

public class TableHelper {
}
