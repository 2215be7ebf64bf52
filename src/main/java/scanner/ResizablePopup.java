package scanner;

public class ResizablePopup
{
}
