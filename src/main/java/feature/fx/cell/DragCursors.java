package feature.fx.cell;

public class DragCursors
{
}
