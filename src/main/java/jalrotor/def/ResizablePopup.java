package jalrotor.def;

public class ResizablePopup
{
}
