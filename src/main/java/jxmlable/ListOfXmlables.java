package jxmlable;

/**
 * A list the settings XML writes item by item. An item's class comes from its element's class
 * attribute, else from getItemClass (or getElementClass), else from its element name in
 * getItemPackage (or getElementPackage).
 */
public interface ListOfXmlables {
    default Class getItemClass() {
        return null;
    }

    default String getItemPackage() {
        return null;
    }

    default Class getElementClass() {
        return null;
    }

    default String getElementPackage() {
        return null;
    }
}
