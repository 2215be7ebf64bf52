package veldaren;

public class NodeBounds extends CellLocator {
}
