package feature.optionhedger.write;

public class WriteEditor
{
}
