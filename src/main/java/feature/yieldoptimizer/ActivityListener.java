package feature.yieldoptimizer;

public class ActivityListener
{
}
