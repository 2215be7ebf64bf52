package obtator.teltelio;

public class LengthCodec {
}
