package jtable.basic;

public class NamedPaintState {
}
