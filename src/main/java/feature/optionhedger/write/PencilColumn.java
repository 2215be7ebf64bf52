package feature.optionhedger.write;

public class PencilColumn
{
}
