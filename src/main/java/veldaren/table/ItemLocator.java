package veldaren.table;

public class ItemLocator {
}
