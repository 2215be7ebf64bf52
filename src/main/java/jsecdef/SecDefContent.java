package jsecdef;

public interface SecDefContent {
}
