package jsecdef;

public interface SecDefListener {
}
