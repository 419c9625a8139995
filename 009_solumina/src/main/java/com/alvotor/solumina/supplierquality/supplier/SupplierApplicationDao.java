package com.alvotor.solumina.supplierquality.supplier;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfsqa.domain.ContactTypeDef;

import java.util.List;

/**
 * Data Access Object Interface for Supplier
 */
public interface SupplierApplicationDao {
  /**
   * Data access for suppliers, their contacts and contact type definitions.
   */
  Supplier selectSupplier(String supplierKey);

  void insertSupplier(Supplier item);

  void updateSupplier(Supplier item);

  /**
   * Problems found during the delete are added to the caller's message list instead of being
   * returned.
   */
  void deleteSupplierById(Supplier item, List<ProcessingMessage> procMsgColl);

  SupplierContact selectSupplierContact(SupplierContactId identifier);

  void insertSupplierContact(SupplierContact item);

  void updateSupplierContact(SupplierContact item);

  void deleteSupplierContactById(SupplierContactId identifier);

  ContactTypeDef selectContactTypeDef(String contactTypeKey);

  void insertContactTypeDef(ContactTypeDef item);

  void updateContactTypeDef(ContactTypeDef item);

  List selectSupplierCategoryExists(String categoryKey);

  /**
   * Returns a Boolean object, so callers unboxing it should allow for null.
   */
  Boolean selectSupplierExists(String key);

  String selectSupplierStatus(String supplierId);

  Supplier selectSupplierBySupplierId(String conn);
}
