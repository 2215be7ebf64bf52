package feature.yieldoptimizer.details;

public class YieldOptimizerDetailsLayoutTypes
{
}
