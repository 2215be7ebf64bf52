package scanner.layout;

public class LayoutComponent
{
}
