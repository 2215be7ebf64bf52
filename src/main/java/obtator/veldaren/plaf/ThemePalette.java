package obtator.veldaren.plaf;

public class ThemePalette
{
}
