package jtable.basic;

public class HeaderShortener {
}
