package feature.fx.cell;

public class ControlFlag
{
}
