/*
 * Adds a raw byte body to the Headline fields and stores both in Properties. The headline goes
 * under "h" in its pipe-separated serialized form, and the body goes under "b" encoded by
 * BinaryCodec. fromProperties reverses this and returns null when the headline text cannot be
 * parsed.
 */
package feature.mt.shared.reuters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import feature.mt.shared.BinaryCodec;
import feature.mt.shared.PropertyConvertible;

public class Article extends Headline implements PropertyConvertible {
	
	private final static String BODY_KEY = "b";
	
	private final byte[] body;

	static public Article fromProperties(Properties props) {		
		// An unparsable headline gives null here, and then null is returned.
		final Headline headline = Headline.parse(props.getProperty(Headline.HEADLINE_KEY));
		if (headline == null) return null;
		final String encodedBody = props.getProperty(BODY_KEY);		
		// A missing "b" entry passes null to the decoder.
		final byte[] body = BinaryCodec.decode(encodedBody);		
		return new Article(headline, body); 
	}

	private Article(Headline headline, byte[] body) {		
		super(headline);
		this.body = body;
	}

	public Article(String title, String category, String code, int flags, 
			ArrayList keywords, byte[] body)
	{
		// The urgent flag is derived from the body: null or zero-length gives false, any byte
		// gives true.
		super(title, category, code, flags, 
				body != null && body.length > 0, keywords);
		this.body = body;
	}

	public Properties toProperties() {
		return fillProperties(new Properties());
	}

	public Properties fillProperties(Properties props) {
		props.setProperty(Headline.HEADLINE_KEY, serialize());
		props.setProperty(BODY_KEY, BinaryCodec.encode(body));
		return props;
	}
	
	
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;		
		if (!(o instanceof Article)) return false;		
		final Article that = (Article) o;
		// Body contents are compared byte by byte first, then the inherited headline fields.
		return Arrays.equals(this.body, that.body) && super.equals(o);
	}

	public String getBodyText() {
		// Null or empty body yields "" without calling the decoder.
		return body == null || body.length == 0 ? "" : BinaryCodec.toText(body);	
	}
	
	@Override
	public String toString() {
		return "Article: " + "[" + super.toString() + "], [" + BinaryCodec.toText(body) + "]";		
	}
}
