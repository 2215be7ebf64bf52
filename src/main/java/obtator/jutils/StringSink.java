package obtator.jutils;

/**
 * Collects the text that the position classes write when they dump their state.
 */
public class StringSink {
	private final StringBuilder m_text = new StringBuilder();

	public StringSink append(String text) {
		m_text.append(text);
		return this;
	}

	public StringSink println(String line) {
		m_text.append(line).append('\n');
		return this;
	}

	public String toString() {
		return m_text.toString();
	}
}
