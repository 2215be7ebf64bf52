package veldaren.table;

public class BaseDestinationEditor {
}
