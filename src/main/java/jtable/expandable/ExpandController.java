package jtable.expandable;

public class ExpandController {
}
