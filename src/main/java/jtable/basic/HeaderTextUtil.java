package jtable.basic;

public class HeaderTextUtil {
}
