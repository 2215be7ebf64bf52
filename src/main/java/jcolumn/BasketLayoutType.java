package jcolumn;

public class BasketLayoutType {
}
