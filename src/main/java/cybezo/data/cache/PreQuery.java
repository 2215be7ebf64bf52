package cybezo.data.cache;

public class PreQuery {
}
