package feature.fx.cell;

public class HotkeyHandler
{
}
