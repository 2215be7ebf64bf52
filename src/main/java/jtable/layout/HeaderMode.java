package jtable.layout;

public class HeaderMode {
}
