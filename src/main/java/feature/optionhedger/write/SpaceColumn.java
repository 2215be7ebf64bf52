package feature.optionhedger.write;

public class SpaceColumn
{
}
