package jtable.expandable;

public class ExpandableController extends ExpandController {
}
