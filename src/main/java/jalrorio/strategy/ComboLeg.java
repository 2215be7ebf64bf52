package jalrorio.strategy;

import jsecdef.SecDef;

public class ComboLeg extends SecDef {
}
