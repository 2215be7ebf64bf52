package cybezo.data;

public class RedrawTask {
}
