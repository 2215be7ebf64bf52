package jclient;

public class RowCallback implements LayoutListener {
}
