package jalrotor.def;

public class PaneRadioListener
{
}
