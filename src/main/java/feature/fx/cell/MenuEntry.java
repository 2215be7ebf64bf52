package feature.fx.cell;

public class MenuEntry
{
}
