/*
 * Maintains purchase orders and everything hanging off them: headers, lines, line clauses,
 * serial/lot line units and per-line delivery schedules. Most public operations come as chains of
 * overloads that pad trailing parameters with null and hand off to the widest overload, which
 * checks privilege and mandatory input, validates quantities against stored totals read through
 * IPurchaseOrderDao, then writes through that DAO. Supplier codes are turned into location ids
 * through IItemOwnerDao before any supplier comparison or write. Serial-tracked line inserts open
 * a UDV form through IEvent instead of writing the line directly. All collaborators arrive through
 * setters and start as null, so every setter used by a method must run before that method is
 * called.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IPurchaseOrder;
import com.alvotor.solumina.sfsqa.application.ISupplier;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.sfsqa.dao.IPurchaseOrderDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Keeps no per-request state in fields; every call works only from its arguments, the current user
 * from ContextUtil and whatever the injected DAOs and services return, so the outcome of one call
 * depends on rows written by earlier calls rather than on this object.
 */
public class PurchaseOrderImpl implements IPurchaseOrder {

	// Log configuration.
	private Log logger = LogFactory.getLog(getClass());

	/**
	 * Reads and writes every table this class touches (headers, lines, clauses, units, delivery
	 * schedules, item-supplier links); stays null until setPurchaseOrderDao runs, and nearly every
	 * method dereferences it.
	 */
	private IPurchaseOrderDao purchaseOrderDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	/**
	 * Performs the privilege checks on SFSQA_PO_EDIT and the mandatory-field checks that open most
	 * write methods.
	 */
	private IValidator validator = null;
	/**
	 * Reports every business-rule failure by message key, sometimes with extra arguments such as
	 * the offending quantity or serial number.
	 */
	private IMessage message = null;
	/**
	 * Used only to open UDV forms: the serial-item line insert in insertLinePre and the unit
	 * maintenance form in insertPoLineUnitsPre.
	 */
	private IEvent event = null;
	/**
	 * Splits semicolon-separated inputs (PO clauses, serial number lists) into arrays.
	 */
	private IParse parse = null;
	/**
	 * Formats values for the name=value parameter strings handed to UDV forms; dates go through
	 * wrapObject instead.
	 */
	private IWrapUtils valueWrapper = null;
	/**
	 * Read only by wrapObject, for the session date mask used when formatting dates into UDV
	 * parameters.
	 */
	private IParameters parameters = null;
	private IDateUtils dateUtils = null;
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	/**
	 * Turns a supplier code into the location id that the purchase-order tables store as the
	 * supplier.
	 */
	private IItemOwnerDao itemOwnerDao = null;
	/**
	 * Used only when updateHeader changes the supplier, to create missing item-supplier links for
	 * the order's line items.
	 */
	private ISupplier supplier = null;
	/**
	 * Supplies a delivery number when insertPOLineDeliverySchedule is called without one.
	 */
	private IAutoNumberGenerator autoNumberGenerator = null;

	/**
	 * Set the purchase order table data.<br/>
	 */

	public void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate) {
		// Narrowest header insert: supplies null for all thirty user-configurable header fields
		// and passes on to the next overload, which in turn pads the long text fields and then the
		// revision.
		insertHeader(purchaseOrderNumber, purchaseOrderRelease, supplierCode, purchaseOrderReleasedDate, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	public void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String ucfPohdrVch1,
			String ucfPohdrVch2, String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15,
			Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5, Date ucfPohdrDate1, Date ucfPohdrDate2,
			Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3, String ucfPohdrFlag4,
			String ucfPohdrFlag5) {
		// Adds null for the three 255-length and two 4000-length header text fields, then relies
		// on the next overload to add a null revision.
		insertHeader(purchaseOrderNumber, purchaseOrderRelease, supplierCode, purchaseOrderReleasedDate, ucfPohdrVch1, ucfPohdrVch2, ucfPohdrVch3, ucfPohdrVch4,
				ucfPohdrVch5, ucfPohdrVch6, ucfPohdrVch7, ucfPohdrVch8, ucfPohdrVch9, ucfPohdrVch10, ucfPohdrVch11, ucfPohdrVch12, ucfPohdrVch13, ucfPohdrVch14,
				ucfPohdrVch15, ucfPohdrNumber1, ucfPohdrNumber2, ucfPohdrNumber3, ucfPohdrNumber4, ucfPohdrNumber5, ucfPohdrDate1, ucfPohdrDate2, ucfPohdrDate3, ucfPohdrDate4,
				ucfPohdrDate5, ucfPohdrFlag1, ucfPohdrFlag2, ucfPohdrFlag3, ucfPohdrFlag4, ucfPohdrFlag5, null, null, null, null, null);
	}

	public void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String ucfPohdrVch1,
			String ucfPohdrVch2, String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15,
			Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5, Date ucfPohdrDate1, Date ucfPohdrDate2,
			Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3, String ucfPohdrFlag4,
			String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552, String ucfPohdrVch2553, String ucfPohdrVch40001, String ucfPohdrVch40002) {
		// Last padding step before the real insert; only the revision is filled with null here.
		insertHeader(purchaseOrderNumber, purchaseOrderRelease, supplierCode, purchaseOrderReleasedDate, ucfPohdrVch1, ucfPohdrVch2, ucfPohdrVch3, ucfPohdrVch4,
				ucfPohdrVch5, ucfPohdrVch6, ucfPohdrVch7, ucfPohdrVch8, ucfPohdrVch9, ucfPohdrVch10, ucfPohdrVch11, ucfPohdrVch12, ucfPohdrVch13, ucfPohdrVch14,
				ucfPohdrVch15, ucfPohdrNumber1, ucfPohdrNumber2, ucfPohdrNumber3, ucfPohdrNumber4, ucfPohdrNumber5, ucfPohdrDate1, ucfPohdrDate2, ucfPohdrDate3,
				ucfPohdrDate4, ucfPohdrDate5, ucfPohdrFlag1, ucfPohdrFlag2, ucfPohdrFlag3, ucfPohdrFlag4, ucfPohdrFlag5, ucfPohdrVch2551, ucfPohdrVch2552,
				ucfPohdrVch2553, ucfPohdrVch40001, ucfPohdrVch40002, null);
	}

	/**
	 * Creates a header in a fixed order: privilege, PO number and release present, no existing
	 * header with the same number and release, a new id from the sequence, supplier code resolved
	 * to a location id, then the insert stamped with the current user name. The same number may
	 * exist under a different release, because the duplicate check uses the pair.
	 */
	public void insertHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String ucfPohdrVch1,
			String ucfPohdrVch2, String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7, String ucfPohdrVch8,
			String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14, String ucfPohdrVch15,
			Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5, Date ucfPohdrDate1, Date ucfPohdrDate2,
			Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3, String ucfPohdrFlag4,
			String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552, String ucfPohdrVch2553, String ucfPohdrVch40001, String ucfPohdrVch40002,
			String purchaseOrderRevision) {
		// The privilege check precedes every lookup, so the sequence is not read for a user
		// without the edit right when the check throws.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");
		validator.checkMandatoryField("PO Number", purchaseOrderNumber, "VALUES_REQUIRED");
		// The release goes through checkIsEmpty with its own message key, not through
		// checkMandatoryField like the number.
		validator.checkIsEmpty(purchaseOrderRelease, "MFI_0B070DE0B66943AAA4569692A82602E0");

		// Raise error if Purchase Order Number and Purchase Order Release already exist.
		boolean purchaseOrderExists = this.purchaseOrderDao.selectPurchaseOrderExists(purchaseOrderNumber, purchaseOrderRelease);
		// For example, number 4500 with release 01 already stored and 4500/02 requested passes
		// this check; a second 4500/01 reports the duplicate with both values as message
		// arguments.
		if (purchaseOrderExists)
			message.raiseError("MFI_81710", purchaseOrderNumber, purchaseOrderRelease);

		// Get next Purchase Order Id.
		String purchaseOrderId = this.purchaseOrderDao.selectNextPurchaseOrderSequence();

		// Get location id for supplier code.
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// Insert Purchase Order Header detail.
		this.purchaseOrderDao.insertPurchaseOrderHeader(purchaseOrderId, purchaseOrderNumber, purchaseOrderRelease, ContextUtil.getUsername(), supplierId,
				purchaseOrderReleasedDate, ucfPohdrVch1, ucfPohdrVch2, ucfPohdrVch3, ucfPohdrVch4, ucfPohdrVch5, ucfPohdrVch6, ucfPohdrVch7, ucfPohdrVch8, ucfPohdrVch9,
				ucfPohdrVch10, ucfPohdrVch11, ucfPohdrVch12, ucfPohdrVch13, ucfPohdrVch14, ucfPohdrVch15, ucfPohdrNumber1, ucfPohdrNumber2, ucfPohdrNumber3, ucfPohdrNumber4,
				ucfPohdrNumber5, ucfPohdrDate1, ucfPohdrDate2, ucfPohdrDate3, ucfPohdrDate4, ucfPohdrDate5, ucfPohdrFlag1, ucfPohdrFlag2, ucfPohdrFlag3, ucfPohdrFlag4,
				ucfPohdrFlag5, ucfPohdrVch2551, ucfPohdrVch2552, ucfPohdrVch2553, ucfPohdrVch40001, ucfPohdrVch40002, purchaseOrderRevision);
	}

	/**
	 * Update the purchase order table data.<br/>
	 */

	public void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String purchaseOrderId) {
		// Narrowest header update: keeps the id and supplier arguments and sends null for all
		// user-configurable header fields down the chain.
		updateHeader(purchaseOrderNumber, purchaseOrderRelease, supplierCode, purchaseOrderReleasedDate, purchaseOrderId, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	public void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String purchaseOrderId,
			String ucfPohdrVch1, String ucfPohdrVch2, String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7,
			String ucfPohdrVch8, String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14,
			String ucfPohdrVch15, Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5, Date ucfPohdrDate1,
			Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3,
			String ucfPohdrFlag4, String ucfPohdrFlag5) {
		// Pads the five long text fields with null; the following overload adds the null revision.
		updateHeader(purchaseOrderNumber, purchaseOrderRelease, supplierCode, purchaseOrderReleasedDate, purchaseOrderId, ucfPohdrVch1, ucfPohdrVch2, ucfPohdrVch3,
				ucfPohdrVch4, ucfPohdrVch5, ucfPohdrVch6, ucfPohdrVch7, ucfPohdrVch8, ucfPohdrVch9, ucfPohdrVch10, ucfPohdrVch11, ucfPohdrVch12, ucfPohdrVch13,
				ucfPohdrVch14, ucfPohdrVch15, ucfPohdrNumber1, ucfPohdrNumber2, ucfPohdrNumber3, ucfPohdrNumber4, ucfPohdrNumber5, ucfPohdrDate1, ucfPohdrDate2,
				ucfPohdrDate3, ucfPohdrDate4, ucfPohdrDate5, ucfPohdrFlag1, ucfPohdrFlag2, ucfPohdrFlag3, ucfPohdrFlag4, ucfPohdrFlag5, null, null, null, null, null);
	}

	public void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String purchaseOrderId,
			String ucfPohdrVch1, String ucfPohdrVch2, String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7,
			String ucfPohdrVch8, String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14,
			String ucfPohdrVch15, Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5, Date ucfPohdrDate1,
			Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3,
			String ucfPohdrFlag4, String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552, String ucfPohdrVch2553, String ucfPohdrVch40001, String ucfPohdrVch40002) {

		// Final padding step: fills only the revision with null before the full update.
		updateHeader(purchaseOrderNumber, purchaseOrderRelease, supplierCode, purchaseOrderReleasedDate, purchaseOrderId, ucfPohdrVch1, ucfPohdrVch2, ucfPohdrVch3,
				ucfPohdrVch4, ucfPohdrVch5, ucfPohdrVch6, ucfPohdrVch7, ucfPohdrVch8, ucfPohdrVch9, ucfPohdrVch10, ucfPohdrVch11, ucfPohdrVch12, ucfPohdrVch13,
				ucfPohdrVch14, ucfPohdrVch15, ucfPohdrNumber1, ucfPohdrNumber2, ucfPohdrNumber3, ucfPohdrNumber4, ucfPohdrNumber5, ucfPohdrDate1, ucfPohdrDate2,
				ucfPohdrDate3, ucfPohdrDate4, ucfPohdrDate5, ucfPohdrFlag1, ucfPohdrFlag2, ucfPohdrFlag3, ucfPohdrFlag4, ucfPohdrFlag5, ucfPohdrVch2551, ucfPohdrVch2552,
				ucfPohdrVch2553, ucfPohdrVch40001, ucfPohdrVch40002, null);

	}

	/**
	 * Updates a header and, when the supplier changes, carries the change through to the order's
	 * lines: every line item gets an item-supplier link for the new supplier if it lacks one, then
	 * all lines are repointed. The supplier code itself is not checked for presence here; it goes
	 * straight to the location lookup, whose result is then tested for being obsolete.
	 */
	public void updateHeader(String purchaseOrderNumber, String purchaseOrderRelease, String supplierCode, Date purchaseOrderReleasedDate, String purchaseOrderId,
			String ucfPohdrVch1, String ucfPohdrVch2, String ucfPohdrVch3, String ucfPohdrVch4, String ucfPohdrVch5, String ucfPohdrVch6, String ucfPohdrVch7,
			String ucfPohdrVch8, String ucfPohdrVch9, String ucfPohdrVch10, String ucfPohdrVch11, String ucfPohdrVch12, String ucfPohdrVch13, String ucfPohdrVch14,
			String ucfPohdrVch15, Number ucfPohdrNumber1, Number ucfPohdrNumber2, Number ucfPohdrNumber3, Number ucfPohdrNumber4, Number ucfPohdrNumber5, Date ucfPohdrDate1,
			Date ucfPohdrDate2, Date ucfPohdrDate3, Date ucfPohdrDate4, Date ucfPohdrDate5, String ucfPohdrFlag1, String ucfPohdrFlag2, String ucfPohdrFlag3,
			String ucfPohdrFlag4, String ucfPohdrFlag5, String ucfPohdrVch2551, String ucfPohdrVch2552, String ucfPohdrVch2553, String ucfPohdrVch40001,
			String ucfPohdrVch40002, String purchaseOrderRevision) {
		// Privilege is checked before the three mandatory fields, so a user without rights gets
		// the privilege message even for incomplete input when the check throws.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		validator.checkMandatoryField("PO ID", purchaseOrderId, "VALUES_REQUIRED");
		validator.checkMandatoryField("PO Number", purchaseOrderNumber, "VALUES_REQUIRED");
		validator.checkMandatoryField("PO Release", purchaseOrderRelease, "VALUES_REQUIRED");

		// Get location id for supplier code.
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// Raise error if the supplier is obsolete.
		boolean isObsolete = this.purchaseOrderDao.selectSupplierObsolete(supplierId);
		// An obsolete supplier is reported before anything is compared or written, so lines are
		// never repointed to it when the report throws.
		if (isObsolete)
			message.raiseError("MFI_7B603A63229241CEE04400144FA7B7D2");

		// The stored supplier id is compared with the newly resolved one; only a difference
		// triggers the line work below, so saving a header with an unchanged supplier does no line
		// updates.
		String currentSupplierId = this.purchaseOrderDao.selectCurrentPurchaseOrderSupplier(purchaseOrderId);
		if (!SoluminaUtils.stringEquals(currentSupplierId, supplierId)) {
			// Add item supplier if supplier code is changed
			List itemIdList = this.purchaseOrderDao.selectPurchaseOrderLineItems(purchaseOrderId);
			// An order with no lines skips both the link creation and the line repointing; only
			// the header update below runs.
			if (itemIdList.size() > 0) {
				for (int j = 0; j < itemIdList.size(); j++) {
					// Each row is a map keyed by column name; null rows are skipped and the
					// ITEM_ID value is read as a String.
					if (itemIdList.get(j) != null) {
						Map itemIdListMap = (Map) itemIdList.get(j);
						String itemId = (String) itemIdListMap.get("ITEM_ID");
						boolean itemSupplierExists = this.purchaseOrderDao.selectItemSupplierExists(itemId, supplierId);
						if (!itemSupplierExists) {
							// The new link is created from the supplier code, not the resolved id,
							// with every other item-supplier attribute left null; items that
							// already have a link for this supplier are left untouched.
							this.supplier.insertItemSupplier(itemId, supplierCode, null, null, null, null, null, null, null, null, null, null,
									null, null, null, null, null, null, null, null, null, null,
									null, null, null, null, null, null, null, null, null, null, null, null, null);
						}
					}
				}
				// One call after the loop moves all lines of the order to the new supplier id; for
				// example, an order with three lines whose items lack two links gets two inserts
				// and then this single line update.
				this.purchaseOrderDao.updatePurchaseOrderLine(purchaseOrderId, supplierId);
			}
		}

		// Update purchase order header detail.
		this.purchaseOrderDao.updatePurchaseOrderHeader(ContextUtil.getUsername(), purchaseOrderReleasedDate, purchaseOrderId, ucfPohdrVch1, ucfPohdrVch2, ucfPohdrVch3,
				ucfPohdrVch4, ucfPohdrVch5, ucfPohdrVch6, ucfPohdrVch7, ucfPohdrVch8, ucfPohdrVch9, ucfPohdrVch10, ucfPohdrVch11, ucfPohdrVch12, ucfPohdrVch13,
				ucfPohdrVch14, ucfPohdrVch15, ucfPohdrNumber1, ucfPohdrNumber2, ucfPohdrNumber3, ucfPohdrNumber4, ucfPohdrNumber5, ucfPohdrDate1, ucfPohdrDate2,
				ucfPohdrDate3, ucfPohdrDate4, ucfPohdrDate5, ucfPohdrFlag1, ucfPohdrFlag2, ucfPohdrFlag3, ucfPohdrFlag4, ucfPohdrFlag5, ucfPohdrVch2551, ucfPohdrVch2552,
				ucfPohdrVch2553, ucfPohdrVch40001, ucfPohdrVch40002, purchaseOrderRevision, supplierId);

	}

	/**
	 * Delete the purchase order table data.<br/>
	 */

	public void deleteHeader(String purchaseOrderId) {
		// Deletes a header only when it has no lines; a database integrity failure from the delete
		// is logged at debug level and reported under its own message key instead of escaping as a
		// Spring exception.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		validator.checkMandatoryField("PO ID", purchaseOrderId, "VALUES_REQUIRED");

		// Only DataIntegrityViolationException is caught; any other failure from the
		// line-existence query or the delete propagates unchanged.
		try {
			// Raise error if PO Line item exists.
			boolean poLineItemExits = this.purchaseOrderDao.selectPOLineItemExists(purchaseOrderId);
			// Lines must be removed first (see deleteLine); a header with lines is reported with a
			// dedicated message.
			if (poLineItemExits)
				message.raiseError("MFI_D8041C4AE6244EE9B3204EE4E6E93765");

			// Delete purchase order header detail.
			this.purchaseOrderDao.deletePurchaseOrderHeader(purchaseOrderId);
		} catch (DataIntegrityViolationException ex) {
			// The original exception goes only to the debug log; the caller sees the message key
			// below.
			this.logger.debug(ex.getMessage(), ex);

			message.raiseError("MFI_DC0AEA87B8A741CB8752A8A29F12E6CA");
		}
	}

	/**
	 * Insert the purchase order line table data.<br/>
	 */

	public void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String faiRequiredFlag,
			String inspectionType, String poClause, String partNumber, String partChange) {

		// Narrowest pre-insert for a line: keeps the business fields and sends null for the unit
		// of measure and every user-configurable line field.
		insertLinePre(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, faiRequiredFlag, inspectionType, poClause, partNumber, partChange,
				null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);

	}

	public void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String faiRequiredFlag,
			String inspectionType, String poClause, String partNumber, String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10,
			String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4,
			Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5) {
		// Adds null for the five long text line fields.
		insertLinePre(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, faiRequiredFlag, inspectionType, poClause, partNumber, partChange,
				uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9, ucfPolineVch10,
				ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3, ucfPolineNumber4,
				ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4,
				ucfPolineFlag5, null, null, null, null, null);
	}

	public void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String faiRequiredFlag,
			String inspectionType, String poClause, String partNumber, String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10,
			String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4,
			Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002) {
		// Adds null for due date, ship-to address, drawing number and drawing change.
		insertLinePre(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, faiRequiredFlag, inspectionType, poClause, partNumber, partChange,
				uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9, ucfPolineVch10,
				ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3, ucfPolineNumber4,
				ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4,
				ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, null, null, null, null);
	}

	public void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String faiRequiredFlag,
			String inspectionType, String poClause, String partNumber, String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10,
			String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4,
			Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress,
			String drawingNumber, String drawingChange) {
		// Adds null notes.
		insertLinePre(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, faiRequiredFlag, inspectionType, poClause, partNumber, partChange,
				uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9, ucfPolineVch10,
				ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3, ucfPolineNumber4,
				ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4,
				ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, dueDate, shipToAddress, drawingNumber,
				drawingChange, null);
	}

	public void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String faiRequiredFlag,
			String inspectionType, String poClause, String partNumber, String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10,
			String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4,
			Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress,
			String drawingNumber, String drawingChange, String notes) {
		// Adds a null external shipped quantity, which the full overload treats as zero.
		insertLinePre(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, faiRequiredFlag, inspectionType, poClause, partNumber, partChange,
				uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9, ucfPolineVch10,
				ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3, ucfPolineNumber4,
				ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4,
				ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, dueDate, shipToAddress, drawingNumber,
				drawingChange, notes, null);
	}

	/**
	 * Validates a new line and then either opens the insert UDV (serial-tracked item) or inserts
	 * the line directly through insertLine. The order is: privilege, PO id and line item present,
	 * quantity above zero, external shipped quantity within 0..quantity, item looked up from part
	 * number and change, item-supplier link present, no existing line with the same id and line
	 * item, drawing pair consistent, each clause at most 40 characters. purchaseOrderItemQuantity
	 * must not be null, since doubleValue is called on it directly.
	 */
	public void insertLinePre(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String faiRequiredFlag,
			String inspectionType, String poClause, String partNumber, String partChange, String uom, String ucfPolineVch1, String ucfPolineVch2, String ucfPolineVch3,
			String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9, String ucfPolineVch10,
			String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1, Number ucfPolineNumber2,
			Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3, Date ucfPolineDate4,
			Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5, String ucfPolineVch2551,
			String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, java.util.Date dueDate, String shipToAddress,
			String drawingNumber, String drawingChange, String notes, Number externalPoShippedQty) {
		// Unlike insertLine, this overload also requires the PO id.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		validator.checkMandatoryField("PO ID", purchaseOrderId, "VALUES_REQUIRED");
		validator.checkMandatoryField("PO Line Item", purchaseOrderLineItem, "VALUES_REQUIRED");

		// Raise Error if Purchase Order Item Quantity is not greater than zero.
		if (purchaseOrderItemQuantity.doubleValue() <= 0)
			message.raiseError("MFI_50035");

		// A null external shipped quantity becomes zero and is passed on in that form; for a
		// quantity of 10, a shipped value of 12 is reported, while 10 passes because only values
		// above the quantity fail.
		externalPoShippedQty = validateExternalPOShippedQty(purchaseOrderItemQuantity, externalPoShippedQty);

		// Read SERIAL_FLAG, LOT_FLAG and ITEM_ID from item table.
		Map serialLotFlag = this.purchaseOrderDao.selectItemDescription(partNumber, partChange);
		// The item row supplies the item id and its serial and lot flags; the flags decide the
		// branch below and are stored on the line by insertLine.
		String serialFlag = (String) serialLotFlag.get("SERIAL_FLAG");
		String lotFlag = (String) serialLotFlag.get("LOT_FLAG");
		String itemId = (String) serialLotFlag.get("ITEM_ID");

		// Raise error if the supplier is not set up for the item.
		isSupplierExist(itemId, supplierCode);

		// Raise Error if Purchase Order Line Item already exists with same Purchase Order ID and Purchase Order Line Item.
		boolean poLineItemExists = this.purchaseOrderDao.selectPurchaseOrderLineExists(purchaseOrderId, purchaseOrderLineItem);
		if (poLineItemExists)
			message.raiseError("MFI_D86D185DB85F4BDFB29128F9599721CA");

		// Runs after the supplier and duplicate checks, so a duplicate line is reported before a
		// drawing mismatch.
		raiseErrorForInvalidEntryOfDrawingNo(drawingNumber, drawingChange);

		// Raise Error if PO CLause text exceeds maximum limit of 40 characters.
		String[] poClauseValues = parse.parse(poClause, ";", false);
		// Clauses are checked here in the case the caller typed them; insertLine upper-cases them
		// and checks again before storing.
		validatePOClauseLength(poClauseValues);

		// Only a serial flag of exactly "Y" takes the UDV path; any other value, null included,
		// inserts directly.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			// The parameter string is name=value pairs separated by commas. String fields go
			// through valueWrapper, dates through wrapObject, while ids, quantity, flags and
			// clause text are concatenated raw. Null clause and notes become empty strings first.
			String params = " PO_ID=" + purchaseOrderId + ", PO_LINE_ITEM=" + purchaseOrderLineItem + ", PO_ITEM_QTY=" + purchaseOrderItemQuantity + ", SUPPLIER_CODE="
					+ valueWrapper.wrapValue(supplierCode) + ", ITEM_ID=" + itemId + ", PART_NO=" + valueWrapper.wrapValue(partNumber) + ", PART_CHG="
					+ valueWrapper.wrapValue(partChange) + ", FAI_REQUIRED_FLAG=" + faiRequiredFlag + ", INSPECTION_TYPE=" + inspectionType + ", PO_CLAUSE="
					+ StringUtils.defaultIfEmpty(poClause, "") + ", " + "SERIAL_FLAG=" + serialFlag + ", LOT_FLAG=" + lotFlag + ", UOM=" + valueWrapper.wrapValue(uom)
					+ ",  UCF_POLINE_VCH1=" + valueWrapper.wrapValue(ucfPolineVch1) + ",  UCF_POLINE_VCH2=" + valueWrapper.wrapValue(ucfPolineVch2) + ",  UCF_POLINE_VCH3="
					+ valueWrapper.wrapValue(ucfPolineVch3) + ",  UCF_POLINE_VCH4=" + valueWrapper.wrapValue(ucfPolineVch4) + ",  UCF_POLINE_VCH5="
					+ valueWrapper.wrapValue(ucfPolineVch5) + ",  UCF_POLINE_VCH6=" + valueWrapper.wrapValue(ucfPolineVch6) + ",  UCF_POLINE_VCH7="
					+ valueWrapper.wrapValue(ucfPolineVch7) + ",  UCF_POLINE_VCH8=" + valueWrapper.wrapValue(ucfPolineVch8) + ",  UCF_POLINE_VCH9="
					+ valueWrapper.wrapValue(ucfPolineVch9) + ",  UCF_POLINE_VCH10=" + valueWrapper.wrapValue(ucfPolineVch10) + ",  UCF_POLINE_VCH11="
					+ valueWrapper.wrapValue(ucfPolineVch11) + ",  UCF_POLINE_VCH12=" + valueWrapper.wrapValue(ucfPolineVch12) + ",  UCF_POLINE_VCH13="
					+ valueWrapper.wrapValue(ucfPolineVch13) + ",  UCF_POLINE_VCH14=" + valueWrapper.wrapValue(ucfPolineVch14) + ",  UCF_POLINE_VCH15="
					+ valueWrapper.wrapValue(ucfPolineVch15) + ",  UCF_POLINE_NUM1=" + valueWrapper.wrapValue(ucfPolineNumber1) + ",  UCF_POLINE_NUM2="
					+ valueWrapper.wrapValue(ucfPolineNumber2) + ",  UCF_POLINE_NUM3=" + valueWrapper.wrapValue(ucfPolineNumber3) + ",  UCF_POLINE_NUM4="
					+ valueWrapper.wrapValue(ucfPolineNumber4) + ",  UCF_POLINE_NUM5=" + valueWrapper.wrapValue(ucfPolineNumber5) + ",  UCF_POLINE_DATE1="
					+ wrapObject(ucfPolineDate1) + ",  UCF_POLINE_DATE2=" + wrapObject(ucfPolineDate2) + ",  UCF_POLINE_DATE3=" + wrapObject(ucfPolineDate3)
					+ ",  UCF_POLINE_DATE4=" + wrapObject(ucfPolineDate4) + ",  UCF_POLINE_DATE5=" + wrapObject(ucfPolineDate5) + ",  UCF_POLINE_FLAG1=" + ucfPolineFlag1
					+ ",  UCF_POLINE_FLAG2=" + ucfPolineFlag2 + ",  UCF_POLINE_FLAG3=" + ucfPolineFlag3 + ",  UCF_POLINE_FLAG4=" + ucfPolineFlag4 + ",  UCF_POLINE_FLAG5="
					+ ucfPolineFlag5 + ",  UCF_POLINE_VCH255_1=" + valueWrapper.wrapValue(ucfPolineVch2551) + ",  UCF_POLINE_VCH255_2="
					+ valueWrapper.wrapValue(ucfPolineVch2552) + ",  UCF_POLINE_VCH255_3=" + valueWrapper.wrapValue(ucfPolineVch2553) + ",  UCF_POLINE_VCH4000_1="
					+ valueWrapper.wrapValue(ucfPolineVch40001) + ",  UCF_POLINE_VCH4000_2=" + valueWrapper.wrapValue(ucfPolineVch40002) + ",  DRAWING_NO="
					+ valueWrapper.wrapValue(drawingNumber) + ",  DRAWING_CHG=" + valueWrapper.wrapValue(drawingChange) + ", PO_LINE_NOTES="
					+ valueWrapper.wrapValue(StringUtils.defaultIfEmpty(notes, "")) + ", EXTERNAL_PO_SHIPPED_QTY=" + valueWrapper.wrapValue(externalPoShippedQty);

			// The UDV is opened in Insert mode with a translated caption and no line row written
			// here; the serial flow goes on from that form.
			event.showUdv("MFI_75CF4D73C1246A7CE04400144FA7B7D2", "Insert", LanguageUtils.getMessage("insert.po.line.item"), null, params);
		} else {
			// Direct path: serial prefix and suffix are passed as null, and insertLine repeats the
			// privilege, quantity and supplier checks before it writes.
			insertLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, null, null, poClause,
					serialFlag, lotFlag, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8,
					ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,
					ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
					ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001,
					ucfPolineVch40002, dueDate, shipToAddress, drawingNumber, drawingChange, notes, externalPoShippedQty);
		}
	}

	/**
	 * Drawing number and drawing change must be given together: change without number and number
	 * without change are each reported with their own key, while both empty or both filled pass.
	 */
	protected void raiseErrorForInvalidEntryOfDrawingNo(String drawingNumber, String drawingChange) {
		// If Drawing Change is entered and Drawing No is not entered.
		if (StringUtils.isNotEmpty(drawingChange) && StringUtils.isEmpty(drawingNumber))
			message.raiseError("MFI_4A6030C8933748FD82DAD1795A358361");

		// Second half of the pair rule; for example, number D-100 with an empty change is reported
		// here.
		if (StringUtils.isNotEmpty(drawingNumber) && StringUtils.isEmpty(drawingChange))
			message.raiseError("MFI_451E84A41E1D496C9E9F3E3E55ADF4A0");
	}

	/**
	 * Resolves the supplier code to its location id and reports when the item has no supplier link
	 * for that location; callers use it before writing a line so that a line never names a
	 * supplier not set up for its item.
	 */
	protected void isSupplierExist(String itemId, String supplierCode) {
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);
		boolean itemSupplierExists = this.purchaseOrderDao.selectItemSupplierExists(itemId, supplierId);
		if (!itemSupplierExists) {
			message.raiseError("MFI_81912");
		}

	}

	/**
	 * Defaults a null shipped quantity to zero, checks it lies between zero and the item quantity,
	 * and returns the possibly defaulted value for the caller to store. Both comparisons use
	 * intValue, so fractions are dropped: with a quantity of 5.9 the limit is 5, and a shipped
	 * value of 5.5 counts as 5 and passes.
	 */
	protected Number validateExternalPOShippedQty(Number purchaseOrderItemQuantity, Number externalPoShippedQty) {
		externalPoShippedQty = (externalPoShippedQty == null) ? new Integer(0) : externalPoShippedQty;
		// Raise Error if Shipped Qty is less than zero.
		if (externalPoShippedQty.intValue() < 0)
			message.raiseError("MFI_2C8C8FBF5BFD4599A8C486056537B084");

		// Raise Error if PO Shipped Quantity is greater than Purchase Order Qty.
		if (externalPoShippedQty.intValue() > purchaseOrderItemQuantity.intValue())
			message.raiseError("MFI_B3D7FEC13EFA4E329A3C59C3751FF1D0");

		// Returned so the caller stores zero instead of null.
		return externalPoShippedQty;

	}

	/**
	 * Insert the purchase order line table data.<br/>
	 */

	public void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, String serialPrefix, String serialSuffix, String poClause, String serialFlag, String lotFlag) {

		// Narrowest line insert: the caller already has item id and flags; all unit-of-measure and
		// user-configurable fields are null.
		insertLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, serialPrefix, serialSuffix,
				poClause, serialFlag, lotFlag, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);

	}

	public void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, String serialPrefix, String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8,
			String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2,
			Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4,
			String ucfPolineFlag5) {
		// Adds null for the five long text line fields.
		insertLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, serialPrefix, serialSuffix,
				poClause, serialFlag, lotFlag, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8,
				ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,
				ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
				ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, null, null, null, null, null);
	}

	public void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, String serialPrefix, String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8,
			String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2,
			Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4,
			String ucfPolineFlag5, String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002) {
		// Adds null due date, ship-to address and drawing pair.
		insertLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, serialPrefix, serialSuffix,
				poClause, serialFlag, lotFlag, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8,
				ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,
				ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
				ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002,
				null, null, null, null);
	}

	public void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, String serialPrefix, String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8,
			String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2,
			Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4,
			String ucfPolineFlag5, String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
			java.util.Date dueDate, String shipToAddress, String drawingNumber, String drawingChange) {
		// Adds null notes.
		insertLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, serialPrefix, serialSuffix,
				poClause, serialFlag, lotFlag, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8,
				ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,
				ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
				ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002,
				dueDate, shipToAddress, drawingNumber, drawingChange, null);

	}

	public void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, String serialPrefix, String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8,
			String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2,
			Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4,
			String ucfPolineFlag5, String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
			java.util.Date dueDate, String shipToAddress, String drawingNumber, String drawingChange, String notes) {
		// Adds a null shipped quantity, which is stored as given.
		insertLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, serialPrefix, serialSuffix,
				poClause, serialFlag, lotFlag, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8,
				ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,
				ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
				ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002,
				dueDate, shipToAddress, drawingNumber, drawingChange, notes, null);
	}

	/**
	 * Writes a line row and its clauses. Checks: privilege, line item present, quantity above
	 * zero, item-supplier link present. Due date and ship-to address are accepted but are not
	 * passed to insertPurchaseOrderLine, and faiRequiredFlag is likewise unused here. Clauses are
	 * written one row each after the line row.
	 */
	public void insertLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, String serialPrefix, String serialSuffix, String poClause, String serialFlag, String lotFlag, String uom, String ucfPolineVch1,
			String ucfPolineVch2, String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8,
			String ucfPolineVch9, String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15,
			Number ucfPolineNumber1, Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2,
			Date ucfPolineDate3, Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4,
			String ucfPolineFlag5, String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002,
			java.util.Date dueDate, String shipToAddress, String drawingNumber, String drawingChange, String notes, Number poShippedQty) {

		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// Only the line item is required here; the PO id is not checked, unlike insertLinePre.
		validator.checkMandatoryField("PO Line Item", purchaseOrderLineItem, "VALUES_REQUIRED");

		// Raise Error if Purchase Order Item Quantity is not greater than zero.
		if (purchaseOrderItemQuantity.doubleValue() <= 0)
			message.raiseError("MFI_56350");

		// The resolved id is what the line stores; isSupplierExist performs the same lookup again
		// for its own check.
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);

		// Raise error if the supplier is not set up for the item.
		isSupplierExist(itemId, supplierCode);

		// An integrity failure on the line insert is reported with the same key insertLinePre uses
		// for an existing line item, so a duplicate reaching this point reads the same to the
		// user.
		try {
			this.purchaseOrderDao.insertPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierId, itemId,
					ContextUtil.getUsername(), inspectionType, serialPrefix, serialSuffix, serialFlag, lotFlag, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3,
					ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13,
					ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2,
					ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551,
					ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, drawingNumber, drawingChange, notes, poShippedQty);

		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_D86D185DB85F4BDFB29128F9599721CA");
		}

		// Clauses are stored upper-cased: "abc;def" becomes rows ABC and DEF. An empty or null
		// clause string writes no clause rows.
		if (StringUtils.isNotEmpty(poClause)) {
			poClause = StringUtils.upperCase(poClause);
			String[] poClauseValues = null;
			poClauseValues = parse.parse(poClause, ";", false);
			validatePOClauseLength(poClauseValues);

			// Each clause is its own insert with a null description; a failure on one is reported
			// under its own key, and rows inserted before it in this loop are not removed here.
			for (int i = 0; i < poClauseValues.length; i++) {
				try {
					this.purchaseOrderDao.insertPoLineClause(poClauseValues[i], null, purchaseOrderId, purchaseOrderLineItem, ContextUtil.getUsername());
				} catch (DataIntegrityViolationException ex) {
					this.logger.debug(ex.getMessage(), ex);
					message.raiseError("MFI_77CB92183ED74EE08B036AA166753DDC");
				}
			}
		}
	}

	/**
	 * Update the purchase order line table data.<br/>
	 */

	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause) {
		// Narrowest line update: null for unit of measure and every user-configurable field.
		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5) {
		// Adds null for the five long text fields.
		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9,
				ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3,
				ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3,
				ucfPolineFlag4, ucfPolineFlag5, null, null, null, null, null);
	}

	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002) {
		// Adds null due date, ship-to address and drawing pair.
		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9,
				ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3,
				ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3,
				ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, null, null, null, null);
	}

	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, Date dueDate, String shipToAddress,
			String partDrawingNo, String partDrawingChg) {
		// Adds null notes.
		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9,
				ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3,
				ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3,
				ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, dueDate, shipToAddress, partDrawingNo,
				partDrawingChg, null);
	}

	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, Date dueDate, String shipToAddress,
			String partDrawingNo, String partDrawingChg, String notes) {
		// Adds null shipped and external shipped quantities.
		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9,
				ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3,
				ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3,
				ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, dueDate, shipToAddress, partDrawingNo,
				partDrawingChg, notes, null, null);
	}

	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, java.util.Date dueDate,
			String shipToAddress, String partDrawingNo, String partDrawingChg, String notes, Number poShippedQty, Number externalPoShippedQty) {

		// Adds null serial and lot flags for the line.
		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9,
				ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3,
				ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3,
				ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, dueDate, shipToAddress, partDrawingNo,
				partDrawingChg, notes, poShippedQty, externalPoShippedQty, null, null);

	}

	/**
	 * Full line update. Quantity checks first: the new item quantity must be positive, at least
	 * the total scheduled for delivery and at least the quantity already used; the external
	 * shipped quantity must be between zero and the quantity, and no more than quantity minus
	 * scheduled. Then, if the serial or lot flag changes, the new flags must match the item master
	 * and no inspection order may have started. The row is written, units are dropped on a flag
	 * change, flags are refreshed on an item change, and clauses are synchronised. calledFrom
	 * "BIS", in any case, skips the two checks that involve the delivery schedule total.
	 */
	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, Date dueDate, String shipToAddress,
			String partDrawingNo, String partDrawingChg, String notes, Number poShippedQty, Number externalPoShippedQty, String poSerialFlag, String poLotFlag,
			String calledFrom) {
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		validator.checkMandatoryField("PO Line Item", purchaseOrderLineItem, "VALUES_REQUIRED");

		// Null external shipped quantity is treated as zero for the checks and for the stored
		// value.
		externalPoShippedQty = (externalPoShippedQty == null) ? new Integer(0) : externalPoShippedQty;

		// purchaseOrderItemQuantity must not be null; it is dereferenced inside.
		validatePOItemQtyAndPoshippedQty(purchaseOrderItemQuantity, externalPoShippedQty);

		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);
		// Raise error if the supplier is not set up for the item.
		isSupplierExist(itemId, supplierCode);

		// Quantity of this line currently in inspection, one of the parts of the used quantity.
		Number poInInspectionQty = this.purchaseOrderDao.selectPOInInspectionQuantity(purchaseOrderId, purchaseOrderLineItem);

		// Get the line shipped quantity.
		Number poLineShippedQty = this.purchaseOrderDao.selectPoShippedQty(purchaseOrderId, purchaseOrderLineItem);

		// used to get the old external shipped qty and Shipped Qty
		Map poLineRow = this.purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);

		// get the old values from the map
		Number externalShippedQty = (Number) poLineRow.get("EXTERNAL_PO_SHIPPED_QTY");
		// Stored values from before this update. For the used-quantity formula that follows,
		// stored external 3, in inspection 2 and line shipped 5 give 3 + 2 + (5 - 3) = 7, so the
		// result equals in-inspection plus line shipped.
		Number shippedQty = (Number) poLineRow.get("PO_SHIPPED_QTY");

		// calculate the total used qty as external Po shipped qty + Po Inspection Qty + (Po ShippedQty-external Shipped Qty)
		// we can consider only external Po Shipped Qty + Po Inspection Qty because we have PO Shipped Quantity >=
		// external Po Shipped Quantity. To avoid the complexity in validation we are using following logic.
		Number actualUsedQty = externalShippedQty.intValue() + poInInspectionQty.intValue() + (poLineShippedQty.intValue() - externalShippedQty.intValue());

		// Sum of scheduled delivery quantities for the line; the new item quantity may not drop
		// below it, and the external shipped quantity may not eat into it.
		Number totalDeliverySchedQty = this.purchaseOrderDao.selectDeliverySchedQtyForPOLine(purchaseOrderId, purchaseOrderLineItem);

		// With used quantity 7 and schedules totalling 12, a new item quantity of 10 is reported
		// for the schedule (unless calledFrom is BIS), and 6 would also fail the used-quantity
		// check.
		validatePOItemQtyForUsedQtyAndSchedQty(purchaseOrderItemQuantity, actualUsedQty, totalDeliverySchedQty, calledFrom);

		// if Old External PO_Shipped_Qty not equal to new External Po Shipped qty, then new shipped Quantity of PO Line
		// will calculated as "new shipped qty=(old PO_Shipped qty- old External Shipped Qty + new External shipped qty)
		// the above logic will hold good because old external po shipped qty <= old po shipped quantity
		if (externalPoShippedQty != externalShippedQty)
			poShippedQty = shippedQty.intValue() - externalShippedQty.intValue() + externalPoShippedQty.intValue();

		// For example, a quantity of 20 with 12 scheduled leaves at most 8 for the external
		// shipped quantity; 9 is reported with the shipped, scheduled and item quantities as
		// arguments.
		Number maxPossibleExternalPoShippedQty = purchaseOrderItemQuantity.intValue() - totalDeliverySchedQty.intValue();

		// throws error when entered external PO_Shipped_Qty is > New PO Qty - Total Sched Qty
		if (!"BIS".equalsIgnoreCase(calledFrom) && (externalPoShippedQty.intValue() > maxPossibleExternalPoShippedQty.intValue()))
			message.raiseError("MFI_C15F0F1ADF97407F986B7D010B51A3CE", externalPoShippedQty.toString(), totalDeliverySchedQty.toString(), purchaseOrderItemQuantity.toString());

		// The item and flags stored before this update; later steps compare against them to decide
		// whether units or flags need work.
		Map poLineItemOldValueMap = this.purchaseOrderDao.selectoldItemId(purchaseOrderId, purchaseOrderLineItem);
		String oldItemId = (String) poLineItemOldValueMap.get("ITEM_ID");
		String oldSerialFlag = (String) poLineItemOldValueMap.get("SERIAL_FLAG");
		String oldLotFlag = (String) poLineItemOldValueMap.get("LOT_FLAG");

		updateInspectionOrderShiptoAddress(purchaseOrderId, purchaseOrderLineItem, null, shipToAddress);

		// Any difference in either flag, including null against a value, enters this branch;
		// unchanged flags skip the item-master and inspection checks entirely.
		if (!SoluminaUtils.stringEquals(oldSerialFlag, poSerialFlag) || !SoluminaUtils.stringEquals(oldLotFlag, poLotFlag)) {
			Map selectSerialLotFlagMap = this.purchaseOrderDao.selectSerialLotFlag(itemId);
			String tempSerialFlag = (String) selectSerialLotFlagMap.get("SERIAL_FLAG");
			String templotFlag = (String) selectSerialLotFlagMap.get("LOT_FLAG");

			// The requested flags must equal the flags on the item master for the new item id; for
			// example, switching a line to serial Y while the item is serial N is reported.
			if (!SoluminaUtils.stringEquals(tempSerialFlag, poSerialFlag) || !SoluminaUtils.stringEquals(templotFlag, poLotFlag))
				message.raiseError("MFI_D4136B9185884B789DF6C34A050CA9B2");

			// A flag change is also refused once an inspection order for this line has started,
			// with the line item in the message.
			if (this.purchaseOrderDao.isInsepectionOrderStarted(purchaseOrderId, purchaseOrderLineItem))
				message.raiseError("MFI_5700DFF028A1477CBD29A591A53EC7F2", purchaseOrderLineItem);

			// Turning serial tracking off drops any serial prefix and suffix sent by the caller,
			// so the written row carries nulls for both.
			if (SoluminaUtils.stringEquals(poSerialFlag, "N")) {
				serialPrefix = null;
				serialSuffix = null;
			}
		}

		// Update purchase order line detail.
		this.purchaseOrderDao.updatePurchaseOrderLine(purchaseOrderItemQuantity, ContextUtil.getUsername(), itemId, inspectionType, null, purchaseOrderId,
				purchaseOrderLineItem, serialPrefix, serialSuffix, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7,
				ucfPolineVch8, ucfPolineVch9, ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,
				ucfPolineNumber3, ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
				ucfPolineFlag2, ucfPolineFlag3, ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002,
				dueDate, shipToAddress, partDrawingNo, partDrawingChg, notes, supplierId, poShippedQty, externalPoShippedQty, poSerialFlag, poLotFlag);

		// Runs after the line row has been written with the new flags; on a flag change it deletes
		// every unit of the line.
		validateAndDeletePOLineUnits(purchaseOrderId, purchaseOrderLineItem, poSerialFlag, poLotFlag, oldSerialFlag, oldLotFlag);

		// If the line now points at another item, the flags stored on the line are overwritten
		// from that item's master row, after the flags written above.
		updateSerialLotFlagForDifferentItemId(purchaseOrderId, purchaseOrderLineItem, itemId, oldItemId);

		// Clauses are upper-cased before splitting, so comparisons with stored clauses below are
		// made on upper-case values.
		poClause = (StringUtils.isNotEmpty(poClause)) ? StringUtils.upperCase(poClause) : poClause;
		String[] poClauseValues = parse.parse(poClause, ";", false);
		validatePOClauseLength(poClauseValues);

		// Clause rows are synchronised only after all line checks and writes above have run.
		validateAndProcessPOLineClause(purchaseOrderId, purchaseOrderLineItem, poClause, poClauseValues);
	}

	/**
	 * On a change of either flag, reports when nothing is available on the line (available
	 * quantity zero or below) and then deletes all units; a null available quantity skips that
	 * report. Unchanged flags leave the units as they are.
	 */
	protected void validateAndDeletePOLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String poSerialFlag, String poLotFlag, String oldSerialFlag,
			String oldLotFlag) {
		if (!SoluminaUtils.stringEquals(oldSerialFlag, poSerialFlag) || !SoluminaUtils.stringEquals(oldLotFlag, poLotFlag)) {
			Number availableQty = this.purchaseOrderDao.selectPOAvailableQty(purchaseOrderId, purchaseOrderLineItem);
			if ((availableQty != null) && (availableQty.intValue() <= 0))
				message.raiseError("MFI_B9873F5220FA4B9EB2E75A1C2B934573");

			// Units recorded under the old flags are removed on a flag change.
			this.purchaseOrderDao.deleteAllPoLineUnits(purchaseOrderId, purchaseOrderLineItem);
		}
	}

	/**
	 * Brings the stored clauses of a line into line with the requested list: stored clauses
	 * missing from the list are deleted, and listed clauses not stored are inserted. For example,
	 * stored {A, B} with request "B;C" deletes A, keeps B and inserts C. An empty request deletes
	 * every stored clause.
	 */
	protected void validateAndProcessPOLineClause(String purchaseOrderId, String purchaseOrderLineItem, String poClause, String[] poClauseValues) {
		String tempPoClause;
		Map poClauseMap;
		// Each row is read as a map holding the clause under PO_CLAUSE.
		List poClauseExistingList = this.purchaseOrderDao.selectPOLineClause(purchaseOrderId, purchaseOrderLineItem);

		for (int i = 0; i < poClauseExistingList.size(); i++) {
			poClauseMap = (Map) poClauseExistingList.get(i);
			tempPoClause = (String) poClauseMap.get("PO_CLAUSE");

			// With a non-empty request, only clauses absent from the parsed array are deleted;
			// ArrayUtils.contains compares with equals, so case must match, which the upper-casing
			// in updateLine provides for the request side.
			if (StringUtils.isNotEmpty(poClause)) {
				if (!ArrayUtils.contains(poClauseValues, tempPoClause)) {
					try {
						this.purchaseOrderDao.deletePoLineClause(tempPoClause, purchaseOrderId, purchaseOrderLineItem);
					} catch (DataIntegrityViolationException ex) {
						this.logger.debug(ex.getMessage(), ex);
						message.raiseError("MFI_53688");
					}
				}
			} else {
				// Empty request: every stored clause is deleted.
				try {
					this.purchaseOrderDao.deletePoLineClause(tempPoClause, purchaseOrderId, purchaseOrderLineItem);
				} catch (DataIntegrityViolationException ex) {
					this.logger.debug(ex.getMessage(), ex);
					message.raiseError("MFI_53688");
				}
			}
		}

		// The existing-row list is the one read before the deletions above, so it still holds rows
		// just deleted; that does not matter for insertion, since a deleted clause was by
		// definition not requested.
		for (int i = 0; i < poClauseValues.length; i++) {
			Map tempPoClauseMap = new HashMap();
			tempPoClauseMap.put("PO_CLAUSE", poClauseValues[i]);
			// A row counts as already present only when its map equals a one-entry map of
			// PO_CLAUSE to the value under Map.equals.
			if (!poClauseExistingList.contains(tempPoClauseMap)) {
				try {
					// New clauses are inserted with a null description and the current user name;
					// an integrity failure is reported with the same key as insertPoLineClause.
					this.purchaseOrderDao.insertPoLineClause(poClauseValues[i], null, purchaseOrderId, purchaseOrderLineItem, ContextUtil.getUsername());
				} catch (DataIntegrityViolationException ex) {
					this.logger.debug(ex.getMessage(), ex);
					message.raiseError("MFI_BF763A0C90FE46A59109517F8B9BB820");
				}
			}
		}
	}

	/**
	 * When the item id differs from the one stored before the update (null counts as a difference
	 * against a value), the line's serial and lot flags are reset from the new item's master row;
	 * the same item leaves them untouched.
	 */
	protected void updateSerialLotFlagForDifferentItemId(String purchaseOrderId, String purchaseOrderLineItem, String itemId, String oldItemId) {
		if (!SoluminaUtils.stringEquals(itemId, oldItemId)) {
			Map selectSerialLotFlag = this.purchaseOrderDao.selectSerialLotFlag(itemId);
			String serialFlag = (String) selectSerialLotFlag.get("SERIAL_FLAG");
			String lotFlag = (String) selectSerialLotFlag.get("LOT_FLAG");
			this.purchaseOrderDao.updateSerialLotFlag(itemId, purchaseOrderId, purchaseOrderLineItem, serialFlag, lotFlag);
		}
	}

	/**
	 * Two rules on the new item quantity, both compared as ints. It may not fall below the
	 * schedule total unless calledFrom is BIS, and it may never fall below the used quantity. For
	 * example, quantity 10 with scheduled 12 and used 7 reports the schedule; quantity 6 with
	 * nothing scheduled and used 7 reports the used quantity with 7 as argument.
	 */
	protected void validatePOItemQtyForUsedQtyAndSchedQty(Number purchaseOrderItemQuantity, Number actualUsedQty, Number totalDeliverySchedQty, String calledFrom) {
		// Raise error if PO item quantity is less then previous total delivery schedule qty.
		if (!"BIS".equalsIgnoreCase(calledFrom) && (purchaseOrderItemQuantity.intValue() < totalDeliverySchedQty.intValue()))
			message.raiseError("MFI_1E849CAEBB7E49BE8DFD4BE34994EA92", totalDeliverySchedQty.toString());

		// Raise error if PO item quantity is less then previous used qty.
		if (purchaseOrderItemQuantity.intValue() < actualUsedQty.intValue())
			// showing error if New Po Qty is less than Actual used Qty
			message.raiseError("MFI_5C90CDFF3EBE443586A33F958DD41778", actualUsedQty.toString());

	}

	/**
	 * Same range rules as validateExternalPOShippedQty, plus the positive item quantity check, but
	 * with no null default: callers must have replaced a null shipped value first, as updateLine
	 * does.
	 */
	protected void validatePOItemQtyAndPoshippedQty(Number purchaseOrderItemQuantity, Number externalPoShippedQty) {
		// Raise Error if Purchase Order Item Quantity is not greater than zero.
		if (purchaseOrderItemQuantity.doubleValue() <= 0)
			message.raiseError("MFI_50035");
		// Raise Error if external PO Shipped Quantity is less than zero.
		if (externalPoShippedQty.intValue() < 0)
			message.raiseError("MFI_2C8C8FBF5BFD4599A8C486056537B084");

		// Raise Error if PO Shipped Quantity is greater than Purchase Order Qty.
		if (externalPoShippedQty.intValue() > purchaseOrderItemQuantity.intValue())
			message.raiseError("MFI_B3D7FEC13EFA4E329A3C59C3751FF1D0");
	}

	/**
	 * Each clause may hold at most 40 characters; a 41-character clause is reported while 40
	 * passes. An empty array passes without any check.
	 */
	private void validatePOClauseLength(String[] poClauseValues) {
		for (String tempPoClause : poClauseValues) {
			if (tempPoClause.length() > 40)
				message.raiseError("MFI_6E0DB79EA7D14006BB8148E3B7EB52D1");
		}
	}

	/**
	 * Delete the purchase order line table data.<br/>
	 */

	public void deleteLine(String purchaseOrderId, String purchaseOrderLineItem) {
		// Deletes a line in steps: its clauses and units first, then a check that no delivery
		// schedule exists, then the line row. Integrity failures at each step are logged at debug
		// level and reported with a key for that step; any other exception is reported with the
		// key ORA-02292.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		validator.checkMandatoryField("PO ID", purchaseOrderId, "VALUES_REQUIRED");
		validator.checkMandatoryField("PO Line Item", purchaseOrderLineItem, "VALUES_REQUIRED");

		try {
			// Delete all purchase order line clause .
			this.purchaseOrderDao.deleteAllPoLineClause(purchaseOrderId, purchaseOrderLineItem);

			// Delete all purchase order line units .
			this.purchaseOrderDao.deleteAllPoLineUnits(purchaseOrderId, purchaseOrderLineItem);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);

			message.raiseError("MFI_3FE5810B909B4F6E9A850055B59814C0");
		} catch (Exception ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("ORA-02292");
		}

		// Raise error if deliver schedule exists.
		boolean deliveryScheduleExists = this.purchaseOrderDao.selectDeliveryScheduleExists(purchaseOrderId, purchaseOrderLineItem);
		// The schedule check runs only after the clause and unit deletes above have been issued.
		if (deliveryScheduleExists)
			message.raiseError("MFI_3F059B8352B242F98052B8DB0F7413DE");

		// Delete purchase order line detail.
		try {
			// The line row itself is removed last, so clause and unit rows do not block it.
			this.purchaseOrderDao.deletePurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
		} catch (DataIntegrityViolationException ex) {
			logger.debug(ex.getMessage(), ex);

			message.raiseError("MFI_6074808452054B6F85C10345C8DA524C");
		} catch (Exception ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("ORA-02292");
		}

	}

	/**
	 * Get the PO clauses of a purchase order line as one semicolon separated value.<br/>
	 */
	public List getPoClause(String purchaseOrderId, String purchaseOrderLineItem) {
		// Returns a one-element list holding a map with PO_CLAUSE set to all stored clauses joined
		// by semicolons. Each clause is prepended, so rows A then B give "B;A;", in reverse order
		// and with a trailing semicolon; no rows give an empty string. Reads only, with no
		// privilege check.
		String tempPoClause;
		Map poClauseMap;

		List returnList = new ArrayList();
		Map map = new HashMap();

		String poClauseList = "";

		// Make sure there is a set of rows in the purchase order line clause table.
		List poClauseExistingList = this.purchaseOrderDao.selectPOLineClause(purchaseOrderId, purchaseOrderLineItem);
		for (int i = 0; i < poClauseExistingList.size(); i++) {
			poClauseMap = (Map) poClauseExistingList.get(i);
			tempPoClause = (String) poClauseMap.get("PO_CLAUSE");
			// Prepending yields reverse order and a trailing ';'; a null clause value would appear
			// as the text "null".
			poClauseList = tempPoClause + ";" + poClauseList;
		}

		map.put("PO_CLAUSE", poClauseList);
		returnList.add(map);

		return returnList;
	}

	/**
	 * Insert the PO line clause table data.<br/>
	 */
	public void insertPoLineClause(String poClause, String poClauseDescription, String purchaseOrderId, String purchaseOrderLineItem) {
		// The user name is read before the privilege check; the clause text itself is not checked
		// for emptiness, only the PO id and line item.
		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// Make Sure PO Id is not empty.
		if (StringUtils.isEmpty(purchaseOrderId))
			message.raiseError("MFI_3689CD1EA63B4B889E8FE2A2081F155B");

		// Make Sure PO Line Item is not empty.
		if (StringUtils.isEmpty(purchaseOrderLineItem))
			message.raiseError("MFI_4251684514AC41CE9E57C870085477B5");

		try {
			// An integrity failure, such as a clause already on the line if the table enforces
			// that, is reported under one key.
			this.purchaseOrderDao.insertPoLineClause(poClause, poClauseDescription, purchaseOrderId, purchaseOrderLineItem, userName);

		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_BF763A0C90FE46A59109517F8B9BB820");
		}
	}

	/**
	 * Update the PO line clause table data.<br/>
	 */
	public void updatePoLineClause(String poClause, String poClauseDescription, String purchaseOrderId, String purchaseOrderLineItem) {
		// A plain update keeps the clause active by passing "N" as the obsolete flag.
		updatePoLineClause(poClause, poClauseDescription, purchaseOrderId, purchaseOrderLineItem, "N");
	}

	/**
	 * Delete the PO line clause table data.<br/>
	 */
	public void deletePoLineClause(String poClause, String purchaseOrderId, String purchaseOrderLineItem) {
		// Deletes a single clause after the privilege check alone; no field is checked for
		// emptiness here.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		try {
			this.purchaseOrderDao.deletePoLineClause(poClause, purchaseOrderId, purchaseOrderLineItem);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_53688");
		}
	}

	/**
	 * Calculate purchase order line unit.<br/>
	 */

	public void insertPoLineUnitsPre(String purchaseOrderId, String purchaseOrderNumber, String purchaseOrderLineItem, String supplierCode, String partNumber, String partRevision,
			String serialFlag, String lotFlag, String serialNumber, String lotNumber, String transactionType) {
		// Checks that units can be maintained for the line and opens the units UDV in the
		// requested mode. Only the line item is required, and no privilege check is made here. The
		// three error rules form an else-if chain, so at most one is reported: both flags N, else
		// nothing available, else (Update mode) a serial line or a unit already referenced.
		validator.checkMandatoryField("PO Line Item", purchaseOrderLineItem);

		// A null available quantity is treated as enough.
		Number availableQty = this.purchaseOrderDao.selectPOAvailableQty(purchaseOrderId, purchaseOrderLineItem);

		// Raise error if the Serial and lot are in N.
		if (SoluminaUtils.stringEquals(serialFlag, "N") && SoluminaUtils.stringEquals(lotFlag, "N")) {
			// A line tracked neither by serial nor by lot has no units to maintain.
			message.raiseError("MFI_AC0501BAB439402593758F5B733E9F11");
		} else if ((availableQty != null) && (availableQty.intValue() <= 0))
			message.raiseError("MFI_6830C05BD66B4687A414171724A07B6B");
		else if (SoluminaUtils.stringEquals(transactionType, "Update")) {
			// In Update mode serial units cannot be edited; the reference check that follows uses
			// the given serial and lot numbers.
			if (SoluminaUtils.stringEquals(serialFlag, "Y"))
				message.raiseError("MFI_21C9691BE6A545ACA73E6EBB30D81BE3");
			boolean serialAndLotExists = this.purchaseOrderDao.selectSerialAndLotRefernceExists(purchaseOrderId, purchaseOrderLineItem, serialNumber, lotNumber);
			if (serialAndLotExists)
				message.raiseError("MFI_F0B896EB56E34D68B0CD47404117D37F");
		}

		// Only PO number and supplier code go through valueWrapper; ids, part number, revision and
		// flags are inserted raw.
		String params = " PO_ID=" + purchaseOrderId + ", PO_LINE_ITEM=" + purchaseOrderLineItem + ", PO_NO=" + valueWrapper.wrapValue(purchaseOrderNumber) + ", SUPPLIER_CODE="
				+ valueWrapper.wrapValue(supplierCode) + ", PART_NO=" + partNumber + ", PART_REV=" + partRevision + ", SERIAL_FLAG=" + serialFlag + ", LOT_FLAG=" + lotFlag;

		String udvCaption;
		// The caption is chosen by case-insensitive match on Insert, Update or InsUpdDel; any
		// other mode gets a single space.
		if ("Insert".equalsIgnoreCase(transactionType))
			udvCaption = LanguageUtils.getMessage("insert.po.line.item.units");
		else if ("Update".equalsIgnoreCase(transactionType))
			udvCaption = LanguageUtils.getMessage("update.po.line.item.units");
		else if ("InsUpdDel".equalsIgnoreCase(transactionType))
			udvCaption = LanguageUtils.getMessage("insert.update.delete.po.line.item.units");
		else
			udvCaption = " ";
		// The transaction type is passed through as the UDV mode.
		event.showUdv("MFI_C462219A909F4A7FA973A8ACB5C7FECF", transactionType, udvCaption, null, params);
	}

	/**
	 * Insert the purchase order line units table data.<br/>
	 */
	public void insertPoLineUnitsPre(String purchaseOrderId, String purchaseOrderLineItem, String serialNumberList, String lotNumber, Number lotQty) {
		// Expands a semicolon-separated serial list into units, or records one lot unit when no
		// serials are given. Empty serial list and lot number both become N/A. In serial mode
		// every serial is wrapped with the line's stored prefix and suffix before it is inserted.
		serialNumberList = StringUtils.defaultIfEmpty(serialNumberList, "N/A");
		lotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
		String[] serialValues = null;
		serialValues = parse.parse(serialNumberList, ";", true);

		// Determine PO number of units.
		Number poItemQty = this.purchaseOrderDao.selectPoItemQty(purchaseOrderId, purchaseOrderLineItem);
		Number totalPoLineUnits = this.purchaseOrderDao.selectPoItemNumberOfUnits(purchaseOrderId, purchaseOrderLineItem);

		// Lot mode adds lotQty and serial mode adds one per serial. For example, 4 existing units,
		// item quantity 10 and serials "S1;S2;S3" give 7, which passes; with 8 existing it gives
		// 11, which is reported before any insert. lotQty must be non-null in lot mode.
		if (SoluminaUtils.stringEquals(serialNumberList, "N/A")) {
			totalPoLineUnits = totalPoLineUnits.intValue() + lotQty.intValue();
		} else {
			totalPoLineUnits = totalPoLineUnits.intValue() + serialValues.length;
		}

		if (totalPoLineUnits.intValue() > poItemQty.intValue()) {
			message.raiseError("MFI_F25ED463B61A40BBBB6E3788F36CB352");
		}

		// Get serial prifix and serial suffix
		Map poLineRow = this.purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);
		// Missing prefix or suffix becomes the empty string, so concat leaves the serial
		// unchanged.
		String serialPrefix = StringUtils.defaultIfEmpty((String) poLineRow.get("SERIAL_PREFIX"), "");
		String serialSuffix = StringUtils.defaultIfEmpty((String) poLineRow.get("SERIAL_SUFFIX"), "");

		// N/A stays unwrapped; for example, prefix "AB-", serial "001" and suffix "-X" give
		// "AB-001-X".
		for (int i = 0; i < serialValues.length; i++) {
			if (!SoluminaUtils.stringEquals(serialValues[i], "N/A")) {
				serialValues[i] = serialPrefix.concat(serialValues[i]).concat(serialSuffix);
			}
			// Each unit goes through insertPoLineUnits, which rechecks privilege, the running
			// total and uniqueness per unit, so a duplicate serial in the middle of a list is
			// reported after the earlier serials were inserted.
			insertPoLineUnits(purchaseOrderId, purchaseOrderLineItem, serialValues[i], lotNumber, lotQty);
		}
	}

	/**
	 * Insert the purchase order line units table data.<br/>
	 */

	public void insertPoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber, Number lotQty) {
		// Inserts one unit. A real serial forces lotQty to 1; without a serial, lotQty must be
		// positive. The new unit must keep the unit total within the item quantity, and the serial
		// (or, without one, the lot number) must not already exist on the line. Both N/A skips the
		// uniqueness check.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// An empty or N/A serial means a lot unit; the lot quantity is checked here only in that
		// case.
		if (StringUtils.isEmpty(serialNumber) || SoluminaUtils.stringEquals(serialNumber, "N/A")) {
			if (lotQty.intValue() <= 0)
				message.raiseError("MFI_56350");
		} else
			lotQty = 1;

		// Determine PO number of units.
		Number poItemQty = this.purchaseOrderDao.selectPoItemQty(purchaseOrderId, purchaseOrderLineItem);
		Number totalPoLineUnits = this.purchaseOrderDao.selectPoItemNumberOfUnits(purchaseOrderId, purchaseOrderLineItem);

		// Same counting rule as the list form: for example, 9 existing units on a quantity of 10
		// accept one serial but reject a lot of 2.
		if (StringUtils.isEmpty(serialNumber) || SoluminaUtils.stringEquals(serialNumber, "N/A")) {
			totalPoLineUnits = totalPoLineUnits.intValue() + lotQty.intValue();
		} else {
			totalPoLineUnits = totalPoLineUnits.intValue() + 1;
		}
		if (totalPoLineUnits.intValue() > poItemQty.intValue()) {
			message.raiseError("MFI_F25ED463B61A40BBBB6E3788F36CB352");
		}

		// Defaults applied after counting, so an empty serial was already counted as a lot unit
		// above.
		serialNumber = StringUtils.defaultIfEmpty(serialNumber, "N/A");
		lotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
		String userName = ContextUtil.getUsername();

		boolean serialNumberExists;
		boolean lotNumberExists;
		// Uniqueness is checked by serial when there is one, otherwise by lot; the duplicate value
		// is passed as the message argument.
		if (!SoluminaUtils.stringEquals(serialNumber, "N/A")) {
			serialNumberExists = this.purchaseOrderDao.selectserialNumberExists(purchaseOrderId, purchaseOrderLineItem, serialNumber);
			if (serialNumberExists)
				message.raiseError("MFI_488DC537A1C440F9B1A931E9E13F0880", serialNumber);
		} else if (!SoluminaUtils.stringEquals(lotNumber, "N/A")) {
			lotNumberExists = this.purchaseOrderDao.selectlotNumberExists(purchaseOrderId, purchaseOrderLineItem, lotNumber);
			if (lotNumberExists)
				message.raiseError("MFI_488DC537A1C440F9B1A931E9E13F0880", lotNumber);
		}

		// Insert purchase order line units row.
		this.purchaseOrderDao.insertPoLineUnits(purchaseOrderId, purchaseOrderLineItem, serialNumber, lotNumber, lotQty, userName);
	}

	/**
	 * Update the purchase order line units table data.<br/>
	 */
	public void updatePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber, Number lotQty) {
		// Counts units through the overload that also takes the lot number, adds lotQty only when
		// the serial is N/A, and reports when the sum passes the item quantity. The privilege
		// check comes only after these reads, just before the write; an empty serial is not
		// defaulted here, so it is not treated as a lot unit.
		String userName = ContextUtil.getUsername();

		// Determine PO number of units.
		Number poItemQty = this.purchaseOrderDao.selectPoItemQty(purchaseOrderId, purchaseOrderLineItem);
		Number totalPoLineUnits = this.purchaseOrderDao.selectPoItemNumberOfUnits(purchaseOrderId, purchaseOrderLineItem, lotNumber);

		if (SoluminaUtils.stringEquals(serialNumber, "N/A")) {
			totalPoLineUnits = totalPoLineUnits.intValue() + lotQty.intValue();
		}
		if (totalPoLineUnits.intValue() > poItemQty.intValue()) {
			message.raiseError("MFI_F25ED463B61A40BBBB6E3788F36CB352");
		}

		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// Update purchase order line units row.
		this.purchaseOrderDao.updatePoLineUnits(purchaseOrderId, purchaseOrderLineItem, serialNumber, lotNumber, lotQty, userName);
	}

	/**
	 * Delete the purchase order line units table data.<br/>
	 */

	public void deletePoLineUnits(String purchaseOrderId, String purchaseOrderLineItem, String serialNumber, String lotNumber) {
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// Deleting is refused when nothing is available on the line (available quantity zero or
		// below); null availability allows it.
		Number availableQty = this.purchaseOrderDao.selectPOAvailableQty(purchaseOrderId, purchaseOrderLineItem);
		if ((availableQty != null) && (availableQty.intValue() <= 0))
			message.raiseError("MFI_6830C05BD66B4687A414171724A07B6B");

		// Raise Error if Serial number and Lot number already used in inspection order line.
		boolean serialAndLotExists = this.purchaseOrderDao.selectSerialAndLotRefernceExists(purchaseOrderId, purchaseOrderLineItem, serialNumber, lotNumber);
		if (serialAndLotExists)
			message.raiseError("MFI_F0B896EB56E34D68B0CD47404117D37F");
		// Delete purchase order line units row.
		try {
			// An integrity failure on the delete is reported with the same key used for clause
			// deletes.
			this.purchaseOrderDao.deletePoLineUnits(purchaseOrderId, purchaseOrderLineItem, serialNumber, lotNumber);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);

			message.raiseError("MFI_53688");
		}
	}

	/**
	 * Insert the PO line delivery schedule table data.<br/>
	 */
	public void insertPOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, Date schedDelivDate, Number schedDelivQty,
			String shipTOAddress) {
		// Adds a delivery schedule. The PO id and line item must be present and the quantity
		// positive; a missing delivery number is generated. The new scheduled total must fit
		// within item quantity minus external shipped quantity, with zero as the old quantity
		// since this schedule is new.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		raiseErrorForEmptyPOLineInfo(purchaseOrderId, purchaseOrderLineItem, schedDelivQty);

		// Numbers come from the DELIVERY_NO sequence of the auto-number generator only when none
		// is supplied; a supplied number is used as given.
		if (StringUtils.isEmpty(deliveryNo))
			deliveryNo = this.autoNumberGenerator.getNextDeliveryNo("DELIVERY_NO");

		// during insertion old schedule Qty should be zero
		raiseErrorIfSchedQtyExceedWithExternalShippedQty(purchaseOrderId, purchaseOrderLineItem, schedDelivQty, new Integer(0));

		try {
			// An integrity failure, such as a reused delivery number, is reported with the same
			// key as the schedule update.
			this.purchaseOrderDao.insertPOLineDeliverySchedule(purchaseOrderId, purchaseOrderLineItem, deliveryNo, schedDelivDate, schedDelivQty, shipTOAddress);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_2B027395FB6242B19A942D6F5015A0DA");
		}
	}

	/**
	 * Stored scheduled total, minus this schedule's old quantity, plus its new quantity, must not
	 * pass item quantity minus stored external shipped quantity. For example, item 20, stored
	 * schedules 10 and external 4 allow 16: a new schedule of 8 (old 0) gives 18 and is reported;
	 * updating a schedule from 5 to 8 gives 13 and passes. The line row must carry non-null
	 * PO_ITEM_QTY and EXTERNAL_PO_SHIPPED_QTY.
	 */
	protected void raiseErrorIfSchedQtyExceedWithExternalShippedQty(String purchaseOrderId, String purchaseOrderLineItem, Number schedDelivQty, Number oldSchedQty) {
		Map poLineInfo = this.purchaseOrderDao.selectPurchaseOrderLine(purchaseOrderId, purchaseOrderLineItem);

		Number poItemQty = (Number) poLineInfo.get("PO_ITEM_QTY");

		Number schedQtyTotal = this.purchaseOrderDao.selectPOItemSchedQty(purchaseOrderId, purchaseOrderLineItem);

		// get the External PO Shipped Qty which is already updated from UI
		Number externalPoShippedQty = (Number) poLineInfo.get("EXTERNAL_PO_SHIPPED_QTY");

		// Subtracting the old quantity stops an updated schedule from being counted twice.
		Number totalSchedDelivQtyIncudingNewSchedQty = schedQtyTotal.intValue() + schedDelivQty.intValue() - oldSchedQty.intValue();
		if (totalSchedDelivQtyIncudingNewSchedQty.intValue() > (poItemQty.intValue() - externalPoShippedQty.intValue()))
			message.raiseError("MFI_C15F0F1ADF97407F986B7D010B51A3CE", externalPoShippedQty.toString(), totalSchedDelivQtyIncudingNewSchedQty.toString(), poItemQty.toString());
	}

	/**
	 * Shared presence checks for inserting a schedule; schedDelivQty must be non-null and
	 * positive, so 0 and -1 are both reported.
	 */
	protected void raiseErrorForEmptyPOLineInfo(String purchaseOrderId, String purchaseOrderLineItem, Number schedDelivQty) {
		if (StringUtils.isEmpty(purchaseOrderId))
			message.raiseError("MFI_3689CD1EA63B4B889E8FE2A2081F155B");

		if (StringUtils.isEmpty(purchaseOrderLineItem))
			message.raiseError("MFI_4251684514AC41CE9E57C870085477B5");

		if (schedDelivQty.doubleValue() <= 0)
			message.raiseError("MFI_F1C91B98D64241A2B9B14A6C4524725A");
	}

	/**
	 * Update the PO line delivery schedule table data.<br/>
	 */
	public void updatePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, Date scheduleReceiptDate, Number scheduleDeliveryQty,
			String shipToAddress) {
		// Updates a schedule in order: privilege, presence of id, line item, delivery number and
		// positive quantity, then the new quantity must cover what is already used for this
		// delivery and the line-level total must stay within bounds. A changed ship-to address is
		// pushed to inspection orders before the schedule row is written; the receipt date is then
		// passed on to the delivery info.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// The four-argument overload, which also requires the delivery number.
		raiseErrorForEmptyPOLineInfo(purchaseOrderId, purchaseOrderLineItem, deliveryNo, scheduleDeliveryQty);

		// Raise error if schedule qunatity is less than previous used quantity.
		raiseErrorIfSchedQtyDecreaseThanUsedQty(purchaseOrderId, purchaseOrderLineItem, deliveryNo, scheduleDeliveryQty);

		// get the details of the po line delivery schedule info
		Map poLineDeliveryScheduleInfo = this.purchaseOrderDao.selectPOLineDeliveryScheduleInfo(purchaseOrderId, purchaseOrderLineItem, deliveryNo);

		// get old Sched Qty
		Number oldSchedQty = (Number) poLineDeliveryScheduleInfo.get("SCHED_QTY");

		// get the Shipto Address
		String oldShipToAddress = (String) poLineDeliveryScheduleInfo.get("SHIP_TO_ADDRESS");
		// The old values are read before the write so the address and date comparisons below
		// compare against the stored row.
		Date oldScheduleReceiptDate = (Date) poLineDeliveryScheduleInfo.get("SCHED_DELIVERY_DATE");

		// Passing the old quantity lets the schedule's own previous amount be replaced, not added.
		raiseErrorIfSchedQtyExceedWithExternalShippedQty(purchaseOrderId, purchaseOrderLineItem, scheduleDeliveryQty, oldSchedQty);

		// Only a real address change updates the inspection orders of this delivery; an equal
		// address skips the call.
		if (!SoluminaUtils.stringEquals(oldShipToAddress, shipToAddress)) {
			this.purchaseOrderDao.updateInspectionOrderShiptoAddress(shipToAddress, purchaseOrderId, purchaseOrderLineItem, deliveryNo);
		}

		// Update purchase order delivery schedule row.
		try {
			// An integrity failure on the update is reported with the schedule key.
			this.purchaseOrderDao.updatePOLineDeliverySchedule(purchaseOrderId, purchaseOrderLineItem, deliveryNo, scheduleReceiptDate, scheduleDeliveryQty, shipToAddress);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_2B027395FB6242B19A942D6F5015A0DA");
		}

		if (oldScheduleReceiptDate != scheduleReceiptDate)
			this.purchaseOrderDao.updateScheduleReceiptDateForDeliveryInfo(purchaseOrderId, purchaseOrderLineItem, deliveryNo, scheduleReceiptDate);
	}

	/**
	 * The new scheduled quantity must be at least what this delivery already has in inspection
	 * plus what it has shipped. For example, 3 in inspection and 4 shipped give 7, so a new
	 * quantity of 6 is reported with 7 as the argument while 7 passes.
	 */
	protected void raiseErrorIfSchedQtyDecreaseThanUsedQty(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, Number schedDelivQty) {
		// get the in inspection qty for delivery No
		Number inInspectionQty = this.purchaseOrderDao.selectInInspectionQtyForDeliveryNo(purchaseOrderId, purchaseOrderLineItem, deliveryNo);

		// get the delivery shipped quantity
		Number deliveryShippedQty = this.purchaseOrderDao.selectDeliveryShippedQty(purchaseOrderId, purchaseOrderLineItem, deliveryNo);

		// throws error if New Sched Qty < Actual Used Qty
		if (schedDelivQty.intValue() < (inInspectionQty.intValue() + deliveryShippedQty.intValue())) {
			// shows error for New Sched Qty < ACtual Used Qty
			Number usedQty = inInspectionQty.intValue() + deliveryShippedQty.intValue();
			// The used total is passed as the message argument.
			message.raiseError("MFI_271F00E8021F43D29ADD322E5CF004CC", usedQty.toString());
		}
	}

	/**
	 * Same presence checks as the three-argument form plus the delivery number; the overloads
	 * differ only in that extra parameter.
	 */
	protected void raiseErrorForEmptyPOLineInfo(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, Number schedDelivQty) {
		if (StringUtils.isEmpty(purchaseOrderId))
			message.raiseError("MFI_3689CD1EA63B4B889E8FE2A2081F155B");

		if (StringUtils.isEmpty(purchaseOrderLineItem))
			message.raiseError("MFI_4251684514AC41CE9E57C870085477B5");

		if (StringUtils.isEmpty(deliveryNo))
			message.raiseError("MFI_31E6AC3A6EF94D6192F2A55A277212B9");

		if (schedDelivQty.doubleValue() <= 0)
			message.raiseError("MFI_F1C91B98D64241A2B9B14A6C4524725A");
	}

	/**
	 * Delete the PO line delivery schedule table data.<br/>
	 */
	public void deletePOLineDeliverySchedule(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo) {
		// Deletes a schedule after the privilege check and presence of id, line item and delivery
		// number; integrity failures are reported under their own key.
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		if (StringUtils.isEmpty(purchaseOrderId))
			message.raiseError("MFI_3689CD1EA63B4B889E8FE2A2081F155B");

		if (StringUtils.isEmpty(purchaseOrderLineItem))
			message.raiseError("MFI_4251684514AC41CE9E57C870085477B5");

		if (StringUtils.isEmpty(deliveryNo))
			message.raiseError("MFI_31E6AC3A6EF94D6192F2A55A277212B9");

		try {
			this.purchaseOrderDao.deletePOLineDeliverySchedule(purchaseOrderId, purchaseOrderLineItem, deliveryNo);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_CB834D9C362846D9936FDAF0F8B1FC42");
		}
	}

	public void updateInspectionOrderShiptoAddress(String purchaseOrderId, String purchaseOrderLineItem, String deliveryNo, String shipToAddress) {
		// Does nothing.
	}

	private String wrapObject(Object obj) {
		if (obj == null)
			return "";

		if (obj instanceof Date) {
			// The mask is read from the client session on every call, so a user's date format
			// setting applies to the text sent to the form.
			String dateMask = this.parameters.getClientSessionParameter("@DATE_MASK");
			SimpleDateFormat dateFormatter = new SimpleDateFormat(dateMask);
			try {
				return dateFormatter.format(obj);
			} catch (Exception err) {
				return "";
			}
		} else {
			return "'" + obj.toString() + "'";
		}
	}

	/**
	 * Update the supplier in PurchaseOrderLine table.<br/>
	 */
	public void updatePoLineSupplier(String poId, String supplierCode) {
		// Repoints every line of the order to the supplier resolved from the code; there is no
		// privilege check and no item-supplier check here, unlike updateHeader.
		String supplierId = this.itemOwnerDao.selectLocationId(supplierCode);
		this.purchaseOrderDao.updatePurchaseOrderLine(poId, supplierId);
	}

	/**
	 * Update the PO line clause table data.<br/>
	 */
	public void updatePoLineClause(String poClause, String poClauseDescription, String purchaseOrderId, String purchaseOrderLineItem, String obsoleteFlag) {

		// Updates one clause's description and obsolete flag, with an empty flag defaulting to N.
		// Clause, PO id and line item must be present; an integrity failure is reported with a
		// generic key and the text "PO Line Clause." as its argument.
		String userName = ContextUtil.getUsername();
		// Defaulting happens before the checks, so the caller may omit the flag.
		obsoleteFlag = StringUtils.defaultIfEmpty(obsoleteFlag, "N");
		validator.checkUserPrivilege("SFSQA_PO_EDIT");

		// Make Sure That PO Clause is not Empty.
		if (StringUtils.isEmpty(poClause))
			message.raiseError("MFI_00EEF936DD0E4EDBAC2834893A20DC35");

		// Make Sure PO Id is not empty.
		if (StringUtils.isEmpty(purchaseOrderId))
			message.raiseError("MFI_3689CD1EA63B4B889E8FE2A2081F155B");

		// Make Sure PO Line Item is not empty.
		if (StringUtils.isEmpty(purchaseOrderLineItem))
			message.raiseError("MFI_4251684514AC41CE9E57C870085477B5");

		try {
			this.purchaseOrderDao.updatePoLineClause(poClause, poClauseDescription, purchaseOrderId, purchaseOrderLineItem, userName, obsoleteFlag);
		} catch (DataIntegrityViolationException ex) {
			this.logger.debug(ex.getMessage(), ex);
			message.raiseError("MFI_7626EEB176E045E2A621A9F4E328CC9E", "PO Line Clause.");
		}
	}

	/**
	 * Setter injection for every collaborator; each field stays null until its setter runs, and
	 * methods that reach an unset collaborator fail with a NullPointerException.
	 */
	public void setPurchaseOrderDao(IPurchaseOrderDao purchaseOrderDao) {
		this.purchaseOrderDao = purchaseOrderDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setValueWrapper(IWrapUtils valueWrapper) {
		this.valueWrapper = valueWrapper;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao) {
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setItemOwnerDao(IItemOwnerDao itemOwnerDao) {
		this.itemOwnerDao = itemOwnerDao;
	}

	public void setSupplier(ISupplier supplier) {
		this.supplier = supplier;
	}

	public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
		this.autoNumberGenerator = autoNumberGenerator;
	}

	/**
	 * Passes calledFrom as null, so the BIS exemptions in the full overload never apply through
	 * this entry point.
	 */
	public void updateLine(String purchaseOrderId, String purchaseOrderLineItem, Number purchaseOrderItemQuantity, String supplierCode, String itemId, String faiRequiredFlag,
			String inspectionType, Number faiInspections, String serialPrefix, String serialSuffix, String poClause, String uom, String ucfPolineVch1, String ucfPolineVch2,
			String ucfPolineVch3, String ucfPolineVch4, String ucfPolineVch5, String ucfPolineVch6, String ucfPolineVch7, String ucfPolineVch8, String ucfPolineVch9,
			String ucfPolineVch10, String ucfPolineVch11, String ucfPolineVch12, String ucfPolineVch13, String ucfPolineVch14, String ucfPolineVch15, Number ucfPolineNumber1,
			Number ucfPolineNumber2, Number ucfPolineNumber3, Number ucfPolineNumber4, Number ucfPolineNumber5, Date ucfPolineDate1, Date ucfPolineDate2, Date ucfPolineDate3,
			Date ucfPolineDate4, Date ucfPolineDate5, String ucfPolineFlag1, String ucfPolineFlag2, String ucfPolineFlag3, String ucfPolineFlag4, String ucfPolineFlag5,
			String ucfPolineVch2551, String ucfPolineVch2552, String ucfPolineVch2553, String ucfPolineVch40001, String ucfPolineVch40002, Date dueDate, String shipToAddress,
			String partDrawingNo, String partDrawingChg, String notes, Number poShippedQty, Number externalPoShippedQty, String poSerialFlag, String poLotFlag) {

		updateLine(purchaseOrderId, purchaseOrderLineItem, purchaseOrderItemQuantity, supplierCode, itemId, faiRequiredFlag, inspectionType, faiInspections, serialPrefix,
				serialSuffix, poClause, uom, ucfPolineVch1, ucfPolineVch2, ucfPolineVch3, ucfPolineVch4, ucfPolineVch5, ucfPolineVch6, ucfPolineVch7, ucfPolineVch8, ucfPolineVch9,
				ucfPolineVch10, ucfPolineVch11, ucfPolineVch12, ucfPolineVch13, ucfPolineVch14, ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2, ucfPolineNumber3,
				ucfPolineNumber4, ucfPolineNumber5, ucfPolineDate1, ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1, ucfPolineFlag2, ucfPolineFlag3,
				ucfPolineFlag4, ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553, ucfPolineVch40001, ucfPolineVch40002, dueDate, shipToAddress, partDrawingNo,
				partDrawingChg, notes, poShippedQty, externalPoShippedQty, poSerialFlag, poLotFlag, null);
	}
}
