package veldaren.table;

public class AltDestinationEditor {
}
