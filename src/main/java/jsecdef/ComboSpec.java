package jsecdef;

public class ComboSpec extends SecDefClient {
}
