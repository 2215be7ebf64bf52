package jsecdef;

public class SecDefResult {
}
