/*
 * Declares a unit of measure's obsolete flag, last update time and name-keyed user fields.
 */
package com.alvotor.solumina.systemadmin.unitofmeasure;

import java.util.Date;

public interface UnitOfMeasure
{
   public boolean isObsolete();

   public Date getUpdateTimestamp();

   public Object getUserField(String fieldName);

   public void setUserField(String fieldName, Object value);
}
