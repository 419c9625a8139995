/*
 * Declares create, read, update and delete operations for suppliers, supplier contacts and contact
 * type definitions, plus supplier lookups by code or by id. Only the supplier delete reports back
 * through a caller-supplied ProcessingMessage list; every other write is void.
 */
package com.alvotor.solumina.supplierquality.supplier;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sfsqa.domain.ContactTypeDef;

import java.util.List;

/**
 * Data Access Object Interface for Supplier
 */
public interface SupplierApplicationDao {
  /**
   * Looks up by supplier code; selectSupplierBySupplierId takes a supplier id instead.
   */
  Supplier selectSupplier(String supplierCode);

  void insertSupplier(Supplier supplier);

  void updateSupplier(Supplier supplier);

  /**
   * The caller owns the messages list, so anything an implementation records ends up in that list.
   */
  void deleteSupplierById(Supplier supplier, List<ProcessingMessage> messages);

  SupplierContact selectSupplierContact(SupplierContactId contactId);

  void insertSupplierContact(SupplierContact contact);

  void updateSupplierContact(SupplierContact contact);

  void deleteSupplierContactById(SupplierContactId contactId);

  ContactTypeDef selectContactTypeDef(String contactType);

  void insertContactTypeDef(ContactTypeDef contactTypeDef);

  void updateContactTypeDef(ContactTypeDef contactTypeDef);

  /**
   * Returns a raw List, not a boolean, despite the Exists in its name.
   */
  List selectSupplierCategoryExists(String supplierCategory);

  /**
   * Returns a boxed Boolean, so unboxing a null result would throw a NullPointerException.
   */
  Boolean selectSupplierExists(String supplierCode);

  String selectSupplierStatus(String supplierCode);

  Supplier selectSupplierBySupplierId(String supplierId);
}
