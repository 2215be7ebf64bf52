package jtable.layout;

public class LayoutController {
}
