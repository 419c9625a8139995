/*
 * Table metadata that always reports itself as an entity and turns on processing of incoming
 * references when it is constructed.
 */
package com.alvotor.solumina.data.meta;

public class EntityTableInfo extends TableInfo {
   public EntityTableInfo() {
      setProcessIncomingReferences(true);
   }

   @Override
   public boolean isEntity() {
      return true;
   }
}
