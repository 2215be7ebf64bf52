/*
 * Wraps a language key. The key accessors return the raw key, and the text accessors look the key
 * up through Language2 on every call, so no text is cached. The factory methods build labels,
 * buttons, menus and borders from this tag or its current text.
 */
package trader.common.tag;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

import obtator.ji18n.Language2;

import veldaren.PopupOwner;

/**
 * A text shown in the UI, named by its language key; its text is looked up when read.
 */
public class DescriptionTag {
    /**
     * Stored as given; the constructor does no check.
     */
    private final String key;

    public DescriptionTag(String text) {
        this.key = text;
    }

    public String getKey() {
        return key;
    }

    public String key() {
        return key;
    }

    public String getName() {
        return key;
    }

    public String getTag() {
        return key;
    }

    public String getTagName() {
        return key;
    }

    public String getStyle() {
        return key;
    }

    /** The key under which the help link of this text is found. */
    public String getLinkKey() {
        // For example, the key "price" gives "price_link".
        return key + "_link";
    }

    public String getText() {
        // Every text accessor below ends here, so each read does a fresh lookup.
        return Language2.get(key);
    }

    public String text() {
        return getText();
    }

    public String getLabel() {
        return getText();
    }

    public String label() {
        return getText();
    }

    public String getValue() {
        return getText();
    }

    public String value() {
        return getText();
    }

    public String getDisplayName() {
        return getText();
    }

    public String displayName() {
        return getText();
    }

    public String getTitle() {
        return getText();
    }

    public String getShortText() {
        return getText();
    }

    public String getTooltip() {
        return getText();
    }

    public String getDescription() {
        return getText();
    }

    public String toDescription() {
        return getText();
    }

    public String getLocalizedText() {
        return getText();
    }

    public String menuText() {
        return getText();
    }

    public String build() {
        return getText();
    }

    /**
     * Language2 fills the args into the text found under this key.
     */
    public String format(String[] args) {
        return Language2.getFormattedString(key, args);
    }

    /** This text, formatted with the text of another tag. */
    public String format(DescriptionTag arg) {
        // The other tag's looked-up text is used, not its key.
        return format(new String[] { arg.getText() });
    }

    public String withSuffix(String suffix) {
        // The suffix goes after the looked-up text: a text "Price" with ":" gives "Price:".
        return getText() + suffix;
    }

    public String textWithSuffix(String suffix) {
        return withSuffix(suffix);
    }

    public String getTextWithSuffix(String suffix) {
        return withSuffix(suffix);
    }

    public String getTextWith(String suffix) {
        return withSuffix(suffix);
    }

    public TagLabel createLabel() {
        return new TagLabel(this);
    }

    public TagLabel createHeader() {
        TagLabel label = new TagLabel(this);
        // Bold is derived from the label's current font, so its family and size are kept.
        label.setFont(label.getFont().deriveFont(java.awt.Font.BOLD));
        return label;
    }

    public TagComponent createComponent() {
        return new TagComponent(this);
    }

    public TagCheckBox createCheckBox() {
        return new TagCheckBox(this);
    }

    public TagRadioButton createRadioButton() {
        return new TagRadioButton(this);
    }

    public TagButton createButton() {
        return new TagButton(this);
    }

    /**
     * The menu gets the text as a String now, and a later lookup does not change it.
     */
    public PopupOwner createMenu() {
        return new PopupOwner(getText());
    }

    public Border createBorder() {
        // The title is the text looked up now, and a new border is made on each call.
        return BorderFactory.createTitledBorder(getText());
    }

    public Border getBorder() {
        return createBorder();
    }

    /** Names the component after this text within the given section. */
    public void applyTo(JComponent component, String section) {
        // For example, the section "orders" and the key "price" give the name "orders.price". The
        // accessible name gets the looked-up text instead.
        component.setName(section + "." + key);
        component.getAccessibleContext().setAccessibleName(getText());
    }

    /** Shows the tooltip on the component that this text labels. */
    public void attachTooltip(Component component, String tooltip) {
        // A component that is not a JComponent is left unchanged.
        if (component instanceof JComponent)
            ((JComponent) component).setToolTipText(tooltip);
    }

    /**
     * A Swing list or combo box that renders items through toString shows the looked-up text for
     * this tag.
     */
    public String toString() {
        return getText();
    }
}
