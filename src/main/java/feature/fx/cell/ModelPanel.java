package feature.fx.cell;

public class ModelPanel
{
}
