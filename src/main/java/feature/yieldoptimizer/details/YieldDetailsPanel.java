package feature.yieldoptimizer.details;

public class YieldDetailsPanel
{
}
