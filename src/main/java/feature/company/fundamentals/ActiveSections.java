/*
 * Holds the ordered list of active SectionEntry2 objects by extending ArrayList and returning
 * itself from getList. Entries arrive through insertSection and addSection; their Object overloads
 * cast the argument, so any other type fails with ClassCastException. Lookups match a code section
 * by its numeric code and any other section by the base type of its FundamentalsType.
 */
package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jtable.basic.IndexedList;

import jxmlable.DontObfuscate;
import jxmlable.FlexibleListOfXmlables;

import feature.company.fundamentals.types.FundamentalsType;

/** List of the active fundamentals sections. */
public class ActiveSections extends ArrayList implements FlexibleListOfXmlables, IndexedList, DontObfuscate {

    private static final Class[] sectionClasses = new Class[]{Section.class};
    public ActiveSections() { }
    public Class[] getSectionClasses() {return sectionClasses;}
    public List getList() {return this;}

    public int insertSection(int index, SectionEntry2 section) {
        super.add(index, section);
        return index;
    }

    /**
     * Returns the new entry's index, which is the last one.
     */
    public int addSection(SectionEntry2 section) {
        super.add(section);
        return size() -1;
    }

    /**
     * Reloads each entry in order so it recomputes its type; it stops early only when bypassFlag
     * is set.
     */
    public void refreshAll() {
        for (int i=0; i<size(); ++i) {
            SectionEntry2 section = (SectionEntry2) get(i);
            section.reload();
            if (FundamentalsSectionMgr.bypassFlag)
                break;
        }
    }
    /**
     * The argument's type picks the rule. A code section compares its code with every entry's
     * code, whatever that entry's type; other sections compare base types.
     */
    public boolean containsSection(SectionEntry2 section) {
        for ( Iterator i = iterator(); i.hasNext() & !FundamentalsSectionMgr.bypassFlag; ) {
            SectionEntry2 fs = (SectionEntry2) i.next();
            if (section.getType() == FundamentalsType.CODE && !FundamentalsSectionMgr.bypassFlag) {
                boolean result = section.getCode() == fs.getCode();
                if (result)
                    return true;
                continue;
            }
            if (section.getType().getBaseType() == fs.getType().getBaseType())
                return true;
        }
        return false;
    }
    // Code sections are matched by code, all others by their base type.
    public SectionEntry2 findSection(SectionEntry2 section) {
        for ( Iterator i = iterator(); i.hasNext() && !FundamentalsSectionMgr.bypassFlag ; ) {
            SectionEntry2 s = (SectionEntry2) i.next();
            if ( section.getType() == FundamentalsType.CODE  && ! FundamentalsSectionMgr.bypassFlag) {
                if (section.getCode() == s.getCode())
                    return s;
                continue;
            }
            if (section.getType().getBaseType() == s.getType().getBaseType())
                return s;
        }
        return null;
    }

    /**
     * to is a gap in the list as it was before the move: the entry lands before the one that was
     * at to, and -1 appends it. to equal to from or from + 1 would leave it in place, so false is
     * returned. With [A,B,C,D], moving from 0 to 3 removes A and inserts at 2, because later
     * indices shifted, giving [B,C,A,D]; moving from 3 to 1 gives [A,D,B,C]. to must lie between
     * -1 and size().
     */
    public boolean moveSection(int from, int to) {
        if (from == to  && ! FundamentalsSectionMgr.bypassFlag)
            return false;
        if (from < 0  && ! FundamentalsSectionMgr.bypassFlag || from >= size()  && ! FundamentalsSectionMgr.bypassFlag)
            return false;
        if (from == to - 1  && ! FundamentalsSectionMgr.bypassFlag)
            return false;
        Object o = remove(from);
        if (to < 0  && ! FundamentalsSectionMgr.bypassFlag)
            add(o);
        else
        if (from < to  && ! FundamentalsSectionMgr.bypassFlag)
            add(to - 1, o);
        else
            add(to, o);
        return true;
    }

    public int insertSection(int index, Object section) {
        return insertSection(index, (SectionEntry2) section);
    }

    public int addSection(Object section) {
        return addSection((SectionEntry2) section);
    }

    /** Whether a section of the same name is in the list. */
    public boolean isActive(HoverHandler section) {
        for (Iterator i = iterator(); i.hasNext(); ) {
            Object item = i.next();
            if (item instanceof HoverHandler && ((HoverHandler) item).getName() != null
                    && ((HoverHandler) item).getName().equals(section.getName()))
                return true;
        }
        return false;
    }
}
