package veldaren;

public class CellLocator {
}
