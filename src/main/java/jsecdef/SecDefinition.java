package jsecdef;

public class SecDefinition {
}
