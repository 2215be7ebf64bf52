package jsecdef.batch;

public interface BatchListener {
}
