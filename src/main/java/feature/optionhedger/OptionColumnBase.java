package feature.optionhedger;

import java.awt.Color;

public class OptionColumnBase<K, V> {
    public OptionColumnBase(String id, int format, Color foreground, Color background, int width) {
    }
}
