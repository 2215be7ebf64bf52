package jsecdef;

public class SecDefQuery {
}
