package obtator.teltelio;

public class LayoutListener {
}
