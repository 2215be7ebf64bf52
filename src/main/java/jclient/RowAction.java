package jclient;

public class RowAction implements LayoutListener {
}
