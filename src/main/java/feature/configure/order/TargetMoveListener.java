package feature.configure.order;

public class TargetMoveListener {
}
