package solleza.data;

public enum TickUnitType
{
}
