package veldaren.table;

public class DestinationEditor extends TableModelAdapter {
}
