package jsecdef;

public class LookupResults {
}
