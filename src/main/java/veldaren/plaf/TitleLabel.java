package veldaren.plaf;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/** The label of a title: its padding is the empty space around its text. */
public class TitleLabel extends JLabel
{
    public TitleLabel(String text)
    {
        super(text);
    }

    public void setPadding(Insets padding)
    {
        setBorder(BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right));
        revalidate();
    }
}
