package jsecdef;

public class SecDefRequest {
}
