package jsecdef;

public interface SecDefFilter {
}
