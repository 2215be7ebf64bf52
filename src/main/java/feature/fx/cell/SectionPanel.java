package feature.fx.cell;

public class SectionPanel
{
}
