package feature.optionhedger.write;

public class PositionWriter
{
}
