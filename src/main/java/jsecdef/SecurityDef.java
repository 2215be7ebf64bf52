package jsecdef;

public class SecurityDef {
}
