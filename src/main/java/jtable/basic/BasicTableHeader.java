package jtable.basic;

public class BasicTableHeader {
}
