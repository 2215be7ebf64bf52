package veldaren;

public class TableKind {
}
