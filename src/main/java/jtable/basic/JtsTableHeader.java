package jtable.basic;

public class JtsTableHeader {
}
