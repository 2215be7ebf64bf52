package feature.yieldoptimizer.details;

public class DetailsPanel
{
}
