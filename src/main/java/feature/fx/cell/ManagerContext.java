package feature.fx.cell;

public class ManagerContext
{
}
