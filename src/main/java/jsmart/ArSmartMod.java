package jsmart;

import java.util.ArrayList;

/**
 * The SMART routing modifications in the settings.
 */
public class ArSmartMod extends ArrayList {
    public SmartMod getMod(int index) {
        return (SmartMod) get(index);
    }
}
