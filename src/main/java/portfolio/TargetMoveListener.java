package portfolio;

public class TargetMoveListener {
}
