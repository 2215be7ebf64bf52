package feature.selector;

public class MenuController {
}
