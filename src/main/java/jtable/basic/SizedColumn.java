package jtable.basic;

public class SizedColumn {
}
