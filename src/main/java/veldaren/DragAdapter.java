package veldaren;

public class DragAdapter {
}
