package jtable.overline;

public class OverlineDataType {
}
