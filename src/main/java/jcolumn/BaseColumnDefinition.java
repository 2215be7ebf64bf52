package jcolumn;

public class BaseColumnDefinition {
    public BaseColumnDefinition(String descriptor) {
    }
    public BaseColumnDefinition(String label, boolean isHomeCatalog) {
    }
}
