package jclient;

public interface LayoutListener {
}
