package jsecdef;

public interface ResponseHandler extends SecDefClient {
}
