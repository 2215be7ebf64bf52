package veldaren;

import java.awt.event.ActionListener;

public interface OptionedListener extends ActionListener {
}
