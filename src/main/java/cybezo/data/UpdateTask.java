package cybezo.data;

public class UpdateTask {
}
