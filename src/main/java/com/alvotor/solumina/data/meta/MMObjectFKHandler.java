/*
 * Resolves a foreign key whose first value may be a compound id separated by '+', keeping only the
 * text after the first '+' and up to the next one.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;

import java.util.ArrayList;
import java.util.List;

public class MMObjectFKHandler extends FKHandler {
   @Override
   public List<Object[]> resolveKey(Object[] fk, Row r, TableData td) {
      ArrayList<Object[]> list = new ArrayList<Object[]>(1);
      // A null key or a null first value yields an empty list.
      if (fk != null && fk[0] != null) {
         String oid = (String) fk[0];
         int i = oid.indexOf('+');
         if (i != -1) {
            i++;
            int k = oid.indexOf('+', i);
            if (k != -1) {
               // For example, "A+B+C" gives "B" and "A+B" gives "B"; a value with no '+' is left
               // as it is.
               oid = oid.substring(i, k);
            } else {
               oid = oid.substring(i);
            }
            // The caller's array is changed in place and then returned inside the list.
            fk[0] = oid;
         }
         list.add(fk);
      }
      return list;
   }
}
