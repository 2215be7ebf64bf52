package jsecdef;

public interface SecDefListener extends SecurityProvider {
}
