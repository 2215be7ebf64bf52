package jsecdef;

public class SecDefResponse extends SecDef {
}
