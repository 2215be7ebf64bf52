package feature.yieldoptimizer;

public class RefreshTask
{
}
