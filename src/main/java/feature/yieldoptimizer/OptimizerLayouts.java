package feature.yieldoptimizer;

public class OptimizerLayouts
{
}
