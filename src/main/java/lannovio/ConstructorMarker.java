package lannovio;

public interface ConstructorMarker {
}
