package trader.quotematrix;

public class MenuController {
}
