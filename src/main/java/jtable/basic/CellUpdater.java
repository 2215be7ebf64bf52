package jtable.basic;

public interface CellUpdater {
}
