package feature.mdbuttons;

public class MdButtonsController {
}
