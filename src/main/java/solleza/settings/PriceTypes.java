package solleza.settings;

public class PriceTypes
{
}
