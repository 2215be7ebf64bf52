package jsecdef;

public interface ResponseHandler {
}
