package feature.fx.cell;

public interface ModelUpdateListener
{
}
