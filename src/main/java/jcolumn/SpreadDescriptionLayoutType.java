package jcolumn;

public class SpreadDescriptionLayoutType {
}
