package jcolumn.hints;

public class AutoRoutedColumn {
}
