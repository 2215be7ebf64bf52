package jsecdef;

public class FilterHolder {
}
