package feature.company.events.data;

public interface EventView {
	public static class TextEscaper {
	}
}
