package jtable.basic;

public class DragController {
}
