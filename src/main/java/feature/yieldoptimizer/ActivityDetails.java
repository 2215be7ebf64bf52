package feature.yieldoptimizer;

public class ActivityDetails
{
}
