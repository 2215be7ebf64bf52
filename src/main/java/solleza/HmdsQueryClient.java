package solleza;

public class HmdsQueryClient {
}
