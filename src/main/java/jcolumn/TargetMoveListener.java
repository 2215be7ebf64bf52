package jcolumn;

public class TargetMoveListener {
}
