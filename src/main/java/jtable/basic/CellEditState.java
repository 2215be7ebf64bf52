package jtable.basic;

public class CellEditState {
}
