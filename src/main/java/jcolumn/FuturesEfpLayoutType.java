package jcolumn;

public class FuturesEfpLayoutType {
}
