package ixnorel;

import ji18n.Language;

import trader.common.tag.DescriptionTag;

/**
 * Fills the arguments into the language text of a tag.
 */
public class TagFormatter {
    public static final TagFormatter STANDARD = new TagFormatter();

    public String format(DescriptionTag tag, String[] args) {
        return Language.get(tag.getKey(), args);
    }
}
