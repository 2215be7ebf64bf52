package feature.optionhedger.write;

public class HedgeGroup
{
}
