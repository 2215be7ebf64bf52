package feature.optionhedger.write;

public class PositionColumn
{
}
