package feature.optionhedger.write;

public class TargetMoveListener
{
}
