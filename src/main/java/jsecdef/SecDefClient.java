package jsecdef;

public class SecDefClient {
}
