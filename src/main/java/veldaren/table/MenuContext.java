package veldaren.table;

public class MenuContext {
}
