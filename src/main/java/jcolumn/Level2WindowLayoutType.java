package jcolumn;

public class Level2WindowLayoutType {
}
