package feature.fx.cell;

public interface ResetListener
{
}
