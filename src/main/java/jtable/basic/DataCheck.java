package jtable.basic;

public class DataCheck {
}
