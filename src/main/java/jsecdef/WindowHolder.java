package jsecdef;

public interface WindowHolder {
}
