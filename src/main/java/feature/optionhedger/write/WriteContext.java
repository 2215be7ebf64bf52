package feature.optionhedger.write;

public class WriteContext
{
}
