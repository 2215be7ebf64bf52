package feature.yieldoptimizer;

public class TargetMoveListener
{
}
