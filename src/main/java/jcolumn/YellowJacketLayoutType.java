package jcolumn;

public class YellowJacketLayoutType {
}
