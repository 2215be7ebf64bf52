package jcolumn;

public class CScreenLayoutType {
}
