package jsecdef;

public interface SecDefSelectionListener {
}
