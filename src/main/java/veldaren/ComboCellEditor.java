package veldaren;

public class ComboCellEditor {
}
