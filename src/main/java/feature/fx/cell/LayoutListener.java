package feature.fx.cell;

public interface LayoutListener
{
}
