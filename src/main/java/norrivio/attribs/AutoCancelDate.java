package norrivio.attribs;

import norrivio.Attribute;

public class AutoCancelDate extends Attribute {
}
