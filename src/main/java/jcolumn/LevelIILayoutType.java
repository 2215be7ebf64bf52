package jcolumn;

public class LevelIILayoutType {
}
