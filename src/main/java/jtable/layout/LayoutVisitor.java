package jtable.layout;

public interface LayoutVisitor {
}
