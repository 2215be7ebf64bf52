package portfolio;

public class MenuController {
}
