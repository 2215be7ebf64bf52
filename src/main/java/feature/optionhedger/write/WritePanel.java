package feature.optionhedger.write;

public class WritePanel
{
}
