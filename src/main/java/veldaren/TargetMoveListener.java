package veldaren;

public class TargetMoveListener {
}
