package cybezo.data.cache;

public class TargetMoveListener {
}
