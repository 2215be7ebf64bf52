package var;

public class PriceService {
}
