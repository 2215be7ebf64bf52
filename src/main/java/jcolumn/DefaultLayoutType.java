package jcolumn;

public class DefaultLayoutType {
}
