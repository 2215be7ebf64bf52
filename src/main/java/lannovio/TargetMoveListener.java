package lannovio;

public class TargetMoveListener {
}
