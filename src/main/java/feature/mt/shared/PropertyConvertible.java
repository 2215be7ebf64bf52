package feature.mt.shared;

import java.util.Properties;

/** What is sent to and from the news server as properties. */
public interface PropertyConvertible {
	Properties toProperties();

	Properties fillProperties(Properties props);
}
