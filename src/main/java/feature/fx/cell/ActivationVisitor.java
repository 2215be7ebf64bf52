package feature.fx.cell;

public class ActivationVisitor
{
}
