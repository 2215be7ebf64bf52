package feature.yieldoptimizer;

public class OrderCreatorTab
{
}
