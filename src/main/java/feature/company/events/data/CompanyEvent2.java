package feature.company.events.data;

import java.text.ParseException;

import org.w3c.dom.Element;

/** A Company entry of a company list, read like an event element. */
public class CompanyEvent2 extends CompanyEvent {
	public CompanyEvent2( Element element ) throws ParseException {
		super( element );
	}
}
