package jtable.basic;

public interface TargetMoveListener {
}
