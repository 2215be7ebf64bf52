package feature.mdbuttons;

public class MdButtonsUtilities {
}
