/*
 * An ArrayList of objects, implementing TitlePane, whose add methods report where the element
 * landed. addAndGetIndex returns the new last index; insertAndGetIndex returns the index it was
 * given, after ArrayList.add has shifted later elements right.
 */
package jtable.basic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
public class ObjectList extends ArrayList implements TitlePane {
   public ObjectList() {
   }

   public ObjectList(Collection collection) {
      super(collection);
   }

   public int addAndGetIndex(Object element) {
      this.add(element);
      return this.size() - 1;
   }

   public int insertAndGetIndex(int index, Object element) {
      this.add(index, element);
      return index;
   }

   public final List asList() {
      return this;
   }
}
