package jalrotor.def;

public class TargetMoveListener
{
}
