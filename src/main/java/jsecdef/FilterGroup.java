package jsecdef;

public class FilterGroup {
}
