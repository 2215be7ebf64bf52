package lannovio;

public interface LayoutMenuSource {
}
