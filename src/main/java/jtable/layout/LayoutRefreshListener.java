package jtable.layout;

public interface LayoutRefreshListener {
}
