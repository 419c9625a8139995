/*
 * Default foreign key resolution: incoming references are supported, the given key is returned as
 * the only entry of a one-element list, and referencing columns are returned unchanged. Subclasses
 * override these methods to rewrite keys.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;

import java.util.ArrayList;
import java.util.List;

public class FKHandler {
   public boolean supportIncomingReferences() {
      return true;
   }

   public List<Object[]> resolveKey(Object[] fk, Row r, TableData td) {
      ArrayList<Object[]> list = new ArrayList<Object[]>(1);
      list.add(fk);
      return list;
   }

   public String[] resolveReferencingColumn(String[] refColumns) {
      return refColumns;
   }
}
