package feature.dividends;

import java.awt.event.ActionListener;

public class HoverHandler implements ActionListener
{
}
