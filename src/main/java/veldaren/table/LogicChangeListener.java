package veldaren.table;

public interface LogicChangeListener {
}
