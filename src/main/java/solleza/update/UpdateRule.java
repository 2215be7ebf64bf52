package solleza.update;

public class UpdateRule {
}
