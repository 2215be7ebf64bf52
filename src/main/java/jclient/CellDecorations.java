package jclient;

public class CellDecorations {
}
