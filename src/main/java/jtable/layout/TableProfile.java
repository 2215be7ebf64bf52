package jtable.layout;

public class TableProfile {
}
