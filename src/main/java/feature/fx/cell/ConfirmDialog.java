package feature.fx.cell;

public class ConfirmDialog
{
}
