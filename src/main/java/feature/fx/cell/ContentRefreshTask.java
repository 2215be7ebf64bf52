package feature.fx.cell;

public class ContentRefreshTask
{
}
