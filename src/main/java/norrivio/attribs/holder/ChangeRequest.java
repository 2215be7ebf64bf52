package norrivio.attribs.holder;

public class ChangeRequest {
}
