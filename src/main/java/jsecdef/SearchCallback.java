package jsecdef;

public interface SearchCallback {
}
