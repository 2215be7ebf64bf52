package norrivio.attribs;

public class ClearingAttrib {
}
