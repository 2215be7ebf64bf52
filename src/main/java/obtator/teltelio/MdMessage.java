package obtator.teltelio;

public class MdMessage {
}
