package feature.optionhedger.write;

public class HoverHandler
{
}
