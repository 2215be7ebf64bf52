package jalrotor.def;

public class ComponentGroup
{
}
