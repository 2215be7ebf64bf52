package feature.fx.cell;

public interface LogicChangeListener
{
}
