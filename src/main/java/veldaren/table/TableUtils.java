package veldaren.table;

public class TableUtils {
}
