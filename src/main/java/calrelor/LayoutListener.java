package calrelor;

public class LayoutListener {
}
