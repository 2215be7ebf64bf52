package cybezo;

public class HmdsController {
}
