package jcolumn;

public class TraderHeaderLayoutType {
}
