/*
 * Test applied to description entries; EntryList.find returns the first entry it accepts.
 */
package feature.description;

public interface EntryFilter {
    boolean accept(DescriptionEntry entry);
}
