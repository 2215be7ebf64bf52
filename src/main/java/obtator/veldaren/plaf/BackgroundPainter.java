package obtator.veldaren.plaf;

public class BackgroundPainter
{
}
