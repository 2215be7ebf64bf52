package feature.optionhedger.write;

public class UnderlyingColumn
{
}
