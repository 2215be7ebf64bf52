package feature.oats.dialog;

public interface MemoryProvider {
}
