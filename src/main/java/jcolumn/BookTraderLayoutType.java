package jcolumn;

public class BookTraderLayoutType {
}
