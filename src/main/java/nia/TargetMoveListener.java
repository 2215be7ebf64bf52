package nia;

public interface TargetMoveListener {
}
