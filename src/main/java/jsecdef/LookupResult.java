package jsecdef;

public class LookupResult {
}
