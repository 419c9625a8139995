package com.alvotor.solumina.supplierquality.supplier;

import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;
import java.util.Map;

/**
 * Application service containing the business logic for performing various
 * operations on the complete set of Suppliers.
 *
 */
public interface SupplierApplication {

    /**
     * Retrieves the {@link Map} of {@link Supplier}s having the specified supplier <code>codes</code>.
     *
     * @param supplierCodes  the {@link List} of supplier codes to be used
     *                  to find the suppliers.
     * @return a {@link Map} of found suppliers is returned. If there are
     *         no specified suppliers that match the provided <code>codes</code>,
     *         then an empty {@link Map} is returned.
     */

    Map<String, Supplier> getSuppliers(List<String> supplierCodes);

    /**
     * Retrieves the {@link Supplier} having the specified supplier <code>code</code>.
     *
     * @param supplierCode  the supplier code to be used
     *                  to find the supplier.
     * @return a <code>Supplier</code> found by the provided supplier code. If there are
     *         no specified supplier that matches the provided <code>code</code>,
     *         then <code>null</code> is returned.
     */
    Supplier getSupplier(String supplierCode);

    /**
     * Saves the {@link List} of {@link Supplier}s to the data store.
     *
     * @param suppliers a {@link List} of suppliers to be saved.
     * @return a {@link List} of {@link ProcessingMessage}s indicating that the
     *         operation was performed successfully or producing a description if the
     *         operation could not be performed successfully. This may be null if no messages.
     */
    List<ProcessingMessage> saveSuppliers(List<Supplier> suppliers);

    /**
     * Deletes the {@link List} of {@link Supplier}s.
     *
     * @param suppliers a {@link List} of suppliers to be deleted.
     * @return a {@link List} of {@link ProcessingMessage}s indicating that the
     *         operation was performed successfully or producing a description if the
     *         operation could not be performed successfully. This may be null if no messages.
     */
    List<ProcessingMessage> deleteSuppliers(List<Supplier> suppliers);

    /**
     * Retrieves the {@link Map} of {@link SupplierContact}s having the specified supplier contact Ids.
     *
     * @param contactIds  the {@link List} of supplier contact Ids to be used
     *                  to find the supplier contacts.
     * @return a {@link Map} with a supplier contact for each of the provided <code>contactIds</code>.
     *         An Id that matches no supplier contact maps to a new, unsaved contact.
     */
    Map<SupplierContactId, SupplierContact>  getSupplierContacts(List<SupplierContactId> contactIds);

    /**
     * Retrieves the {@link SupplierContact} having the specified supplier contact Id.
     *
     * @param contactId  the supplier contact Id to be used
     *                  to find the supplier contact.
     * @return a {@link SupplierContact} found by the provided supplier contact Id. If no
     *         supplier contact matches the provided <code>contactId</code>,
     *         then a new, unsaved contact is returned.
     */
    SupplierContact getSupplierContact(SupplierContactId contactId);

    /**
     * Saves the {@link List} of {@link SupplierContact}s to the data store.
     *
     * @param contactList a {@link List} of supplier contacts to be saved.
     * @return a {@link List} of {@link ProcessingMessage}s indicating that the
     *         operation was performed successfully or producing a description if the
     *         operation could not be performed successfully. This may be null if no messages.
     */
    List<ProcessingMessage> saveSupplierContacts(List<SupplierContact> contactList);

    /**
     * Deletes the {@link List} of {@link SupplierContact}s.
     *
     * @param contacts a {@link List} of supplier contacts to be deleted.
     * @return a {@link List} of {@link ProcessingMessage}s indicating that the
     *         operation was performed successfully or producing a description if the
     *         operation could not be performed successfully. This may be null if no messages.
     */
    List<ProcessingMessage> deleteSupplierContacts(List<SupplierContact> contacts);

    /**
     * Retrieves the {@link Supplier} having the specified supplier Id.
     *
     * @param supplierId the supplier Id to be used to find the supplier.
     * @return the found supplier.
     */
    Supplier selectSupplierBySupplierId(String supplierId);

}
