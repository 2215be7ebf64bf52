package jtable.expandable;

public class TargetMoveListener {
}
