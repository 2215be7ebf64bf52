package feature.fx.cell;

public class ChoiceSource
{
}
