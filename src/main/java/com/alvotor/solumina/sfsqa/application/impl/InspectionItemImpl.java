/*
 * Maintains inspection items that belong to an inspection definition, along with the reference
 * data they point to: item types, item classes and item names. It also maintains the tools
 * attached to an item, item groups and slide attachments. Each public method that writes first has
 * the validator check a privilege: SYSADMIN_EDIT for the reference tables and INSP_ITEM_CREATE for
 * items, tools, groups and attachments. Rule failures go through IMessage.raiseError with message
 * codes, and all persistence goes through the DAO collaborators. The insert, update and tool
 * overloads fill their missing trailing arguments with null and pass control to the widest
 * signature, which holds the logic. Editing an item, its tools or its attachment puts a COMPLETE
 * item back to AUTHORING, and an item update with confirmFlag N can open a confirmation dialog
 * instead of writing, to be repeated with Y.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfsqa.application.IInspectionItem;
import com.alvotor.solumina.sfsqa.application.IInspectionStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class InspectionItemImpl implements IInspectionItem {
	/**
	 * Each caught persistence or parse exception is logged here at debug level before it is turned
	 * into a user-facing message, so the stack trace is only visible when debug logging is on.
	 */
	private Log logger = LogFactory.getLog(this.getClass());

	@Reference
	private IParse parse = null;

	private IMessage message = null;

	private IAlphaNumeric alphaNumeric = null;

	private IValidator validator = null;

	private IEvent event = null;

	/**
	 * The main DAO for item, type, class, name and tool rows. Its getNextSequence supplies the new
	 * ids both for inspection items and for inspection item names.
	 */
	private IInspectionItemDao inspectionItemDao = null;

	/**
	 * Used for the definition-level relations: groups, master and alternate links, sampling logic,
	 * drawing information and copying inspection steps between items.
	 */
	private IInspectionDefinitionDao inspectionDefinitionDao = null;

	private IInspectionStepDao inspectionStepDao = null;

	/**
	 * Checks limit and target strings against a data collection format in checkInspectionItem. The
	 * fuller validateValueAndFormat is called only when the cheaper constant check fails.
	 */
	private ICDCJep cdcJep = null;

	private IParameters parameters = null;

	private IDateUtils dateUtils = null;

	private IWrapUtils wrapUtils = null;

	/**
	 * Supplies the ids for new standard data collection rows only. Item and name ids come from
	 * inspectionItemDao.getNextSequence instead.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Supplies the decimal places of a UOM for padding and checking numeric limits, and the
	 * standard data collection information of a data collection type.
	 */
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	/**
	 * Used only on the update path, to check the valid result type against the format and the UOM
	 * precision. The insert path uses inspectionStep.getAndValidateResultId for the same purpose.
	 */
	private IStep planStep = null;

	@Reference
	private IOperationDataCollection operationDataCollection = null;

	@Reference
	private IDataCollection dataCollection = null;

	@Reference
	private IFile file = null;

	/**
	 * Shared with the insert and update paths for converting date limits, validating result types
	 * and resolving template file ids on insert.
	 */
	@Reference
	private IInspectionStep inspectionStep = null;

	@Reference
	private IFileDataCollection fileDataCollection;

	/**
	 * Adds an item type code after checking two things: the first character is a Latin letter, and
	 * the code has none of the listed special characters. When the code is null or empty, the
	 * whole body is skipped, so nothing is validated, nothing is inserted and no error is raised.
	 */
	public void insertInspectionItemType(String inspectionItemType, String inspectionItemTypeDescription) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// Check whether Inspection Item Type name (code) is not empty and is valid
		if (StringUtils.isNotEmpty(inspectionItemType)) {

			// Check whether the Inspection Item Type name starts with alphabet
			String characterArray = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
			// Becomes true as soon as the first character of the code matches one of the 52
			// letters. The loop condition reads this flag, which ends the scan at the first match.
			boolean doesCharacterExist = false;

			// Compares the first character of the code with each letter in turn, ignoring case.
			// For "9AB" the first character "9" matches none of the 52 letters, so the flag stays
			// false and the start-letter error below is raised. For "aB1" the scan stops at index
			// 0.
			for (int i = 0; (i < characterArray.length()) && (doesCharacterExist == false); i++) {
				if (StringUtils.equalsIgnoreCase(StringUtils.substring(inspectionItemType, 0, 1), StringUtils.substring(characterArray, i, i + 1))) {
					doesCharacterExist = true;
				}
			}

			if (doesCharacterExist == false) {
				message.raiseError("MFI_87899");
			}

			// The characters that count as special for item type codes.
			// alphaNumeric.hasSpecialCharacter answers "Y" when the code contains any of them, and
			// that answer is compared ignoring case below.
			String specialCharacterArray = "!@#$%^&*()+-=<>?\"\'.,{}|\\][`?/";

			// Check whether the Inspection Item Type name has only alphanumeric
			// characters
			String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(inspectionItemType, specialCharacterArray);

			if (StringUtils.equalsIgnoreCase(hasSpecialCharacter, "Y")) {
				message.raiseError("MFI_87900");
			}

			// The stored row is stamped with the current user name. A
			// DataIntegrityViolationException from the insert, such as a duplicate code, is
			// reported with the code itself as the message argument.
			try {
				inspectionItemDao.insertInspectionItemType(inspectionItemType, inspectionItemTypeDescription, ContextUtil.getUsername());
			} catch (DataIntegrityViolationException exception) {
				logger.debug(exception.getMessage(), exception);
				message.raiseError("MFI_347DE34040F413ABE0440003BA041A64", inspectionItemType);
			}
		}
	}

	/**
	 * Only the privilege is checked here, unlike the insert. The description and obsolete flag are
	 * written for an existing code as given.
	 */
	public void updateInspectionItemType(String inspectionItemType, String inspectionItemTypeDescription, String obsoleteRecordFlag) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		inspectionItemDao.updateInspectionItemType(inspectionItemTypeDescription, obsoleteRecordFlag, ContextUtil.getUsername(), inspectionItemType);
	}

	public void deleteInspectionItemType(String inspectionItemType) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// When the type is still referenced and the delete violates integrity, the catch marks the
		// row obsolete with flag "Y" instead. It then shows an informational message rather than
		// raising an error, so the caller sees a soft outcome.
		try {
			inspectionItemDao.deleteInspectionItemType(inspectionItemType);
		} catch (DataIntegrityViolationException exception) {
			// Marking the record as Obsolete.
			inspectionItemDao.updateInspectionItemType("Y", ContextUtil.getUsername(), inspectionItemType);
			logger.debug(exception.getMessage(), exception);
			message.showMessage("MFI_53688");
		}
	}

	/**
	 * The class number is the key. An integrity violation on insert is reported with
	 * inspectionItemClass.toString() as the message argument.
	 */
	public void insertInspectionItemClass(Number inspectionItemClass, String inspectionItemClassDescription, Number defaultAql,
			String defaultSampleAllowedFlag) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		try {
			inspectionItemDao.insertInspectionItemClass(inspectionItemClass, inspectionItemClassDescription, defaultAql, defaultSampleAllowedFlag,
					ContextUtil.getUsername());
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_27F71D243BD63BBEE0440003BA041A64", inspectionItemClass.toString());
		}
	}

	public void updateInspectionItemClass(Number inspectionItemClass, String inspectionItemClassDescription, Number defaultAql,
			String defaultSampleAllowedFlag) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// Writes the description, default AQL and sample-allowed flag for the given class number,
		// stamped with the current user.
		inspectionItemDao.updateInspectionItemClass(inspectionItemClassDescription, defaultAql, defaultSampleAllowedFlag, ContextUtil.getUsername(),
				inspectionItemClass);
	}

	public void deleteInspectionItemClass(Number inspectionItemClass) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// Unlike the type and name deletes, any Exception from this delete becomes a hard error.
		// There is no obsolete fallback for classes.
		try {
			inspectionItemDao.deleteInspectionItemClass(inspectionItemClass);
		} catch (Exception exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_71DC757090E7617AE04400144FA7B7D2");
		}
	}

	/**
	 * Deletes a master item and every subordinate and alternate item linked to it, along with
	 * their definition details, tools, supplier supplemental rows and alternate links. It also
	 * deletes slide objects that are no longer referenced once the rows are gone. The subordinates
	 * are removed before the master row itself.
	 */
	public void deleteInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		Map inspectionItemDetails = null;
		try {
			// selectInspectionItemDetails must match exactly one row. The map it returns is used
			// again at the end to find the master's SLIDE_ID.
			inspectionItemDetails = inspectionItemDao.selectInspectionItemDetails(inspectionItemId, itemId, ownerCode, inspectionDefinitionRevision);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_20C5862C9D2F474EAEFDCEEE78A1B107");
		}

		// A supplier location flag of "Y" makes the owner type "SUPPLIER". Otherwise the owner
		// type comes from the owner record. Only the SUPPLIER case has supplemental rows to delete
		// further down.
		String isSupplierLocationFlag = inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);
		String ownerType = "";
		if (StringUtils.equalsIgnoreCase(isSupplierLocationFlag, "Y")) {
			ownerType = "Supplier".toUpperCase();
		} else {
			ownerType = inspectionItemDao.selectOwnerType(ownerCode);
		}

		// Subordinates and alternates are gathered separately and then merged.
		List subordinateInspectionItemList = inspectionItemDao.selectSubordinates(inspectionItemId, itemId, ownerCode, inspectionDefinitionRevision);
		List alternateInspectionItemsList = inspectionItemDao.selectAlternateInspItems(inspectionItemId, itemId, ownerCode,
				inspectionDefinitionRevision);
		// ListUtils.union appends the second list to the first without removing duplicates. An
		// item that is both subordinate and alternate is therefore visited twice, and its deletes
		// run twice.
		subordinateInspectionItemList = ListUtils.union(subordinateInspectionItemList, alternateInspectionItemsList);
		Iterator subordinateInspectionItemItr = subordinateInspectionItemList.iterator();
		try {
			// Collects one {OBJECT_ID} map per subordinate slide that has become unreferenced, so
			// all of those files can be removed in one call after the loop.
			List subInspItemObjList = new ArrayList();
			while (subordinateInspectionItemItr.hasNext()) {
				// Each element is a row map that carries at least INSP_ITEM_ID and OBJECT_ID.
				Map subordinateInspectionItemMap = (Map) subordinateInspectionItemItr.next();

				String subordinateInspectionItemId = (String) subordinateInspectionItemMap.get("INSP_ITEM_ID");
				String objectId = (String) subordinateInspectionItemMap.get("OBJECT_ID");

				// For each subordinate the child rows go first (details, tools, supplemental,
				// alternate link) and the definition item row last.
				inspectionItemDao.deleteInspDefDetails(itemId, ownerCode, inspectionDefinitionRevision, subordinateInspectionItemId);

				// Delete Insp Item Tools
				inspectionItemDao.deleteInspectionItemTool(itemId, ownerCode, inspectionDefinitionRevision, subordinateInspectionItemId);

				// Delete Insp Item Supplemental
				if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Supplier"))) {
					// Only supplier-owned definitions keep supplemental counts per item, so this
					// delete runs only when ownerType is SUPPLIER.
					inspectionItemDao.deleteInspectionItemSupplemental(itemId, ownerCode, subordinateInspectionItemId);
				}

				// If the inspection item is master then delete Alternate
				// Inspection Item entries
				inspectionDefinitionDao.deleteAlternateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId,
						subordinateInspectionItemId);

				// Delete Insp Definition Insp Items
				inspectionItemDao.deleteInspDefInspItem(itemId, ownerCode, inspectionDefinitionRevision, subordinateInspectionItemId);

				// Delete attached slide entry
				if ((StringUtils.isEmpty(objectId) == false) && (inspectionItemDao.isSlideRefExists(objectId) == false)) {
					// The slide check runs after the subordinate's own rows have been deleted. A
					// slide is queued only if it is non-empty and isSlideRefExists reports no
					// remaining reference.
					Map m = new HashMap();
					m.put("OBJECT_ID", objectId);
					subInspItemObjList.add(m);
				}
			}

			// Deletes the file references of all slides queued in the loop with a single call. An
			// empty list is passed when no subordinate had a slide to delete.
			file.deleteAllMMHtrefObjetReference(subInspItemObjList, null);
			// The master's own rows are removed in the same child-first order used for the
			// subordinates above.
			inspectionItemDao.deleteInspDefDetails(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

			// Delete Insp Item Tools
			inspectionItemDao.deleteInspectionItemTool(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

			// Delete Insp Item Supplemental
			if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Supplier"))) {
				inspectionItemDao.deleteInspectionItemSupplemental(itemId, ownerCode, inspectionItemId);
			}

			// Delete Insp Definition Insp Items
			inspectionItemDao.deleteInspDefInspItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

			// Delete attached slide entry
			String masterObjectId = (String) inspectionItemDetails.get("SLIDE_ID");

			// The master slide is deleted only if no reference to it remains after the master row
			// is gone. It is wrapped in a one-element list of the same {OBJECT_ID} shape that
			// deleteAllMMHtrefObjetReference takes.
			if ((StringUtils.isEmpty(masterObjectId) == false) && (inspectionItemDao.isSlideRefExists(masterObjectId) == false)) {
				Map m = new HashMap();
				m.put("OBJECT_ID", masterObjectId);
				List objectIdList = new ArrayList();
				objectIdList.add(m);
				file.deleteAllMMHtrefObjetReference(objectIdList, null);
			}

		} catch (DataIntegrityViolationException exception) {
			// An integrity violation anywhere in the cascade is logged and reported with
			// showMessage rather than raiseError.
			logger.debug(exception.getMessage(), exception);
			message.showMessage("MFI_55293");
		}
	}

	/**
	 * The narrowest insert overload. It takes numeric control and specification limits and no
	 * extension, tool-extension or drawing fields.
	 */
	public Map insertInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemName, Number groupNumber,
			Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String expectedResultType, Number frequency,
			String faiInspectionFlag, String cdcRequiredFlag, String icFlag, Number lcl, Number ucl, Number lsl, Number usl, Number targetValue, Date obsoleteDate,
			String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String inspectionItemType, String toolNumber,
			String toolChange, Number toolQuantity, String collectionRequiredFlag, String calibrationRequiredFlag, String toolNotes, String referenceNumber,
			Number supplementalCount) {
		// Passes the given arguments on and fills the 40 trailing extension and tool-extension
		// parameters of the next overload with null.
		return insertInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemName, groupNumber, classNumber, inspectionMethod, sampleRuleId,
				acceptanceQualityLevel, uom, expectedResultType, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lcl, ucl, lsl, usl, targetValue,
				obsoleteDate, validResultType, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3,
				ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9,
				ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15,
				ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1,
				ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2,
				ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5, inspectionItemType, toolNumber, toolChange, toolQuantity,
				collectionRequiredFlag, calibrationRequiredFlag, toolNotes, referenceNumber, supplementalCount, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Adds the 255- and 4000-character extension fields and the tool extension fields to the
	 * numeric-limit form of the insert.
	 */
	public Map insertInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemName, Number groupNumber,
			Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String expectedResultType, Number frequency,
			String faiInspectionFlag, String cdcRequiredFlag, String icFlag, Number lcl, Number ucl, Number lsl, Number usl, Number targetValue, Date obsoleteDate,
			String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String inspectionItemType, String toolNumber,
			String toolChange, Number toolQuantity, String collectionRequiredFlag, String calibrationRequiredFlag, String toolNotes, String referenceNumber,
			Number supplementalCount, String ucfInspectionItemVch2551, String ucfInspectionItemVch2552, String ucfInspectionItemVch2553,
			String ucfInspectionItemVch40001, String ucfInspectionItemVch40002, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2,
			String ucfInspectionItemToolsVch3, String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6,
			String ucfInspectionItemToolsVch7, String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10,
			String ucfInspectionItemToolsVch11, String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14,
			String ucfInspectionItemToolsVch15, Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3,
			Number ucfInspectionItemToolsNum4, Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2,
			Date ucfInspectionItemToolsDate3, Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1,
			String ucfInspectionItemToolsFlag2, String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5,
			String ucfInspectionItemToolsVch2551, String ucfInspectionItemToolsVch2552, String ucfInspectionItemToolsVch2553,
			String ucfInspectionItemToolsVch40001, String ucfInspectionItemToolsVch40002) {
		// Converts the specification limits to strings: lsl becomes the lower limit, usl the upper
		// limit, and targetValue is converted too. It then fills the five drawing location
		// parameters (sheet, zone and x, y, z coordinates) with null.
		return insertInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemName, groupNumber, classNumber, inspectionMethod, sampleRuleId,
				acceptanceQualityLevel, uom, expectedResultType, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lsl.toString(), usl.toString(),
				targetValue.toString(),

				obsoleteDate, validResultType, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3,
				ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9,
				ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15,
				ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1,
				ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2,
				ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5,

				toolNumber, toolChange, toolQuantity, collectionRequiredFlag, calibrationRequiredFlag, toolNotes, referenceNumber, supplementalCount,
				ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553, ucfInspectionItemVch40001, ucfInspectionItemVch40002,

				ucfInspectionItemToolsVch1, ucfInspectionItemToolsVch2, ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4, ucfInspectionItemToolsVch5,
				ucfInspectionItemToolsVch6, ucfInspectionItemToolsVch7, ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9, ucfInspectionItemToolsVch10,
				ucfInspectionItemToolsVch11, ucfInspectionItemToolsVch12, ucfInspectionItemToolsVch13, ucfInspectionItemToolsVch14, ucfInspectionItemToolsVch15,
				ucfInspectionItemToolsNum1, ucfInspectionItemToolsNum2, ucfInspectionItemToolsNum3, ucfInspectionItemToolsNum4, ucfInspectionItemToolsNum5,
				ucfInspectionItemToolsDate1, ucfInspectionItemToolsDate2, ucfInspectionItemToolsDate3, ucfInspectionItemToolsDate4, ucfInspectionItemToolsDate5,
				ucfInspectionItemToolsFlag1, ucfInspectionItemToolsFlag2, ucfInspectionItemToolsFlag3, ucfInspectionItemToolsFlag4, ucfInspectionItemToolsFlag5,
				ucfInspectionItemToolsVch2551, ucfInspectionItemToolsVch2552, ucfInspectionItemToolsVch2553, ucfInspectionItemToolsVch40001,
				ucfInspectionItemToolsVch40002, null, null, null, null, null);
	}

	/**
	 * The string-limit form of the insert with drawing location parameters. It is still narrower
	 * than the full signature, which also takes the data collection type, template file and skill
	 * category.
	 */
	public Map insertInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemName, Number groupNumber,
			Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String expectedResultType, Number frequency,
			String faiInspectionFlag, String cdcRequiredFlag, String icFlag, String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate,
			String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String toolNumber, String toolChange, Number toolQuantity,
			String collectionRequiredFlag, String calibrationRequiredFlag, String toolNotes, String referenceNumber, Number supplementalCount,
			String ucfInspectionItemVch2551, String ucfInspectionItemVch2552, String ucfInspectionItemVch2553, String ucfInspectionItemVch40001,
			String ucfInspectionItemVch40002, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2, String ucfInspectionItemToolsVch3,
			String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6, String ucfInspectionItemToolsVch7,
			String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10, String ucfInspectionItemToolsVch11,
			String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14, String ucfInspectionItemToolsVch15,
			Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3, Number ucfInspectionItemToolsNum4,
			Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2, Date ucfInspectionItemToolsDate3,
			Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1, String ucfInspectionItemToolsFlag2,
			String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5, String ucfInspectionItemToolsVch2551,
			String ucfInspectionItemToolsVch2552, String ucfInspectionItemToolsVch2553, String ucfInspectionItemToolsVch40001,
			String ucfInspectionItemToolsVch40002, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate) {
		// Sets the final ten parameters of the full insert to null: sheet, zone, the three
		// coordinates, data collection type, the add-to-library flag, file name, file data and
		// skill category. Any location values given to this overload are therefore not forwarded.
		return insertInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemName, groupNumber, classNumber, inspectionMethod, sampleRuleId,
				acceptanceQualityLevel, uom, expectedResultType, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lowerLimit, upperLimit,
				targetValue.toString(),

				obsoleteDate, validResultType, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3,
				ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9,
				ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15,
				ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1,
				ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2,
				ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5,

				toolNumber, toolChange, toolQuantity, collectionRequiredFlag, calibrationRequiredFlag, toolNotes, referenceNumber, supplementalCount,
				ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553, ucfInspectionItemVch40001, ucfInspectionItemVch40002,

				ucfInspectionItemToolsVch1, ucfInspectionItemToolsVch2, ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4, ucfInspectionItemToolsVch5,
				ucfInspectionItemToolsVch6, ucfInspectionItemToolsVch7, ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9, ucfInspectionItemToolsVch10,
				ucfInspectionItemToolsVch11, ucfInspectionItemToolsVch12, ucfInspectionItemToolsVch13, ucfInspectionItemToolsVch14, ucfInspectionItemToolsVch15,
				ucfInspectionItemToolsNum1, ucfInspectionItemToolsNum2, ucfInspectionItemToolsNum3, ucfInspectionItemToolsNum4, ucfInspectionItemToolsNum5,
				ucfInspectionItemToolsDate1, ucfInspectionItemToolsDate2, ucfInspectionItemToolsDate3, ucfInspectionItemToolsDate4, ucfInspectionItemToolsDate5,
				ucfInspectionItemToolsFlag1, ucfInspectionItemToolsFlag2, ucfInspectionItemToolsFlag3, ucfInspectionItemToolsFlag4, ucfInspectionItemToolsFlag5,
				ucfInspectionItemToolsVch2551, ucfInspectionItemToolsVch2552, ucfInspectionItemToolsVch2553, ucfInspectionItemToolsVch40001,
				ucfInspectionItemToolsVch40002, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Creates one inspection item under an inspection definition and returns a map with its new
	 * INSP_ITEM_ID. It checks the input, then normalises limits by format, fills defaults, and
	 * inserts the item row. After that it adds supporting rows: a standard data collection entry,
	 * supplier supplemental counts and tool rows. The validations run in a fixed order and all
	 * come before the id is drawn and the row is written.
	 */
	public Map insertInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemName, Number groupNumber,
			Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String format, Number frequency,
			String faiInspectionFlag, String cdcRequiredFlag, String icFlag, String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate,
			String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String toolNumber, String toolChange, Number toolQuantity,
			String collectionRequiredFlag, String calibrationRequiredFlag, String toolNotes, String referenceNumber, Number supplementalCount,
			String ucfInspectionItemVch2551, String ucfInspectionItemVch2552, String ucfInspectionItemVch2553, String ucfInspectionItemVch40001,
			String ucfInspectionItemVch40002, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2, String ucfInspectionItemToolsVch3,
			String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6, String ucfInspectionItemToolsVch7,
			String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10, String ucfInspectionItemToolsVch11,
			String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14, String ucfInspectionItemToolsVch15,
			Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3, Number ucfInspectionItemToolsNum4,
			Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2, Date ucfInspectionItemToolsDate3,
			Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1, String ucfInspectionItemToolsFlag2,
			String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5, String ucfInspectionItemToolsVch2551,
			String ucfInspectionItemToolsVch2552, String ucfInspectionItemToolsVch2553, String ucfInspectionItemToolsVch40001,
			String ucfInspectionItemToolsVch40002, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate,
			String dataCollectionType, String addToStdDatColLibrary, String fileName, byte[] fileData, String skillCategory) {

		// Read once up front so that every row written by this call is stamped with the same user
		// name.
		String userName = ContextUtil.getUsername();

		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// Both the insert and the update reject an item without a data collection type. The
		// standard data collection lookups later in this method are keyed on it.
		validator.checkMandatoryField("Data Collection Type", dataCollectionType);

		// A tool number and tool change given together must come with a quantity. The range of the
		// quantity is checked only later, once the item id exists.
		raiseErrorIfToolInforEmpty(toolNumber, toolChange, toolQuantity);

		String isSupplierLocationFlag = inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);

		// Decides whether this is a supplier-owned definition. That decision controls the
		// supplemental count check here, the supplemental insert at the end, and the sampling
		// defaults further down, which apply to CHECKLIST and VERIFICATION owners.
		String ownerType = StringUtils.equalsIgnoreCase(isSupplierLocationFlag, "Y") ? "Supplier".toUpperCase() : inspectionItemDao.selectOwnerType(ownerCode);

		raiseErrorIfSupplementalCountIsNegative(supplementalCount, ownerType);

		// Normalises an empty reference number, or any casing of "n/a", to exactly "N/A" before
		// anything is stored.
		referenceNumber = setReferenceNoNaIfEmptyOrNa(referenceNumber);

		// Get DRAWING_NO and DRAWING_CHG from the inspection plan when drawing
		// location details are given
		String drawingNumber = "";
		String drawingChange = "";
		// The drawing number and change are looked up from the definition only when at least one
		// location field (sheet, zone, x, y, z) is filled. Otherwise both stay as empty strings.
		if (StringUtils.isEmpty(sheetNumber) != true || StringUtils.isEmpty(zone) != true || StringUtils.isEmpty(xCoordinate) != true
				|| StringUtils.isEmpty(yCoordinate) != true || StringUtils.isEmpty(zCoordinate) != true) {
			Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId, ownerCode, inspectionDefinitionRevision);
			drawingNumber = (String) selectDrawingInfo.get("DRAWING_NO");
			drawingChange = (String) selectDrawingInfo.get("DRAWING_CHG");

		}

		// This check uses the sample rule and AQL exactly as passed, before the CHECKLIST or
		// VERIFICATION override below sets them to N/A and null.
		raiseErrorIfAqlNotExistForControlPlan(sampleRuleId, acceptanceQualityLevel);

		// A frequency below 1, such as 0.5, is rejected. A null frequency passes this check.
		validateFrequencyValue(frequency);

		// Only six formats carry limits: Numeric, Date, Integer, Month, DateTime and Day. For any
		// other format the lower limit, upper limit and target are set to null here, which is
		// before checkInspectionItem runs. As a result its "limit should be empty" errors cannot
		// fire on this path.
		if (!(StringUtils.equalsIgnoreCase(format, "Numeric") || StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "Integer")
				|| StringUtils.equalsIgnoreCase(format, "Month") || StringUtils.equalsIgnoreCase(format, "DateTime") || StringUtils.equalsIgnoreCase(format, "Day"))) {
			lowerLimit = null;
			upperLimit = null;
			targetValue = null;

			// These three formats also drop the valid result type. Other formats without limits
			// keep it.
			if ((StringUtils.equalsIgnoreCase(format, "File")) || (StringUtils.equalsIgnoreCase(format, "Accept/Reject"))
					|| (StringUtils.equalsIgnoreCase(format, "Template File"))) {
				validResultType = null;
			}
		}

		// Raise Error message if template file selected without select the data
		// collection pre-populated
		if (!StringUtils.equalsIgnoreCase(format, "Template File")) {
			// A file name is accepted only together with the Template File format.
			if (StringUtils.isNotEmpty(fileName)) {
				message.raiseError("MFI_5DFEA19D98A04708803B9D7F01769E79");
			}

		}

		// Every new item starts with a current obsolete count of zero. It is passed to the insert
		// below.
		Number currentObsoleteCount = NumberUtils.INTEGER_ZERO;

		// The outer catch turns any SoluminaException from the numeric handling, including one
		// raised by the padding calls, into a generic error that carries the exception text.
		try {
			if (dataCollection.isFormatNumericType(format)) {
				try {
					// Converts user-locale number strings into the general form that the later
					// checks and the stored row use. The upper limit is converted first, then the
					// lower limit, then the target.
					upperLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(upperLimit);
					lowerLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(lowerLimit);
					targetValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(targetValue);

				} catch (SoluminaException se) {
					logger.debug(se.getMessage(), se);
					message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91", format, format);

				}

				if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
					// Right pad Zero in the specification limits as per the
					// precision of the UOM
					Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
					// Padding is skipped when the UOM has zero decimal places. selectDecimalPlaces
					// must return a non-null number for the UOM, because intValue() is called on
					// it.
					if (decimalPlaces.intValue() != 0) {

						upperLimit = dataCollection.rightPadZeroAsPerUOMPrecision(upperLimit, decimalPlaces);
						lowerLimit = dataCollection.rightPadZeroAsPerUOMPrecision(lowerLimit, decimalPlaces);
						targetValue = dataCollection.rightPadZeroAsPerUOMPrecision(targetValue, decimalPlaces);
					}

				}

			}
		} catch (SoluminaException exc) {
			logger.debug(exc.getMessage(), exc);
			message.raiseError("MFI_20", exc.getMessage());

		}

		// Cross-checks the normalised limits and target against the format. These checks include
		// limit order, target within limits, the Month range and date parsing.
		checkInspectionItem(format, lowerLimit, upperLimit, targetValue, validResultType);

		// A second precision check for Numeric, which runs after checkInspectionItem. Each of the
		// three values is checked separately against the same UOM decimal places.
		if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
			Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
			validateLimitInDecimalFormat(format, upperLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, lowerLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, targetValue, decimalPlaces);

		}
		// Validate and convert the limits for date or datetime format
		Map limitsTargetValuesDateFormat = inspectionStep.validateRangeForDateOrDateTimeUOM(upperLimit, lowerLimit, targetValue, format);
		// inspectionStep.validateRangeForDateOrDateTimeUOM returns the three values under
		// LOWER_LIMIT, UPPER_LIMIT and TARGET_VALUE. For Date and DateTime formats these may be
		// converted forms, and they replace the local values before the insert.
		lowerLimit = (String) limitsTargetValuesDateFormat.get("LOWER_LIMIT");
		upperLimit = (String) limitsTargetValuesDateFormat.get("UPPER_LIMIT");
		targetValue = (String) limitsTargetValuesDateFormat.get("TARGET_VALUE");

		// Rejects an obsolete date that falls on a day before today. A date later on the current
		// day is still allowed.
		raiseErrorIfTodayDateIsObsolete(obsoleteDate);

		// Checklist and verification owners do not sample. They are forced to sample rule N/A, no
		// AQL, frequency 1 and IC flag N, whatever the caller passed.
		if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Checklist"))
				|| StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Verification"))) {
			sampleRuleId = "N/A";
			acceptanceQualityLevel = null;
			frequency = NumberUtils.INTEGER_ONE;
			icFlag = "N";
		}

		// Create an ID for Inspection Item
		String inspectionItemId = inspectionItemDao.getNextSequence();

		// If tool number entered and tool quantity is less than one
		if ((StringUtils.isEmpty(inspectionItemId) == false) && (StringUtils.isEmpty(toolNumber) == false) && (StringUtils.isEmpty(toolChange) == false)
				&& (toolQuantity != null) && (toolQuantity.doubleValue() < 1)) {
			// Checked only when a tool number and change are given. A quantity below 1 is
			// rejected; for example 0.5 fails and 1 passes. insertInspectionItemTools repeats this
			// check for its own callers.
			message.raiseError("MFI_BF6E9B2DC6994DBAAC4D28690D6B6D5F");
		}

		// Validate the result type
		String resultId = null;
		// The result type is validated here and its id is passed to the insert below.
		if (!StringUtils.isEmpty(validResultType)) {
			// Validates the result type against the format and UOM. The id is then looked up
			// separately by name for the row.
			inspectionStep.getAndValidateResultId(format, uom, validResultType);
			resultId = inspectionItemDao.selectResultId(validResultType);
		}

		// Get the inspection item name id from the name
		String inspectionItemNameId = getInspectionItemId(inspectionItemName);

		// New items always start in AUTHORING status.
		String status = "AUTHORING";

		String templateFileId = null;

		// Only Template File items get a template file id. Any other format stores null.
		if (StringUtils.equalsIgnoreCase(format, "Template File")) {
			templateFileId = inspectionStep.getTemplateFileIdForTemplateFiles(dataCollectionType, fileName, fileData, templateFileId);
		}

		// File items always get a frequency of 1.
		if (StringUtils.equalsIgnoreCase(format, "File")) {

			// For example, a File item submitted with frequency 3 or null is stored with frequency
			// 1.
			if (frequency == null || frequency.doubleValue() != 1) {

				frequency = NumberUtils.INTEGER_ONE;
			}
		}

		try {
			// Reference number and inspection method default to "N/A" when empty. An integrity
			// violation from this insert is rethrown as a SoluminaException carrying the database
			// message, rather than mapped to a message code.
			inspectionItemDao.insertInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemNameId,
					StringUtils.defaultIfEmpty(referenceNumber, "N/A"), status, classNumber, StringUtils.defaultIfEmpty(inspectionMethod, "N/A"), sampleRuleId,
					acceptanceQualityLevel, uom, frequency, userName, faiInspectionFlag, cdcRequiredFlag, icFlag, lowerLimit, upperLimit, targetValue, obsoleteDate,
					resultId, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3, ucfInspectionItemVch4,
					ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9, ucfInspectionItemVch10,
					ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15, ucfInspectionItemNum1,
					ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1, ucfInspectionItemDate2,
					ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2, ucfInspectionItemFlag3,
					ucfInspectionItemFlag4, ucfInspectionItemFlag5, ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553,
					ucfInspectionItemVch40001, ucfInspectionItemVch40002, currentObsoleteCount, null, dataCollectionType, templateFileId, skillCategory,
					drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate);
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			throw new SoluminaException(exception.getMessage());
		}

		// If the selected data collection is not copied to Standard
		// Datacollection then Add it to STD_DAT_COL table
		if (StringUtils.equalsIgnoreCase(addToStdDatColLibrary, "Y")) {
			// The library entry is created only when the caller asked for it with "Y" and no
			// standard data collection exists yet for this type. An existing entry is never
			// overwritten.
			if (!inspectionItemDao.selectStandardDataCollectionExists(dataCollectionType)) {
				// Standard data collection ids come from soluminaSequence, not from the item DAO
				// sequence.
				String standardDataCollectionId = soluminaSequence.nextStringValue();

				inspectionItemDao.insertStandardDataCollectionType(standardDataCollectionId, dataCollectionType, uom, certificate, inspectionMethod, "N",
						frequency, icFlag, sampleRuleId, resultId, userName, templateFileId);

			}
		}

		// Writes a supplemental count row only for SUPPLIER owners. A missing count is stored as
		// zero.
		insertSupplementalCountForSupPartpDef(itemId, ownerCode, inspectionDefinitionRevision, supplementalCount, userName, ownerType, inspectionItemId);

		// Add entry to the tooling table if tool details passed as a
		// parameter.

		if ((StringUtils.isEmpty(inspectionItemId) == false) && (StringUtils.isEmpty(toolNumber) == false) && (StringUtils.isEmpty(toolChange) == false)) {
			// A tool row is added only when both a tool number and a tool change were given. Tool
			// additions through this path are stored with allow-tool-change "N" and no calibration
			// type or frequency.
			insertInspectionItemTools(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange, toolQuantity, toolNotes,
					collectionRequiredFlag, "N", calibrationRequiredFlag, null, null, ucfInspectionItemToolsVch1, ucfInspectionItemToolsVch2,
					ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4, ucfInspectionItemToolsVch5, ucfInspectionItemToolsVch6, ucfInspectionItemToolsVch7,
					ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9, ucfInspectionItemToolsVch10, ucfInspectionItemToolsVch11, ucfInspectionItemToolsVch12,
					ucfInspectionItemToolsVch13, ucfInspectionItemToolsVch14, ucfInspectionItemToolsVch15, ucfInspectionItemToolsNum1, ucfInspectionItemToolsNum2,
					ucfInspectionItemToolsNum3, ucfInspectionItemToolsNum4, ucfInspectionItemToolsNum5, ucfInspectionItemToolsDate1, ucfInspectionItemToolsDate2,
					ucfInspectionItemToolsDate3, ucfInspectionItemToolsDate4, ucfInspectionItemToolsDate5, ucfInspectionItemToolsFlag1, ucfInspectionItemToolsFlag2,
					ucfInspectionItemToolsFlag3, ucfInspectionItemToolsFlag4, ucfInspectionItemToolsFlag5, ucfInspectionItemToolsVch2551,
					ucfInspectionItemToolsVch2552, ucfInspectionItemToolsVch2553, ucfInspectionItemToolsVch40001, ucfInspectionItemToolsVch40002);

		}

		// Add inspection item Tools from std_datacol table

		String stdDataCollectionId = null;

		// This runs whether or not the add-to-library flag was "Y". It also picks up an entry
		// created a few lines above, and copies that standard data collection's tools onto the new
		// item.
		if (inspectionItemDao.selectStandardDataCollectionExists(dataCollectionType)) {
			stdDataCollectionId = inspectionItemDao.selectStandardDataCollectionId(dataCollectionType);

			inspectionItemDao.insertInspectionItemToolsFromDatColType(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId,
					ContextUtil.getUsername(), stdDataCollectionId);

		}

		// ListOrderedMap keeps the insertion order, so callers see INSP_ITEM_ID first.
		// SECURITY_GROUP is always returned as null.
		Map row = new ListOrderedMap();
		row.put("INSP_ITEM_ID", inspectionItemId);
		row.put("SECURITY_GROUP", null);
		return row;

	}

	/**
	 * Today is taken from the database clock, shifted to the client timezone and moved to the end
	 * of that day, then shifted back to server time. An obsolete date earlier in the same day
	 * therefore passes, while one on any earlier day raises the error.
	 */
	protected void raiseErrorIfTodayDateIsObsolete(Date obsoleteDate) {
		Date todayDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(dateUtils.selectDBSystemDate())));
		if (obsoleteDate != null && obsoleteDate.before(todayDate) && DateUtils.isSameDay(todayDate, obsoleteDate) == false) {
			// Error if the obsolete date is before today
			message.raiseError("MFI_72810C237EE02A49E04400144FA7B7D2");
		}
	}

	/**
	 * Only supplier-owned definitions get a supplemental row. A null count is stored as zero, so
	 * every supplier item has a row.
	 */
	protected void insertSupplementalCountForSupPartpDef(String itemId, String ownerCode, Number inspectionDefinitionRevision, Number supplementalCount,
			String userName, String ownerType, String inspectionItemId) {
		// Enter Supplemental Count value, if owner type is Supplier

		if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Supplier"))) {
			if (supplementalCount == null) {
				supplementalCount = NumberUtils.INTEGER_ZERO;
			}

			inspectionItemDao.insertInspectionItemSupplemental(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, supplementalCount, userName);

		}

	}

	protected void raiseErrorIfAqlNotExistForControlPlan(String sampleRuleId, Number acceptanceQualityLevel) {
		// Asks whether the sample rule accepts the given AQL value. When it does not, the AQL is
		// used as the error message argument.
		boolean sampleRuleAqlExist = inspectionItemDao.selectSampleRuleAQLExist(sampleRuleId, acceptanceQualityLevel);
		if (sampleRuleAqlExist == false) {
			message.raiseError("MFI_55AAB5B11C474474B3BD0CC4C62CF6CD", acceptanceQualityLevel.toString());
		}
	}

	/**
	 * Returns the id of the item name, creating the name if the lookup finds no row. The name is
	 * created with no description and no type. Because insertInspectionItemName checks
	 * SYSADMIN_EDIT, saving an item under a new name also needs that privilege.
	 */
	protected String getInspectionItemId(String inspectionItemName) {
		String inspectionItemNameId;
		try {
			inspectionItemNameId = inspectionItemDao.selectInspectionItemNameId(inspectionItemName);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			inspectionItemNameId = insertInspectionItemName(inspectionItemName, null, null);
		}
		return inspectionItemNameId;
	}

	protected void raiseErrorIfSupplementalCountIsNegative(Number supplementalCount, String ownerType) {
		// Negative counts are rejected only for SUPPLIER owners. For other owners, and for a null
		// count, the value is not checked.
		if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Supplier"))) {
			if (supplementalCount != null) {
				// -- Supplemental count must not be less than zero
				validator.checkIsValueLessThanZero("MFI_A384F7CBFE3F411B916FAE340E7FB672", supplementalCount);
			}
		}
	}

	protected void raiseErrorIfToolInforEmpty(String toolNumber, String toolChange, Number toolQuantity) {
		// Only the combination of tool number and tool change without a quantity is an error. A
		// tool number given alone passes.
		if (StringUtils.isEmpty(toolNumber) == false) {
			if ((StringUtils.isEmpty(toolChange) == false) && toolQuantity == null) {
				message.raiseError("MFI_886F52A00F384B1DA5F1847B5E449BB1");
			}
		}
	}

	/**
	 * The Number form of the check uses only the specification limits and the target: lsl becomes
	 * the lower limit and usl the upper. The control limits are not passed to the string form.
	 */
	public void checkInspectionItem(String expectedResultType, Number lowerControlLimits, Number upperControlLimits, Number lowerSpecificationLimits,
			Number upperSpecificationLimits, Number targetValue, String validResultType) {
		checkInspectionItem(expectedResultType, lowerSpecificationLimits.toString(), upperSpecificationLimits.toString(), targetValue.toString(), validResultType);
	}

	// Validates the limits and target value against the data collection format
	@Override
	public void checkInspectionItem(String format, String lowerSpecificationLimits, String upperSpecificationLimits, String targetValue, String validResultType) {
		// Validates lower limit, upper limit and target for a format. Formats without limits must
		// leave all three null. Numeric values are then cross-checked for order and range as
		// numbers, Date and DateTime as client dates, and Day, Integer and Month as rounded
		// integers.
		if (!StringUtils.equalsIgnoreCase(format, "Numeric") && !StringUtils.equalsIgnoreCase(format, "Date") && !StringUtils.equalsIgnoreCase(format, "Day")
				&& !StringUtils.equalsIgnoreCase(format, "Integer") && !StringUtils.equalsIgnoreCase(format, "Month") && !StringUtils.equalsIgnoreCase(format,
						"DateTime")) {
			if (lowerSpecificationLimits != null) {
				// -- Lower Limit should be empty
				message.raiseError("MFI_4B017EAC15702967E0440003BA041A64");
			}
			if (upperSpecificationLimits != null) {
				// -- Upper Limit should be empty
				message.raiseError("MFI_DF5DC50C1D2646A1992F9EC92CA1DFDD");
			}
			if (targetValue != null) {
				// -- Target Value should be empty
				message.raiseError("MFI_B749032A8773411F801939D300E33CF1");
			}

		}

		// Holds the text of the last value that parsing was attempted on. A parse failure
		// therefore reports the exact value that failed, since the values are tried in the order
		// upper, lower, target.
		String errorValue = "";

		if (StringUtils.equalsIgnoreCase(format, "Numeric")) {

			// A Numeric item may have either a valid result type or limits, not both. Any one of
			// the three values being non-null together with a result type is an error.
			if (!StringUtils.isEmpty(validResultType) && ((!(upperSpecificationLimits == null)) || (!(lowerSpecificationLimits == null)) || (!(targetValue == null)))) {
				message.raiseError("MFI_7AAD82B1852A56D0E04400144FA7B7D2");
			}
		}

		if (lowerSpecificationLimits != null) {
			// The deeper format validation runs only when the constant check reports the value as
			// not proper.
			if (cdcJep.isConstantValueProper(lowerSpecificationLimits, format, null) == false) {
				cdcJep.validateValueAndFormat(lowerSpecificationLimits, format);
			}
		}

		if (upperSpecificationLimits != null) {

			if (cdcJep.isConstantValueProper(upperSpecificationLimits, format, null) == false) {
				cdcJep.validateValueAndFormat(upperSpecificationLimits, format);
			}

		}

		if (targetValue != null) {

			if (cdcJep.isConstantValueProper(targetValue, format, null) == false) {
				cdcJep.validateValueAndFormat(targetValue, format);
			}

		}
		// Numeric cross-checks compare as double. Equal limits are rejected, so lower 5 and upper
		// 5 fails.
		if (StringUtils.equalsIgnoreCase(format, "Numeric")) {

			Number tempUpperSpecificationLimit = null;
			Number tempLowerSpecificationLimit = null;
			Number tempTargetValue = null;

			try {

				if (upperSpecificationLimits != null) {
					errorValue = upperSpecificationLimits;
					// NumberUtils.createNumber throws NumberFormatException for text that is not a
					// number. The catch below reports it together with errorValue.
					tempUpperSpecificationLimit = NumberUtils.createNumber(upperSpecificationLimits);
				}

				if (lowerSpecificationLimits != null) {
					errorValue = lowerSpecificationLimits;
					tempLowerSpecificationLimit = NumberUtils.createNumber(lowerSpecificationLimits);
				}

				if (targetValue != null) {
					errorValue = targetValue;
					tempTargetValue = NumberUtils.createNumber(targetValue);

				}

				// Only a strictly greater upper limit passes. For example, upper 10 with lower 10
				// raises the order error.
				if ((tempUpperSpecificationLimit != null) && (tempLowerSpecificationLimit != null)) {
					if (tempUpperSpecificationLimit.doubleValue() <= tempLowerSpecificationLimit.doubleValue()) {
						message.raiseError("MFI_4A38E968D94722E2E0440003BA041A64");
					}
				}

				// An upper limit without a lower limit is rejected for Numeric. A lower limit
				// alone is allowed.
				if (tempUpperSpecificationLimit != null && tempLowerSpecificationLimit == null) {
					message.raiseError("MFI_4A38E968D94B22E2E0440003BA041A64");
				}

				// With both limits the target must lie within them, ends included: lower 5, upper
				// 10 and target 12 fails, while target 10 passes. With only one limit, the target
				// is checked against that side alone.
				if (tempTargetValue != null) {
					if (tempUpperSpecificationLimit != null && tempLowerSpecificationLimit != null) {
						if ((tempTargetValue.doubleValue() > tempUpperSpecificationLimit.doubleValue()) || (tempTargetValue.doubleValue() < tempLowerSpecificationLimit
								.doubleValue())) {

							message.raiseError("MFI_4A38E968D9A522E2E0440003BA041A64");
						}
					} else if (tempLowerSpecificationLimit != null && tempTargetValue.doubleValue() < tempLowerSpecificationLimit.doubleValue()) {
						message.raiseError("MFI_BBBCB6FAC3F94C0AB316026C1C16A4BD");
					} else if (tempUpperSpecificationLimit != null && tempTargetValue.doubleValue() > tempUpperSpecificationLimit.doubleValue()) {
						message.raiseError("MFI_D8B5D9F3AB514E8286FBC9790F1225EA");
					}
				}

			} catch (NumberFormatException e) {
				logger.debug(e.getMessage(), e);

				// Reports the failing value and the format. The third argument is empty here,
				// while the Month checks below fill it in.
				message.raiseError("MFI_C0C6852FC11945079FA90A10ED480237", errorValue, format, "");

			}
		}

		// Dates are parsed in the client's date format. Unlike Numeric, equal date limits pass,
		// because only an upper limit strictly before the lower one is rejected.
		if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")) {

			Date tempUpperLimit = null;
			Date tempLowerLimit = null;
			Date tempTargetValue = null;

			try {

				if (upperSpecificationLimits != null) {
					errorValue = upperSpecificationLimits;
					// SoluminaUtils.parseClientDate throws ParseException on text that does not
					// match the client format. The catch reports the value together with the
					// expected pattern.
					tempUpperLimit = SoluminaUtils.parseClientDate(upperSpecificationLimits);

				}
				if (lowerSpecificationLimits != null) {
					errorValue = lowerSpecificationLimits;
					tempLowerLimit = SoluminaUtils.parseClientDate(lowerSpecificationLimits);

				}
				if (targetValue != null) {
					errorValue = targetValue;
					tempTargetValue = SoluminaUtils.parseClientDate(targetValue);
				}

				if (tempUpperLimit != null && tempLowerLimit != null) {
					if (tempUpperLimit.before(tempLowerLimit)) {
						message.raiseError("MFI_4A38E968D94722E2E0440003BA041A64");
					}

				}

				if (tempTargetValue != null) {
					if (tempLowerLimit != null && tempUpperLimit != null) {
						// Targets on the same instant as a limit pass, because before and after
						// are strict comparisons.
						if ((tempTargetValue.before(tempLowerLimit) || (tempTargetValue.after(tempUpperLimit)))) {

							message.raiseError("MFI_4A38E968D9A522E2E0440003BA041A64");
						}
					} else if (tempLowerLimit != null && tempTargetValue.before(tempLowerLimit)) {
						message.raiseError("MFI_BBBCB6FAC3F94C0AB316026C1C16A4BD");

					} else if (tempUpperLimit != null && tempTargetValue.after(tempUpperLimit)) {
						message.raiseError("MFI_D8B5D9F3AB514E8286FBC9790F1225EA");

					}
				}

			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);

				// The pattern shown to the user depends on the format. Date uses the session's
				// short date format, and DateTime uses the session date mask converted into the
				// form users type.
				if (StringUtils.equalsIgnoreCase(format, "Date")) {
					message.raiseError("MFI_64BF62EE74AD405291518151837689B8", errorValue, format,
							parameters.getClientSessionParameter("@ShortDateFormat"));
				} else {
					String result = parameters.getClientSessionParameter("@DATE_MASK");
					message.raiseError("MFI_64BF62EE74AD405291518151837689B8", errorValue, format, SoluminaUtils.formatDateTimePatternAsUserInput(result));
				}
			}
		} // end if format = Date || DateTime

		// These formats compare whole numbers. Each value is parsed, then rounded through float
		// with Math.round, so "2.4" becomes 2 and "2.5" becomes 3 before the checks.
		if (StringUtils.equalsIgnoreCase(format, "Day") || StringUtils.equalsIgnoreCase(format, "Integer") || StringUtils.equalsIgnoreCase(format, "Month")) {

			Integer tempUpperLimit = null;
			Integer tempLowerLimit = null;
			Integer tempTargetValue = null;
			// Tracks the last value parsed, so the fallback validation in the catch gets the value
			// that failed.
			String validValue = "";

			String lastString = null;

			try {

				if (upperSpecificationLimits != null) {
					validValue = upperSpecificationLimits.toString();
					tempUpperLimit = new Integer(Math.round(NumberUtils.createNumber(upperSpecificationLimits).floatValue()));

				}
				if (lowerSpecificationLimits != null) {
					validValue = lowerSpecificationLimits.toString();
					tempLowerLimit = new Integer(Math.round(NumberUtils.createNumber(lowerSpecificationLimits).floatValue()));

				}
				if (targetValue != null) {
					validValue = targetValue.toString();
					tempTargetValue = new Integer(Math.round(NumberUtils.createNumber(targetValue).floatValue()));
				}

				// Months must lie from 1 to 12. For example, lower 0 or upper 13 is rejected, and
				// the message built from the Month code is passed as the third argument.
				if (StringUtils.equalsIgnoreCase(format, "Month")) {
					lastString = message.buildMessage("", "MFI_0B5CA5412DDD40108C37DF2619033E7A");

					if (tempLowerLimit != null) {
						if (tempLowerLimit.intValue() < 1) {
							message.raiseError("MFI_C0C6852FC11945079FA90A10ED480237", tempLowerLimit.toString(), format, lastString);
						}
					}

					if (tempUpperLimit != null) {
						if (tempUpperLimit.intValue() > 12) {
							message.raiseError("MFI_C0C6852FC11945079FA90A10ED480237", tempUpperLimit.toString(), format, lastString);
						}
					}
				}

				if ((tempUpperLimit != null) && (tempLowerLimit != null)) {
					// As with Numeric, equal limits are rejected: lower 3 and upper 3 fails.
					if (tempUpperLimit.intValue() <= tempLowerLimit.intValue()) {
						message.raiseError("MFI_4A38E968D94722E2E0440003BA041A64");
					}
				}

				if (tempTargetValue != null) {
					if (tempUpperLimit != null && tempLowerLimit != null) {
						// After rounding, a target outside the limits, ends included, is rejected.
						// With lower 2 and upper 6, a target of "6.4" rounds to 6 and passes,
						// while "6.5" rounds to 7 and fails.
						if ((tempTargetValue.intValue() > tempUpperLimit.intValue()) || (tempTargetValue.intValue() < tempLowerLimit.intValue())) {

							message.raiseError("MFI_20643");
						}
					} else if (tempLowerLimit != null && tempTargetValue.intValue() < tempLowerLimit.intValue()) {
						message.raiseError("MFI_50010");
					} else if (tempUpperLimit != null && tempTargetValue.intValue() > tempUpperLimit.intValue()) {
						message.raiseError("MFI_50011");
					}
				}

			} catch (NumberFormatException e) {
				logger.debug(e.getMessage(), e);

				// A value that NumberUtils cannot parse is handed to cdcJep, so that the error is
				// raised by its format validation.
				cdcJep.validateValueAndFormat(validValue, format);
			}
		}
	}

	/**
	 * Tool insert without the five 255- and 4000-character tool extension fields. They are passed
	 * on as null.
	 */
	public void insertInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange, Number toolQuantity, String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2,
			String ucfInspectionItemToolsVch3, String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6,
			String ucfInspectionItemToolsVch7, String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10,
			String ucfInspectionItemToolsVch11, String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14,
			String ucfInspectionItemToolsVch15, Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3,
			Number ucfInspectionItemToolsNum4, Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2,
			Date ucfInspectionItemToolsDate3, Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1,
			String ucfInspectionItemToolsFlag2, String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5) {

		insertInspectionItemTools(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange, toolQuantity, toolNotes,
				collectionRequiredFlag, allowToolChange, calibrationRequiredFlag, calibrationType, calibrationFrequency, ucfInspectionItemToolsVch1,
				ucfInspectionItemToolsVch2, ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4, ucfInspectionItemToolsVch5, ucfInspectionItemToolsVch6,
				ucfInspectionItemToolsVch7, ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9, ucfInspectionItemToolsVch10, ucfInspectionItemToolsVch11,
				ucfInspectionItemToolsVch12, ucfInspectionItemToolsVch13, ucfInspectionItemToolsVch14, ucfInspectionItemToolsVch15, ucfInspectionItemToolsNum1,
				ucfInspectionItemToolsNum2, ucfInspectionItemToolsNum3, ucfInspectionItemToolsNum4, ucfInspectionItemToolsNum5, ucfInspectionItemToolsDate1,
				ucfInspectionItemToolsDate2, ucfInspectionItemToolsDate3, ucfInspectionItemToolsDate4, ucfInspectionItemToolsDate5, ucfInspectionItemToolsFlag1,
				ucfInspectionItemToolsFlag2, ucfInspectionItemToolsFlag3, ucfInspectionItemToolsFlag4, ucfInspectionItemToolsFlag5, null, null, null, null, null);

	}

	/**
	 * Adds one tool row to an existing inspection item and moves a COMPLETE item back to AUTHORING
	 * first.
	 */
	public void insertInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange, Number toolQuantity, String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2,
			String ucfInspectionItemToolsVch3, String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6,
			String ucfInspectionItemToolsVch7, String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10,
			String ucfInspectionItemToolsVch11, String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14,
			String ucfInspectionItemToolsVch15, Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3,
			Number ucfInspectionItemToolsNum4, Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2,
			Date ucfInspectionItemToolsDate3, Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1,
			String ucfInspectionItemToolsFlag2, String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5,
			String ucfInspectionItemToolsVch2551, String ucfInspectionItemToolsVch2552, String ucfInspectionItemToolsVch2553, String ucfInspectionItemToolsVch40001,
			String ucfInspectionItemToolsVch40002) {
		// The item id must be present, because every statement below is keyed on it.
		validator.checkMandatoryField("Inspection Item", inspectionItemId);

		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// A quantity below 1 is rejected, while a null quantity is allowed.
		if ((toolQuantity != null) && (toolQuantity.doubleValue() < 1)) {
			message.raiseError("MFI_BF6E9B2DC6994DBAAC4D28690D6B6D5F");
		}

		String status = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		// A COMPLETE item reopens for authoring as soon as a tool is added. The tool view is
		// refreshed only in that case.
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE")) {
			inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "AUTHORING", ContextUtil.getUsername());

			event.refreshTool();

		}

		// Add the tool to the inspection item.
		try {
			// The tool row is stamped with the current user name.
			inspectionItemDao.insertInspectionItemTools(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange,
					ContextUtil.getUsername(), toolQuantity, toolNotes, collectionRequiredFlag, allowToolChange, calibrationRequiredFlag, calibrationType,
					calibrationFrequency, ucfInspectionItemToolsVch1, ucfInspectionItemToolsVch2, ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4,
					ucfInspectionItemToolsVch5, ucfInspectionItemToolsVch6, ucfInspectionItemToolsVch7, ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9,
					ucfInspectionItemToolsVch10, ucfInspectionItemToolsVch11, ucfInspectionItemToolsVch12, ucfInspectionItemToolsVch13,
					ucfInspectionItemToolsVch14, ucfInspectionItemToolsVch15, ucfInspectionItemToolsNum1, ucfInspectionItemToolsNum2, ucfInspectionItemToolsNum3,
					ucfInspectionItemToolsNum4, ucfInspectionItemToolsNum5, ucfInspectionItemToolsDate1, ucfInspectionItemToolsDate2, ucfInspectionItemToolsDate3,
					ucfInspectionItemToolsDate4, ucfInspectionItemToolsDate5, ucfInspectionItemToolsFlag1, ucfInspectionItemToolsFlag2, ucfInspectionItemToolsFlag3,
					ucfInspectionItemToolsFlag4, ucfInspectionItemToolsFlag5, ucfInspectionItemToolsVch2551, ucfInspectionItemToolsVch2552,
					ucfInspectionItemToolsVch2553, ucfInspectionItemToolsVch40001, ucfInspectionItemToolsVch40002);
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			// A duplicate tool, or any other integrity violation, is reported with the tool number
			// as the message argument.
			message.raiseError("MFI_1754B42BC7A34A6A88C1024C26D83DC3", toolNumber);
		}
	}

	public void updateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String inspectionItemName,
			Number groupNumber, Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String expectedResultType,
			Number frequency, String faiInspectionFlag, String cdcRequiredFlag, String icFlag, Number lcl, Number ucl, Number lsl, Number usl, Number targetValue,
			Date obsoleteDate, String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String inspectionItemType, String referenceNumber,
			Number supplementalCount, String confirmFlag) {
		// Forwards to the next overload with the five 255- and 4000-character extension fields set
		// to null.
		updateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemName, groupNumber, classNumber, inspectionMethod,
				sampleRuleId, acceptanceQualityLevel, uom, expectedResultType, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lcl, ucl, lsl, usl, targetValue,
				obsoleteDate, validResultType, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3,
				ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9,
				ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15,
				ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1,
				ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2,
				ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5, inspectionItemType, referenceNumber, supplementalCount, confirmFlag, null, null,
				null, null, null);
	}

	public void updateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String inspectionItemName,
			Number groupNumber, Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String expectedResultType,
			Number frequency, String faiInspectionFlag, String cdcRequiredFlag, String icFlag, Number lcl, Number ucl, Number lsl, Number usl, Number targetValue,
			Date obsoleteDate, String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String inspectionItemType, String referenceNumber,
			Number supplementalCount, String confirmFlag, String ucfInspectionItemVch2551, String ucfInspectionItemVch2552, String ucfInspectionItemVch2553,
			String ucfInspectionItemVch40001, String ucfInspectionItemVch40002) {
		// Turns lsl, usl and the target into strings, used as lower limit, upper limit and target.
		// The object id and the five drawing location fields are passed as null; lcl and ucl are
		// not forwarded.
		updateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemName, groupNumber, classNumber, inspectionMethod,
				sampleRuleId, acceptanceQualityLevel, uom, expectedResultType, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lsl.toString(), usl.toString(),
				targetValue.toString(),

				obsoleteDate, validResultType, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3,
				ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9,
				ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15,
				ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1,
				ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2,
				ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5,

				referenceNumber, supplementalCount, confirmFlag, ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553, ucfInspectionItemVch40001,
				ucfInspectionItemVch40002,

				null, null, null, null, null, null);

	}

	public void updateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String inspectionItemName,
			Number groupNumber, Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String expectedResultType,
			Number frequency, String faiInspectionFlag, String cdcRequiredFlag, String icFlag, String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate,
			String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String referenceNumber, Number supplementalCount,
			String confirmFlag, String ucfInspectionItemVch2551, String ucfInspectionItemVch2552, String ucfInspectionItemVch2553, String ucfInspectionItemVch40001,
			String ucfInspectionItemVch40002, String objectId, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate) {
		// Forwards with eleven nulls: object id, the drawing location fields, data collection
		// type, the add-to-library flag, file name, file data and skill category.
		updateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, inspectionItemName, groupNumber, classNumber, inspectionMethod,
				sampleRuleId, acceptanceQualityLevel, uom, expectedResultType, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lowerLimit, upperLimit,
				targetValue.toString(),

				obsoleteDate, validResultType, inspectionItemDescription, certificate, ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3,
				ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9,
				ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15,
				ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1,
				ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2,
				ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5,

				referenceNumber, supplementalCount, confirmFlag, ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553, ucfInspectionItemVch40001,
				ucfInspectionItemVch40002,

				null, null, null, null, null, null, null, null, null, null, null);

	}

	/**
	 * Updates an existing item in up to two calls. A first call with confirmFlag N can stop at a
	 * confirmation dialog when sampling changes would spread to subordinates or to the group. With
	 * Y, the row is written and the sampling and FAI changes are pushed to related items. The data
	 * collection type, template file and tools are then reconciled.
	 */
	public void updateInspectionItem(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String inspectionItemName,
			Number groupNumber, Number classNumber, String inspectionMethod, String sampleRuleId, Number acceptanceQualityLevel, String uom, String format,
			Number frequency, String faiInspectionFlag, String cdcRequiredFlag, String icFlag, String lowerLimit, String upperLimit, String targetValue, Date obsoleteDate,
			String validResultType, String inspectionItemDescription, String certificate, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String referenceNumber, Number supplementalCount,
			String confirmFlag, String ucfInspectionItemVch2551, String ucfInspectionItemVch2552, String ucfInspectionItemVch2553, String ucfInspectionItemVch40001,
			String ucfInspectionItemVch40002, String objectId, String sheetNumber, String zone, String xCoordinate, String yCoordinate, String zCoordinate,
			String dataCollectionType, String addToStdDatColLibrary, String fileName, byte[] fileData, String skillCategory) {

		// Filled only on the confirmFlag N path, from the sampling values currently stored for the
		// item.
		Number newClassNumber = null;
		String newSampleRuleId = "";
		Number newAcceptanceQualityLevel = null;
		String templateFileId = null;

		// The type is read before anything changes, so that a change of data collection type can
		// be detected later and the old tools removed.
		String oldDataCollectionType = inspectionItemDao.selectDataCollectionType(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		validator.checkMandatoryField("Data Collection Type", dataCollectionType);

		String userName = ContextUtil.getUsername();

		// Normalises an empty reference number, or "n/a", to "N/A", as on insert.
		referenceNumber = setReferenceNoNaIfEmptyOrNa(referenceNumber);

		// As on insert, the AQL is checked against the sample rule with the values passed in.
		// There is no CHECKLIST or VERIFICATION override on this path.
		raiseErrorIfAqlNotExistForControlPlan(sampleRuleId, acceptanceQualityLevel);

		validateFrequencyValue(frequency);

		// The owner type decides below whether the supplemental count takes part in change
		// detection and gets updated.
		String isSupplierLocationFlag = inspectionItemDao.selectIsSupplierLocationFlag(itemId, ownerCode);

		String ownerType = StringUtils.equalsIgnoreCase(isSupplierLocationFlag, "Y") ? "Supplier".toUpperCase() : inspectionItemDao.selectOwnerType(ownerCode);

		raiseErrorIfSupplementalCountIsNegative(supplementalCount, ownerType);

		// Remove the trailing "(ALTERNATES)" (12 characters) from the
		// inspection item name
		if (inspectionItemName.endsWith("(ALTERNATES)")) {
			// The suffix "(ALTERNATES)" is 12 characters long, so "Bore(ALTERNATES)" becomes
			// "Bore" before the name id is looked up.
			inspectionItemName = inspectionItemName.substring(0, inspectionItemName.length() - 12);
		}

		// Get the Inspection Item status
		String status = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);
		// Same numeric conversion and UOM padding as on insert. Any SoluminaException here ends in
		// the generic error carrying its message.
		try {

			if (dataCollection.isFormatNumericType(format)) {

				try {
					upperLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(upperLimit);
					lowerLimit = SoluminaUtils.parseNumberLocaleSpecificToGeneral(lowerLimit);
					targetValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(targetValue);

				} catch (SoluminaException se) {
					logger.debug(se.getMessage(), se);
					message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91", format, format);

				}

				if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
					// Right pad Zero in the specification limits as per the
					// precision of the UOM
					Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
					if (decimalPlaces.intValue() != 0) {

						upperLimit = dataCollection.rightPadZeroAsPerUOMPrecision(upperLimit, decimalPlaces);
						lowerLimit = dataCollection.rightPadZeroAsPerUOMPrecision(lowerLimit, decimalPlaces);
						targetValue = dataCollection.rightPadZeroAsPerUOMPrecision(targetValue, decimalPlaces);

					}

				}
			}
		} catch (SoluminaException exc) {
			logger.debug(exc.getMessage(), exc);
			message.raiseError("MFI_20", exc.getMessage());

		}

		// Unlike the insert, this precision check runs before checkInspectionItem and before the
		// date conversion.
		if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
			Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
			validateLimitInDecimalFormat(format, upperLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, lowerLimit, decimalPlaces);
			validateLimitInDecimalFormat(format, targetValue, decimalPlaces);

		}

		// Clears the limits and target for formats that do not carry them, so that
		// checkInspectionItem sees null. File, Accept/Reject and Template File also lose the
		// result type.
		if (!(StringUtils.equalsIgnoreCase(format, "Numeric") || StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")
				|| StringUtils.equalsIgnoreCase(format, "Day") || StringUtils.equalsIgnoreCase(format, "Integer") || StringUtils.equalsIgnoreCase(format, "Month"))) {
			lowerLimit = null;
			upperLimit = null;
			targetValue = null;

			if ((StringUtils.equalsIgnoreCase(format, "File")) || (StringUtils.equalsIgnoreCase(format, "Accept/Reject"))
					|| (StringUtils.equalsIgnoreCase(format, "Template File"))) {
				validResultType = null;
			}
		}

		// Raise Error message if template file selected without select the data
		// collection pre-populated
		if (!StringUtils.equalsIgnoreCase(format, "Template File")) {
			if (StringUtils.isNotEmpty(fileName)) {
				message.raiseError("MFI_5DFEA19D98A04708803B9D7F01769E79");
			}
		}

		// Raise an error to disallow update if the ML Status is Obsolete
		if (StringUtils.equalsIgnoreCase(status, StringUtils.upperCase("Obsolete"))) {
			// An item in OBSOLETE status cannot be updated. The status was read before this point.
			message.raiseError("MFI_6FAE4FD1A9E42EC5E04400144FA7B7D2");
		}

		// File items always have frequency 1 on update, whatever value was passed.
		if (StringUtils.equalsIgnoreCase(format, "File")) {
			frequency = NumberUtils.INTEGER_ONE;
		}

		// Cross-checks limits and target against the format, as on insert.
		checkInspectionItem(format, lowerLimit, upperLimit, targetValue, validResultType);

		// Validate and convert the limits for date or datetime format
		Map limitsTargetValuesDateFormat = inspectionStep.validateRangeForDateOrDateTimeUOM(upperLimit, lowerLimit, targetValue, format);
		// The converted limit values replace the local ones. They are what gets compared with the
		// stored row and what gets written.
		lowerLimit = (String) limitsTargetValuesDateFormat.get("LOWER_LIMIT");
		upperLimit = (String) limitsTargetValuesDateFormat.get("UPPER_LIMIT");
		targetValue = (String) limitsTargetValuesDateFormat.get("TARGET_VALUE");

		// The same end-of-day comparison as raiseErrorIfTodayDateIsObsolete, repeated inline: an
		// obsolete date on any earlier day is rejected.
		Date todayDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(dateUtils.selectDBSystemDate())));
		if (obsoleteDate != null && obsoleteDate.before(todayDate) && DateUtils.isSameDay(todayDate, obsoleteDate) == false) {
			// Error if the obsolete date is before today
			message.raiseError("MFI_72810C237EE02A49E04400144FA7B7D2");
		}

		// Put in the comparison map, so the stored obsolete count is compared against zero.
		Number currentObsoleteCount = NumberUtils.INTEGER_ZERO;

		// The stored row is used three ways: it is compared with the new values, it supplies the
		// old obsolete date, and its template file id is a candidate to keep.
		Map inspectionItemDetails = inspectionItemDao.selectInspectionItemDetails(inspectionItemId, itemId, ownerCode, inspectionDefinitionRevision);

		Date obsDate = (Date) inspectionItemDetails.get("OBS_DATE");
		String inspectionItemTemplateFileId = (String) inspectionItemDetails.get("TEMPLATE_FILE_ID");

		// Returns null for formats other than Template File. For Template File it picks between
		// the item's current template, the template of the new standard data collection type and
		// an uploaded file.
		templateFileId = getTemplateFileIdForTemplateFilesUpdate(format, dataCollectionType, fileName, fileData, templateFileId, oldDataCollectionType,
				inspectionItemTemplateFileId);

		// Built with the same keys in the same order as the stored details, so that the two maps
		// can be compared as text below.
		Map newInspectionItemDetails = createInspectionItemMap(inspectionItemId, inspectionItemName, status, classNumber, inspectionMethod, sampleRuleId,
				acceptanceQualityLevel, uom, format, frequency, faiInspectionFlag, cdcRequiredFlag, icFlag, lowerLimit, upperLimit, targetValue, validResultType,
				inspectionItemDescription, certificate, currentObsoleteCount, groupNumber, referenceNumber, ucfInspectionItemVch1, ucfInspectionItemVch2,
				ucfInspectionItemVch3, ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6, ucfInspectionItemVch7, ucfInspectionItemVch8,
				ucfInspectionItemVch9, ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12, ucfInspectionItemVch13, ucfInspectionItemVch14,
				ucfInspectionItemVch15, ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3, ucfInspectionItemNum4, ucfInspectionItemNum5,
				ucfInspectionItemDate1, ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4, ucfInspectionItemDate5, ucfInspectionItemFlag1,
				ucfInspectionItemFlag2, ucfInspectionItemFlag3, ucfInspectionItemFlag4, ucfInspectionItemFlag5, ucfInspectionItemVch2551, ucfInspectionItemVch2552,
				ucfInspectionItemVch2553, ucfInspectionItemVch40001, ucfInspectionItemVch40002, objectId, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate,
				templateFileId, skillCategory);

		// The obsolete date is compared separately by calendar day, because a textual comparison
		// would also differ on the time of day.
		inspectionItemDetails.remove("OBS_DATE");

		// Finding whether the existing map details contains the new map details
		boolean mapSame = false;
		// Any textual difference between the two maps counts as a change, including in value
		// formatting: for example, a stored 5.0 against a new 5 counts as different. Case
		// differences do not count.
		mapSame = StringUtils.equalsIgnoreCase(inspectionItemDetails.toString(), newInspectionItemDetails.toString());

		// Compare the existing and new obsolete dates
		boolean obsDateSame = false;
		// Two null dates count as the same, and two dates on the same day count as the same. A
		// null on only one side counts as a change.
		if (obsoleteDate != null && obsDate != null) {
			obsDateSame = DateUtils.isSameDay(obsDate, obsoleteDate);
		} else if (obsoleteDate == null && obsDate == null) {
			obsDateSame = true;
		}

		// Only supplier-owned items have a supplemental count to compare. For other owners this
		// check always counts as unchanged.
		boolean supplementalCountSame = true;
		if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Supplier"))) {
			Number tempSupplementalCount = inspectionItemDao.selectInspectionItemSupplemental(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);
			if (supplementalCount == null) {
				supplementalCount = NumberUtils.INTEGER_ZERO;
			}

			// Compares whole-number values, so a stored 2 and a new 2.7 count as the same.
			if (supplementalCount.intValue() != tempSupplementalCount.intValue()) {
				supplementalCountSame = false;
			}
		}

		// If no changes made at Inspection Item level then show a message
		if (mapSame && obsDateSame && supplementalCountSame) {
			// When nothing changed, only an informational message is shown. No rows are written,
			// and tools are not touched.
			message.showMessage("MFI_72F6AEC547FB131FE04400144FA7B7D2");
		} else {
			// The N path decides whether the update needs a confirmation dialog first. If not, it
			// switches confirmFlag to Y so that the write below runs in this same call.
			if (StringUtils.equalsIgnoreCase(confirmFlag, "N")) {
				// Check if any subordinate exists at Insp Definition level for
				// this Insp Item ID and Group Number is not null
				boolean subordinateExists = false;
				// True when subordinate items exist for this item or the group number is set. Only
				// then can a sampling change spread to other items.
				subordinateExists = inspectionItemDao.selectSubordinateOrGroupExists(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, groupNumber);

				// select the sampling values to know whether any updation on
				// sampling logic had happened.
				Map inspectionItemSamplingRuleMap = inspectionDefinitionDao.selectInspectionItemSamplingLogic(itemId, ownerCode, inspectionDefinitionRevision,
						inspectionItemId);

				// The sampling values currently stored for the item. They are compared with the
				// new class, AQL and sample rule.
				newClassNumber = (Number) inspectionItemSamplingRuleMap.get("CLASS");
				newSampleRuleId = (String) inspectionItemSamplingRuleMap.get("SAMPLE_RULE_ID");
				newAcceptanceQualityLevel = (Number) inspectionItemSamplingRuleMap.get("AQL");

				// "S" marks the item as a subordinate of a master, and "M" as a master. A
				// subordinate takes its sampling from its master, so it cannot change its own.
				String masterSubFlag = inspectionDefinitionDao.selectMasterSubItemFlag(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);
				// Verify whether any changes happened to sampling logic of Sub
				// part of Alternate Inspection Item. If changes happened then
				// throw an error
				if (((classNumber.doubleValue() != (newClassNumber.doubleValue())) || (acceptanceQualityLevel.doubleValue() != (newAcceptanceQualityLevel.doubleValue())) || (!StringUtils
						.equalsIgnoreCase(sampleRuleId, newSampleRuleId)))
						&& (StringUtils.equalsIgnoreCase(masterSubFlag, "S"))) {
					// A subordinate that tries to change its class, AQL or sample rule is rejected
					// outright, with no dialog.
					message.raiseError("MFI_7E837D48144035DEE04400144FA7B7D2");

				}

				// Display a warning if the record has subordinates and the
				// sampling details have changed; otherwise continue with the
				// update.
				if (subordinateExists && ((classNumber.doubleValue() != (newClassNumber.doubleValue())) || (acceptanceQualityLevel.doubleValue() != (newAcceptanceQualityLevel
						.doubleValue())) || (!StringUtils.equalsIgnoreCase(sampleRuleId, newSampleRuleId)))) {
					// Fixed pattern used for the date extension fields that are passed to the
					// confirmation dialog.
					SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					// The dialog receives all entered values as one comma-separated KEY=VALUE
					// string. A blank value is sent as a single space, and some keys are left out
					// when their value is null. This local String hides the parameters field,
					// which is why the field is reached as this.parameters below.
					String parameters = "ITEM_ID=" + StringUtils.defaultIfEmpty(itemId, " ") + ",SUPPLIER_ID=" + StringUtils.defaultIfEmpty(wrapUtils.wrapValue(ownerCode), " ");

					// Optional keys are added only when present, so the dialog never sees the text
					// "null" for these keys.
					if (inspectionDefinitionRevision != null) {
						parameters += ",INSP_DEF_REV=" + StringUtils.defaultIfEmpty(inspectionDefinitionRevision.toString(), " ");
					}

					parameters += ",INSP_ITEM_ID=" + StringUtils.defaultIfEmpty(inspectionItemId, " ");

					parameters += ",INSP_ITEM_NAME=" + StringUtils.defaultIfEmpty(inspectionItemName, " ");

					if (groupNumber != null) {
						parameters += ",INSP_ITEM_GROUPING=" + StringUtils.defaultIfEmpty(groupNumber.toString(), " ");
					}
					parameters += ",CLASS=" + StringUtils.defaultIfEmpty(classNumber.toString(), " ");

					parameters += ",INSPECTION_METHOD=" + StringUtils.defaultIfEmpty(inspectionMethod, " ");

					parameters += ",SAMPLE_RULE_ID=" + StringUtils.defaultIfEmpty(sampleRuleId, " ");

					if (acceptanceQualityLevel != null) {
						parameters += ",AQL=" + StringUtils.defaultIfEmpty(acceptanceQualityLevel.toString(), " ");
					}

					parameters += ",UOM=" + StringUtils.defaultIfEmpty(uom, " ");

					parameters += ",FORMAT=" + StringUtils.defaultIfEmpty(format, " ");

					if (frequency != null) {
						parameters += ",FREQUENCY=" + StringUtils.defaultIfEmpty(frequency.toString(), " ");
					}

					parameters += ",FAI_INSPECTION_FLAG=" + StringUtils.defaultIfEmpty(faiInspectionFlag, " ");

					parameters += ",CDC_REQUIRED_FLAG=" + StringUtils.defaultIfEmpty(cdcRequiredFlag, " ");
					parameters += ",IC_FLAG=" + StringUtils.defaultIfEmpty(icFlag, " ");
					if (StringUtils.isNotEmpty(lowerLimit)) {

						parameters += ",LOWER_LIMIT=" + StringUtils.defaultIfEmpty(lowerLimit, " ");
					}
					if (StringUtils.isNotEmpty(upperLimit)) {

						parameters += ",UPPER_LIMIT=" + StringUtils.defaultIfEmpty(upperLimit, " ");
					}

					if (StringUtils.isNotEmpty(targetValue)) {
						parameters += ",TARGET_VALUE=" + StringUtils.defaultIfEmpty(targetValue, " ");
					}

					if (obsoleteDate != null) {
						// Here the field, not the local string, supplies the session date mask
						// used to write OBS_DATE.
						SimpleDateFormat sdfDestination1 = new SimpleDateFormat(this.parameters.getClientSessionParameter("@DATE_MASK"));

						parameters += ",OBS_DATE=" + StringUtils.defaultIfEmpty(sdfDestination1.format(obsoleteDate), " ");
					}

					parameters += ",VALID_RESULT_TYPE=" + StringUtils.defaultIfEmpty(validResultType, " ");

					parameters += ",INSP_ITEM_DESC=" + StringUtils.defaultIfEmpty(inspectionItemDescription, " ");

					parameters += ",CERT=" + StringUtils.defaultIfEmpty(certificate, " ");

					parameters += ",UCF_II_VCH1=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch1, " ");
					parameters += ",UCF_II_VCH2=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch2, " ");
					parameters += ",UCF_II_VCH3=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch3, " ");
					parameters += ",UCF_II_VCH4=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch4, " ");
					parameters += ",UCF_II_VCH5=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch5, " ");
					parameters += ",UCF_II_VCH6=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch6, " ");
					parameters += ",UCF_II_VCH7=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch7, " ");
					parameters += ",UCF_II_VCH8=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch8, " ");
					parameters += ",UCF_II_VCH9=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch9, " ");
					parameters += ",UCF_II_VCH10=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch10, " ");
					parameters += ",UCF_II_VCH11=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch11, " ");
					parameters += ",UCF_II_VCH12=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch12, " ");
					parameters += ",UCF_II_VCH13=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch13, " ");
					parameters += ",UCF_II_VCH14=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch14, " ");
					parameters += ",UCF_II_VCH15=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch15, " ");

					// wrapObject puts non-null numbers in single quotes and writes null as
					// nothing. For example, 5 is written as '5' and null as an empty value.
					parameters += ",UCF_II_NUM1=" + wrapObject(ucfInspectionItemNum1);
					parameters += ",UCF_II_NUM2=" + wrapObject(ucfInspectionItemNum2);
					parameters += ",UCF_II_NUM3=" + wrapObject(ucfInspectionItemNum3);
					parameters += ",UCF_II_NUM4=" + wrapObject(ucfInspectionItemNum4);
					parameters += ",UCF_II_NUM5=" + wrapObject(ucfInspectionItemNum5);

					// The date keys are always written. The value after "=" is present only for
					// non-null dates.
					parameters += ",UCF_II_DATE1=";
					if (ucfInspectionItemDate1 != null) {
						parameters += wrapObject(formatter.format(ucfInspectionItemDate1));
					}
					parameters += ",UCF_II_DATE2=";
					if (ucfInspectionItemDate2 != null) {
						parameters += formatter.format(ucfInspectionItemDate2);
					}

					parameters += ",UCF_II_DATE3=";
					if (ucfInspectionItemDate3 != null) {
						parameters += formatter.format(ucfInspectionItemDate3);
					}

					parameters += ",UCF_II_DATE4=";
					if (ucfInspectionItemDate4 != null) {
						parameters += formatter.format(ucfInspectionItemDate4);
					}
					parameters += ",UCF_II_DATE5=";
					if (ucfInspectionItemDate5 != null) {
						parameters += formatter.format(ucfInspectionItemDate5);
					}
					parameters += ",UCF_II_FLAG1=" + StringUtils.defaultIfEmpty(ucfInspectionItemFlag1, " ");
					parameters += ",UCF_II_FLAG2=" + StringUtils.defaultIfEmpty(ucfInspectionItemFlag2, " ");

					parameters += ",UCF_II_FLAG3=" + StringUtils.defaultIfEmpty(ucfInspectionItemFlag3, " ");
					parameters += ",UCF_II_FLAG4=" + StringUtils.defaultIfEmpty(ucfInspectionItemFlag4, " ");
					parameters += ",UCF_II_FLAG5=" + StringUtils.defaultIfEmpty(ucfInspectionItemFlag5, " ");

					parameters += ",UCF_II_VCH255_1=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch2551, " ");
					parameters += ",UCF_II_VCH255_2=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch2552, " ");
					parameters += ",UCF_II_VCH255_3=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch2553, " ");
					parameters += ",UCF_II_VCH4000_1=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch40001, " ");
					parameters += ",UCF_II_VCH4000_2=" + StringUtils.defaultIfEmpty(ucfInspectionItemVch40002, " ");

					parameters += ",REFERENCE_NO=" + StringUtils.defaultIfEmpty(referenceNumber, " ");

					parameters += ",SHEET_NO=" + StringUtils.defaultIfEmpty(sheetNumber, " ");
					parameters += ",DZONE=" + StringUtils.defaultIfEmpty(zone, " ");
					parameters += ",X_COORD=" + StringUtils.defaultIfEmpty(xCoordinate, " ");
					parameters += ",Y_COORD=" + StringUtils.defaultIfEmpty(yCoordinate, " ");
					parameters += ",Z_COORD=" + StringUtils.defaultIfEmpty(zCoordinate, " ");

					parameters += ",DAT_COL_TYPE=" + StringUtils.defaultIfEmpty(dataCollectionType, " ");

					parameters += ",ADD_STD_DAT_FLAG=" + StringUtils.defaultIfEmpty(addToStdDatColLibrary, " ");

					parameters += ",TEMPLATE_FILE_ID=" + StringUtils.defaultIfEmpty(templateFileId, " ");

					parameters += ",SKILL_CATEGORY=" + StringUtils.defaultIfEmpty(skillCategory, " ");

					if (supplementalCount != null) {

						parameters += ",SUPPLEMENTAL_COUNT=" + StringUtils.defaultIfEmpty(supplementalCount.toString(), " ");
					}

					// The warning text travels inside the parameter string.
					parameters += ",WARNING_MSG=" + "Updating sampling logic of the Inspection Item will update sampling logic of its sub-ordinate inspection items "
							+ "and all other inspection Items within same group. Do you want to continue?";
					// Opens the confirmation dialog and writes nothing in this call. confirmFlag
					// stays N, so the Y block below is skipped, and the caller has to repeat the
					// update with Y.
					event.showUdv("MFI_7556674ED09373DDE04400144FA7B7D2", "Update", LanguageUtils.getMessage("confirm.message"), null, parameters);
				} else {
					// No subordinates or group, or no sampling change, so no confirmation is
					// needed and the update proceeds in this same call.
					confirmFlag = "Y";
				}
			}

			// Everything below, up to the tool handling, writes data and runs only for a confirmed
			// update that contains a change.
			if (StringUtils.equalsIgnoreCase(confirmFlag, "Y")) {
				try {

					String resultId = null;
					// On update the result type is checked through planStep against both the
					// format and the UOM precision, after its id is looked up.
					if (!(StringUtils.isEmpty(validResultType))) {
						resultId = inspectionItemDao.selectResultId(validResultType);

						Number decimalPlaces = inspDataCollectionDao.selectDecimalPlaces(uom);
						planStep.checkValidationResultType(resultId, format, decimalPlaces);

					}

					String inspectionItemNameId = null;

					// Resolves the name id, creating a new name if the lookup finds none, as on
					// insert.
					inspectionItemNameId = getInspectionItemId(inspectionItemName);

					// Get DRAWING_NO and DRAWING_CHG from the inspection plan
					// when drawing location details are given
					String drawingNumber = null;
					String drawingChange = null;
					// Unlike the insert, the drawing number and change stay null, not empty, when
					// no location field is given.
					if (StringUtils.isEmpty(sheetNumber) != true || StringUtils.isEmpty(zone) != true || StringUtils.isEmpty(xCoordinate) != true
							|| StringUtils.isEmpty(yCoordinate) != true || StringUtils.isEmpty(zCoordinate) != true) {
						Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId, ownerCode, inspectionDefinitionRevision);
						drawingNumber = (String) selectDrawingInfo.get("DRAWING_NO");
						drawingChange = (String) selectDrawingInfo.get("DRAWING_CHG");
					}

					// Each update stores the item in AUTHORING status, whatever its earlier status
					// was.
					inspectionItemDao.updateInspectionItems(inspectionItemNameId, StringUtils.defaultIfEmpty(referenceNumber, "N/A"), "AUTHORING", classNumber,
							StringUtils.defaultIfEmpty(inspectionMethod, "N/A"), sampleRuleId, acceptanceQualityLevel, uom, frequency, userName, faiInspectionFlag,
							cdcRequiredFlag, icFlag, lowerLimit, upperLimit, targetValue, obsoleteDate, resultId, inspectionItemDescription, certificate,
							ucfInspectionItemVch1, ucfInspectionItemVch2, ucfInspectionItemVch3, ucfInspectionItemVch4, ucfInspectionItemVch5, ucfInspectionItemVch6,
							ucfInspectionItemVch7, ucfInspectionItemVch8, ucfInspectionItemVch9, ucfInspectionItemVch10, ucfInspectionItemVch11, ucfInspectionItemVch12,
							ucfInspectionItemVch13, ucfInspectionItemVch14, ucfInspectionItemVch15, ucfInspectionItemNum1, ucfInspectionItemNum2, ucfInspectionItemNum3,
							ucfInspectionItemNum4, ucfInspectionItemNum5, ucfInspectionItemDate1, ucfInspectionItemDate2, ucfInspectionItemDate3, ucfInspectionItemDate4,
							ucfInspectionItemDate5, ucfInspectionItemFlag1, ucfInspectionItemFlag2, ucfInspectionItemFlag3, ucfInspectionItemFlag4,
							ucfInspectionItemFlag5, ucfInspectionItemVch2551, ucfInspectionItemVch2552, ucfInspectionItemVch2553, ucfInspectionItemVch40001,
							ucfInspectionItemVch40002, groupNumber, itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, dataCollectionType, templateFileId,
							skillCategory, drawingNumber, drawingChange, sheetNumber, zone, xCoordinate, yCoordinate, zCoordinate);

					// If the selected data collection is not copied to
					// Standard Datacollection then Add it to STD_DAT_COL table
					if (StringUtils.equalsIgnoreCase(addToStdDatColLibrary, "Y")) {
						if (!inspectionItemDao.selectStandardDataCollectionExists(dataCollectionType)) {
							String standardDataCollectionId = soluminaSequence.nextStringValue();

							inspectionItemDao.insertStandardDataCollectionType(standardDataCollectionId, dataCollectionType, uom, certificate, inspectionMethod, "N",
									frequency, icFlag, sampleRuleId, resultId, userName, templateFileId);

						}
					}

				} catch (Exception exception) {
					logger.debug(exception.getMessage(), exception);
					// Any failure in the write block, whether validation or database, is rethrown
					// as a SoluminaException with the original message.
					throw new SoluminaException(exception.getMessage());
				}

				// Check whether the FAI inspection flag has changed
				boolean isfaiInspFlagChanged = !StringUtils.equalsIgnoreCase((String) inspectionItemDetails.get("FAI_INSPECTION_FLAG"),
						(String) newInspectionItemDetails.get("FAI_INSPECTION_FLAG"));
				// Update the FAI_INSPECTION_FLAG of the subordinates of a master
				// item
				if (isfaiInspFlagChanged) {
					// The FAI flag goes down only from a master ("M") to its subordinates.
					String masterSubFlag = inspectionDefinitionDao.selectMasterSubItemFlag(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

					if (StringUtils.equalsIgnoreCase(masterSubFlag, "M")) {
						List subordinateInspItems = inspectionItemDao.selectSubordinates(inspectionItemId, itemId, ownerCode, inspectionDefinitionRevision);

						for (Iterator it = subordinateInspItems.listIterator(); it.hasNext();) {
							Map subordinateInspItem = (Map) it.next();
							String subordinateInspItemId = (String) subordinateInspItem.get("INSP_ITEM_ID");
							String subordinateInspItemFaiInspFlag = (String) subordinateInspItem.get("FAI_INSPECTION_FLAG");
							String subordinateInspItemStatus = (String) subordinateInspItem.get("STATUS");
							// Only subordinates whose flag differs are updated. Those that were
							// COMPLETE go back to AUTHORING, and the others keep their status.
							if (!StringUtils.equalsIgnoreCase(subordinateInspItemFaiInspFlag, faiInspectionFlag)) {

								inspectionDefinitionDao.updateInspDefInspItemFaiInspFlag(faiInspectionFlag, userName, itemId, ownerCode, inspectionDefinitionRevision,

										subordinateInspItemId);
								if (StringUtils.equalsIgnoreCase(subordinateInspItemStatus, "COMPLETE")) {
									inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, subordinateInspItemId, "AUTHORING",
											userName);

								}

							}

						}

					}

				}

				// Update the Inspection Items in the group with the same values
				// as that of it's master
				if (groupNumber != null) {
					// The new class, sample rule and AQL are copied to the items selected for this
					// group.
					List inspItemsWithSameGroupList = inspectionDefinitionDao.selectInspectionItemsWithSameGroup(itemId, ownerCode, inspectionDefinitionRevision,
							groupNumber, inspectionItemId, "InspectionItem");

					for (Iterator it = inspItemsWithSameGroupList.listIterator(); it.hasNext();) {
						Map row = (Map) it.next();
						String inspItemIdToUpdt = (String) row.get("INSP_ITEM_ID");
						int updtedRow = inspectionDefinitionDao.updateInspItemSamplingLogic(classNumber, sampleRuleId, acceptanceQualityLevel, userName, itemId,
								ownerCode, inspectionDefinitionRevision, inspItemIdToUpdt);
						// The status goes back to AUTHORING only when the sampling update actually
						// changed a row and the item was COMPLETE.
						if (updtedRow > 0) {

							String inspItemStatus = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspItemIdToUpdt);
							if (StringUtils.equalsIgnoreCase(inspItemStatus, "COMPLETE")) {
								inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspItemIdToUpdt, "AUTHORING", userName);
							}
						}
					}
				}

				// If the item has any alternate items and is a sub part of
				// master inspection items then update the sub part sampling
				// logic with the master item sampling logic.
				String masterInspectionItemId = "";

				// Finds the master of this item, so that the master and all of its subordinates
				// share the new sampling.
				try {
					Map row = inspectionDefinitionDao.selectMasterInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);
					masterInspectionItemId = (String) row.get("MASTER_INSP_ITEM_ID");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
					// When no master row exists, the item is treated as its own master.
					masterInspectionItemId = inspectionItemId;
				}

				// Unlike the group loop above, every COMPLETE item in this list goes back to
				// AUTHORING, whether or not its row count changed.
				List list1 = inspectionDefinitionDao.selectMasterAndSubordinateInspectionItems(itemId, ownerCode, inspectionDefinitionRevision, masterInspectionItemId,
						"InspectionItem");

				for (Iterator it1 = list1.listIterator(); it1.hasNext();) {
					Map row1 = (Map) it1.next();
					String tempInspItemId = (String) row1.get("INSP_ITEM_ID");
					String tempInspItemStatus = (String) row1.get("STATUS");

					inspectionDefinitionDao.updateInspItemSamplingLogic(classNumber, sampleRuleId, acceptanceQualityLevel, userName, itemId, ownerCode,
							inspectionDefinitionRevision, tempInspItemId);

					if (StringUtils.equalsIgnoreCase(tempInspItemStatus, "COMPLETE")) {
						inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, tempInspItemId, "AUTHORING", userName);
					}
				}

				// Update the Supplemental Count value for supplier owners
				if (StringUtils.equalsIgnoreCase(ownerType, StringUtils.upperCase("Supplier"))) {
					// Stores the new supplemental count, which is zero when null was passed, for
					// supplier owners.
					inspectionItemDao.updateInspectionItemSupplemental(supplementalCount, userName, itemId, ownerCode, inspectionItemId);
				}
			}

			// This runs only once the update is confirmed and some change was detected.
			// Changing the data collection type drops all existing tools of the item.
			if (StringUtils.equalsIgnoreCase(confirmFlag, "Y") && !(StringUtils.equalsIgnoreCase(oldDataCollectionType, dataCollectionType))) {
				// Switching to a different data collection type drops all of the item's current
				// tools. The standard tools of the new type are then added below.
				inspectionItemDao.deleteInspectionItemTool(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);
			}

			// Add inspection item Tools from std_datacol table

			String stdDataCollectionId = null;

			// Runs for every confirmed update that contains a change and whose type has a standard
			// data collection entry, even when the type is unchanged.
			if (StringUtils.equalsIgnoreCase(confirmFlag, "Y") && inspectionItemDao.selectStandardDataCollectionExists(dataCollectionType)) {
				stdDataCollectionId = inspectionItemDao.selectStandardDataCollectionId(dataCollectionType);

				inspectionItemDao.insertInspectionItemToolsFromDatColType(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId,
						ContextUtil.getUsername(), stdDataCollectionId);

			}

		}

	}

	/**
	 * Returns "N/A" for null, empty or any casing of "n/a". For example, "n/a" becomes "N/A", and
	 * "REF-1" is returned unchanged.
	 */
	protected String setReferenceNoNaIfEmptyOrNa(String referenceNumber) {
		if (StringUtils.isEmpty(referenceNumber) || StringUtils.equalsIgnoreCase("N/A", StringUtils.upperCase(referenceNumber))) {
			referenceNumber = "N/A";
		}
		return referenceNumber;
	}

	/**
	 * Frequency is optional. When given, it must be at least 1, so 0 and 0.5 are rejected.
	 */
	protected void validateFrequencyValue(Number frequency) {
		if ((frequency != null) && (frequency.doubleValue() < 1)) {
			message.raiseError("MFI_71DCC437D88F10C7E04400144FA7B7D2");
		}
	}

	/**
	 * Resolves which template file an updated Template File item should point to. Any other format
	 * returns the passed templateFileId unchanged.
	 */
	protected String getTemplateFileIdForTemplateFilesUpdate(String format, String dataCollectionType, String fileName, byte[] fileData, String templateFileId,
			String oldDataCollectionType, String inspectionItemTemplateFileId) {
		if (StringUtils.equalsIgnoreCase(format, "Template File")) {
			String stdDatColTemplateFileId = null;
			String oldStdDatColId = null;
			String stdDatColId = null;

			// The type information supplies STD_DATCOL_ID and TEMPLATE_FILE_ID. Either map may be
			// null when a type has no standard data collection entry.
			Map datColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(dataCollectionType);
			Map oldDatColTypeInformation = inspDataCollectionDao.selectDatColTypeInformation(oldDataCollectionType);

			if (datColTypeInformation != null) {
				stdDatColTemplateFileId = (String) datColTypeInformation.get("TEMPLATE_FILE_ID");
				stdDatColId = (String) datColTypeInformation.get("STD_DATCOL_ID");

			}

			if (oldDatColTypeInformation != null) {
				oldStdDatColId = (String) oldDatColTypeInformation.get("STD_DATCOL_ID");
			}

			if (StringUtils.isEmpty(fileName)) {
				// With no new file, the item keeps its current template if both types map to the
				// same standard data collection id, which includes neither having one. Otherwise
				// it takes the new type's standard template.
				if (StringUtils.equalsIgnoreCase(oldStdDatColId, stdDatColId)) {
					templateFileId = inspectionItemTemplateFileId;
				} else {
					templateFileId = stdDatColTemplateFileId;
				}
			} else {
				// With an uploaded file, fileDataCollection.getTemplateFileId is given both the
				// current item template id and the standard template id, and works out the id to
				// use.
				templateFileId = fileDataCollection.getTemplateFileId(inspectionItemTemplateFileId, stdDatColTemplateFileId, fileName, fileData);

			}

			// Condition to raise error if template file id is empty
			if (StringUtils.isEmpty(templateFileId)) {
				// A Template File item must end up with a template file id.
				message.raiseError("MFI_2880C069BA754D449873FB9CD9983315");
			}

		}

		return templateFileId;
	}

	/**
	 * Checks that a limit value fits the decimal places of the UOM, using the operation data
	 * collection rules.
	 */
	protected void validateLimitInDecimalFormat(String format, String value, Number decimalPlaces) {
		if (value != "Null") {

			operationDataCollection.validateDCNumberDecimalFormat(decimalPlaces, format, value);
		}
	}

	/**
	 * The keys and their order must stay aligned with the map returned by
	 * selectInspectionItemDetails, because updateInspectionItem compares the two maps by their
	 * text. An added, missing or reordered key makes every update count as a change. objectId is
	 * accepted but is not put into the map.
	 */
	private Map createInspectionItemMap(String inspectionItemId, String inspectionItemName, String status, Number classNumber, String inspectionMethod,
			String sampleRuleId, Number acceptanceQualityLevel, String uom, String format, Number frequency, String faiInspectionFlag, String cdcRequiredFlag, String icFlag,
			String lowerLimit, String upperLimit, String targetValue, String validResultType, String inspectionItemDescription, String certificate,
			Number currentObsoleteCount, Number groupNumber, String referenceNumber, String ucfInspectionItemVch1, String ucfInspectionItemVch2,
			String ucfInspectionItemVch3, String ucfInspectionItemVch4, String ucfInspectionItemVch5, String ucfInspectionItemVch6, String ucfInspectionItemVch7,
			String ucfInspectionItemVch8, String ucfInspectionItemVch9, String ucfInspectionItemVch10, String ucfInspectionItemVch11, String ucfInspectionItemVch12,
			String ucfInspectionItemVch13, String ucfInspectionItemVch14, String ucfInspectionItemVch15, Number ucfInspectionItemNum1, Number ucfInspectionItemNum2,
			Number ucfInspectionItemNum3, Number ucfInspectionItemNum4, Number ucfInspectionItemNum5, Date ucfInspectionItemDate1, Date ucfInspectionItemDate2,
			Date ucfInspectionItemDate3, Date ucfInspectionItemDate4, Date ucfInspectionItemDate5, String ucfInspectionItemFlag1, String ucfInspectionItemFlag2,
			String ucfInspectionItemFlag3, String ucfInspectionItemFlag4, String ucfInspectionItemFlag5, String ucfInspectionItemVch2551, String ucfInspectionItemVch2552,
			String ucfInspectionItemVch2553, String ucfInspectionItemVch40001, String ucfInspectionItemVch40002, String objectId, String sheetNumber, String zone,
			String xCoordinate, String yCoordinate, String zCoordinate, String templateFileId, String skillCategory) {
		Map row = new ListOrderedMap();
		row.put("INSP_ITEM_ID", inspectionItemId);
		row.put("INSP_ITEM_NAME", inspectionItemName);
		row.put("STATUS", status);
		row.put("CLASS", classNumber);
		row.put("INSPECTION_METHOD", inspectionMethod);
		row.put("SAMPLE_RULE_ID", sampleRuleId);
		row.put("AQL", acceptanceQualityLevel);
		row.put("UOM", uom);
		row.put("FORMAT", format);
		row.put("FREQUENCY", frequency);
		row.put("FAI_INSPECTION_FLAG", faiInspectionFlag);
		row.put("CDC_REQUIRED_FLAG", cdcRequiredFlag);
		row.put("IC_FLAG", icFlag);
		row.put("LOWER_LIMIT", lowerLimit);
		row.put("UPPER_LIMIT", upperLimit);
		row.put("TARGET_VALUE", targetValue);
		row.put("VALID_RESULT_TYPE", validResultType);
		row.put("INSP_ITEM_DESC", inspectionItemDescription);
		row.put("CERT", certificate);
		row.put("CURRENT_OBS_COUNT", currentObsoleteCount);
		row.put("INSP_ITEM_GROUPING", groupNumber);
		row.put("REFERENCE_NO", referenceNumber);
		row.put("UCF_II_VCH1", ucfInspectionItemVch1);
		row.put("UCF_II_VCH2", ucfInspectionItemVch2);
		row.put("UCF_II_VCH3", ucfInspectionItemVch3);
		row.put("UCF_II_VCH4", ucfInspectionItemVch4);
		row.put("UCF_II_VCH5", ucfInspectionItemVch5);
		row.put("UCF_II_VCH6", ucfInspectionItemVch6);
		row.put("UCF_II_VCH7", ucfInspectionItemVch7);
		row.put("UCF_II_VCH8", ucfInspectionItemVch8);
		row.put("UCF_II_VCH9", ucfInspectionItemVch9);
		row.put("UCF_II_VCH10", ucfInspectionItemVch10);
		row.put("UCF_II_VCH11", ucfInspectionItemVch11);
		row.put("UCF_II_VCH12", ucfInspectionItemVch12);
		row.put("UCF_II_VCH13", ucfInspectionItemVch13);
		row.put("UCF_II_VCH14", ucfInspectionItemVch14);
		row.put("UCF_II_VCH15", ucfInspectionItemVch15);
		row.put("UCF_II_NUM1", ucfInspectionItemNum1);
		row.put("UCF_II_NUM2", ucfInspectionItemNum2);
		row.put("UCF_II_NUM3", ucfInspectionItemNum3);
		row.put("UCF_II_NUM4", ucfInspectionItemNum4);
		row.put("UCF_II_NUM5", ucfInspectionItemNum5);
		row.put("UCF_II_DATE1", ucfInspectionItemDate1);
		row.put("UCF_II_DATE2", ucfInspectionItemDate2);
		row.put("UCF_II_DATE3", ucfInspectionItemDate3);
		row.put("UCF_II_DATE4", ucfInspectionItemDate4);
		row.put("UCF_II_DATE5", ucfInspectionItemDate5);
		row.put("UCF_II_FLAG1", ucfInspectionItemFlag1);
		row.put("UCF_II_FLAG2", ucfInspectionItemFlag2);
		row.put("UCF_II_FLAG3", ucfInspectionItemFlag3);
		row.put("UCF_II_FLAG4", ucfInspectionItemFlag4);
		row.put("UCF_II_FLAG5", ucfInspectionItemFlag5);
		row.put("UCF_II_VCH255_1", ucfInspectionItemVch2551);
		row.put("UCF_II_VCH255_2", ucfInspectionItemVch2552);
		row.put("UCF_II_VCH255_3", ucfInspectionItemVch2553);
		row.put("UCF_II_VCH4000_1", ucfInspectionItemVch40001);
		row.put("UCF_II_VCH4000_2", ucfInspectionItemVch40002);
		row.put("SHEET_NO", sheetNumber);
		row.put("DZONE", zone);
		row.put("X_COORD", xCoordinate);
		row.put("Y_COORD", yCoordinate);
		row.put("Z_COORD", zCoordinate);

		row.put("TEMPLATE_FILE_ID", templateFileId);
		row.put("SKILL_CATEGORY", skillCategory);
		return row;
	}

	/**
	 * Quotes a non-null value for the dialog parameter string and writes null as an empty string.
	 * For example, 3 becomes '3'.
	 */
	private String wrapObject(Object obj) {
		return obj == null ? "" : "'" + obj + "'";
	}

	public void updateInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange, Number toolQuantity, String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2, String ucfInspectionItemToolsVch3,
			String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6, String ucfInspectionItemToolsVch7,
			String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10, String ucfInspectionItemToolsVch11,
			String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14, String ucfInspectionItemToolsVch15,
			Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3, Number ucfInspectionItemToolsNum4,
			Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2, Date ucfInspectionItemToolsDate3,
			Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1, String ucfInspectionItemToolsFlag2,
			String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5

	) {
		// Forwards with the five 255- and 4000-character tool extension fields set to null.
		updateInspectionItemTools(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange, toolQuantity, toolNotes,
				collectionRequiredFlag, allowToolChange, calibrationRequiredFlag, calibrationType, calibrationFrequency, ucfInspectionItemToolsVch1,
				ucfInspectionItemToolsVch2, ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4, ucfInspectionItemToolsVch5, ucfInspectionItemToolsVch6,
				ucfInspectionItemToolsVch7, ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9, ucfInspectionItemToolsVch10, ucfInspectionItemToolsVch11,
				ucfInspectionItemToolsVch12, ucfInspectionItemToolsVch13, ucfInspectionItemToolsVch14, ucfInspectionItemToolsVch15, ucfInspectionItemToolsNum1,
				ucfInspectionItemToolsNum2, ucfInspectionItemToolsNum3, ucfInspectionItemToolsNum4, ucfInspectionItemToolsNum5, ucfInspectionItemToolsDate1,
				ucfInspectionItemToolsDate2, ucfInspectionItemToolsDate3, ucfInspectionItemToolsDate4, ucfInspectionItemToolsDate5, ucfInspectionItemToolsFlag1,
				ucfInspectionItemToolsFlag2, ucfInspectionItemToolsFlag3, ucfInspectionItemToolsFlag4, ucfInspectionItemToolsFlag5, null, null, null, null, null);

	}

	/**
	 * Updates the non-key fields of one tool row, which is identified by item, tool number and
	 * tool change, and moves a COMPLETE item back to AUTHORING.
	 */
	public void updateInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange, Number toolQuantity, String toolNotes, String collectionRequiredFlag, String allowToolChange, String calibrationRequiredFlag,
			String calibrationType, Number calibrationFrequency, String ucfInspectionItemToolsVch1, String ucfInspectionItemToolsVch2, String ucfInspectionItemToolsVch3,
			String ucfInspectionItemToolsVch4, String ucfInspectionItemToolsVch5, String ucfInspectionItemToolsVch6, String ucfInspectionItemToolsVch7,
			String ucfInspectionItemToolsVch8, String ucfInspectionItemToolsVch9, String ucfInspectionItemToolsVch10, String ucfInspectionItemToolsVch11,
			String ucfInspectionItemToolsVch12, String ucfInspectionItemToolsVch13, String ucfInspectionItemToolsVch14, String ucfInspectionItemToolsVch15,
			Number ucfInspectionItemToolsNum1, Number ucfInspectionItemToolsNum2, Number ucfInspectionItemToolsNum3, Number ucfInspectionItemToolsNum4,
			Number ucfInspectionItemToolsNum5, Date ucfInspectionItemToolsDate1, Date ucfInspectionItemToolsDate2, Date ucfInspectionItemToolsDate3,
			Date ucfInspectionItemToolsDate4, Date ucfInspectionItemToolsDate5, String ucfInspectionItemToolsFlag1, String ucfInspectionItemToolsFlag2,
			String ucfInspectionItemToolsFlag3, String ucfInspectionItemToolsFlag4, String ucfInspectionItemToolsFlag5, String ucfInspectionItemToolsVch2551,
			String ucfInspectionItemToolsVch2552, String ucfInspectionItemToolsVch2553, String ucfInspectionItemToolsVch40001, String ucfInspectionItemToolsVch40002) {

		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// The same quantity rule as on tool insert: null is allowed, and anything below 1 is
		// rejected.
		if ((toolQuantity != null) && (toolQuantity.doubleValue() < 1)) {
			message.raiseError("MFI_BF6E9B2DC6994DBAAC4D28690D6B6D5F");
		}

		// Update the inspItem status to authoring if the status is completed.
		String status = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		if (StringUtils.equalsIgnoreCase(status, "COMPLETE")) {
			inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "AUTHORING", ContextUtil.getUsername());

			event.refreshTool();

		}

		// Tool number and tool change appear only at the end, as the key of the row. They cannot
		// be changed through this method.
		inspectionItemDao.updateInspectionItemTools(toolQuantity, toolNotes, collectionRequiredFlag, allowToolChange, calibrationRequiredFlag, calibrationType,
				calibrationFrequency, ucfInspectionItemToolsVch1, ucfInspectionItemToolsVch2, ucfInspectionItemToolsVch3, ucfInspectionItemToolsVch4,
				ucfInspectionItemToolsVch5, ucfInspectionItemToolsVch6, ucfInspectionItemToolsVch7, ucfInspectionItemToolsVch8, ucfInspectionItemToolsVch9,
				ucfInspectionItemToolsVch10, ucfInspectionItemToolsVch11, ucfInspectionItemToolsVch12, ucfInspectionItemToolsVch13, ucfInspectionItemToolsVch14,
				ucfInspectionItemToolsVch15, ucfInspectionItemToolsNum1, ucfInspectionItemToolsNum2, ucfInspectionItemToolsNum3, ucfInspectionItemToolsNum4,
				ucfInspectionItemToolsNum5, ucfInspectionItemToolsDate1, ucfInspectionItemToolsDate2, ucfInspectionItemToolsDate3, ucfInspectionItemToolsDate4,
				ucfInspectionItemToolsDate5, ucfInspectionItemToolsFlag1, ucfInspectionItemToolsFlag2, ucfInspectionItemToolsFlag3, ucfInspectionItemToolsFlag4,
				ucfInspectionItemToolsFlag5, ucfInspectionItemToolsVch2551, ucfInspectionItemToolsVch2552, ucfInspectionItemToolsVch2553, ucfInspectionItemToolsVch40001,
				ucfInspectionItemToolsVch40002, ContextUtil.getUsername(),

				itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange);
	}

	/**
	 * Removes one tool row from an item and moves a COMPLETE item back to AUTHORING first.
	 */
	public void deleteInspectionItemTools(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String toolNumber,
			String toolChange) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// Update the inspItem status to authoring if the status is completed.
		String status = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		if (StringUtils.equalsIgnoreCase(status, "COMPLETE")) {
			inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "AUTHORING", ContextUtil.getUsername());

			event.refreshTool();

		}
		// An EmptyResultDataAccessException from the delete is logged and otherwise ignored.
		try {
			inspectionItemDao.deleteInspectionItemTools(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, toolNumber, toolChange);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Opens the group input dialog for the given item id. Nothing is written here; the dialog's
	 * own submission does that.
	 */
	public void assignGroupPre(String inspectionItemId) {
		String params = "INSP_ITEM_IDS=" + inspectionItemId;
		event.showUdv("MFI_7103248139723810E04400144FA7B7D2", "InputMatrix", LanguageUtils.getMessage("create.group"), null, params);
	}

	/**
	 * Puts a ";"-separated list of item ids into a group with shared sampling. Items that leave
	 * the group get the new sampling too. All steps are spread across the group, and the sampling,
	 * steps and group number move to subordinates as well.
	 */
	public void assignGroup(String inspectionItemIdList, String itemId, String ownerCode, Number groupNumber, Number inspectionDefinitionRevision, Number classNumber,
			String sampleRuleId, String calledFrom, Number acceptanceQualityLevel) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");
		// Clears any earlier user message, so that the alternate-item notice set below appears
		// only when it applies.
		message.setUserMessage("");

		if (groupNumber == null) {
			// -- Group Number is mandatory field. Enter a value and continue.
			message.raiseError("MFI_4CBDE4FBC29A47F29D2E33228DDE9205");
		}

		if (classNumber == null) {
			// -- Class is mandatory field. Enter a value and continue.
			message.raiseError("MFI_6CBBCABFD2104ECB9B1835BF02589784");

		}

		if (StringUtils.isEmpty(sampleRuleId)) {
			// -- Sampling Rule ID is mandatory field. Enter a value and
			// continue.
			message.raiseError("MFI_B050B3726ED24C05BA46BA8C031EE5D3");
		}

		if (acceptanceQualityLevel == null) {
			// -- AQL is mandatory field. Enter a value and continue.
			message.raiseError("MFI_E0A8E7C3AE3849178FC2687D657C9F4F");
		}

		// Group numbers must be positive: 0 and -1 are rejected.
		if (groupNumber != null && groupNumber.intValue() <= 0) {
			message.raiseError("MFI_A77FF38299D8477FB66FD2B2CCACDC95");
		}

		// An empty id list leaves the group untouched.
		if (StringUtils.isNotEmpty(inspectionItemIdList)) {
			// Before assigning, obtain all inspection items which already has
			// the assigned group
			// (to compare the old list and new list to determine
			// added/removed).
			String existingInspItempGrpList = "";

			// The group members before any change, joined as "id1;id2;" in the loop below. Later
			// this snapshot is compared with the new list to find items that left the group.
			List existingInspItemsWithSameGroupList = inspectionDefinitionDao.selectInspectionItemsWithSameGroup(itemId, ownerCode, inspectionDefinitionRevision,
					groupNumber, null, "Group");

			String inspItemIdToCopyOld = "";

			for (Iterator itOld = existingInspItemsWithSameGroupList.listIterator(); itOld.hasNext();) {
				Map rowOld = (Map) itOld.next();
				inspItemIdToCopyOld = (String) rowOld.get("INSP_ITEM_ID");
				existingInspItempGrpList += (inspItemIdToCopyOld + ";");
			}
			// Get the list of master items assigned to this group. Append all
			// inspection steps assigned for Master Item to all the subordinate
			// items that are part of the group

			List inspDefinitionItemInfo = inspectionDefinitionDao.selectInspectionItemsInfo(itemId, ownerCode, inspectionDefinitionRevision, groupNumber, "M", null);
			// Splits the ";"-separated ids with the parse collaborator, then turns the resulting
			// list into a single string for the DAO query.
			List list = parse.parseFcn(inspectionItemIdList, ";");
			String inspectionItemIdListAsString = SoluminaUtils.listToString(list);

			// To get the list of already assigned subordinates
			List subInspectionItemList = inspectionDefinitionDao.selectSubInspectionItems(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemIdListAsString,
					"Group");

			// Subordinates of the listed items join the group with the same sampling. Any that
			// were COMPLETE go back to AUTHORING.
			Iterator subInspectionItemIterator = subInspectionItemList.listIterator();

			while (subInspectionItemIterator.hasNext()) {
				Map subInspectionItemMap = (Map) subInspectionItemIterator.next();
				String subInspectionItemId = (String) subInspectionItemMap.get("INSP_ITEM_ID");

				String status = (String) subInspectionItemMap.get("STATUS");

				inspectionDefinitionDao.updateInspectionItemGroupNumber(groupNumber, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision,
						subInspectionItemId);

				inspectionDefinitionDao.updateInspItemSamplingLogic(classNumber, sampleRuleId, acceptanceQualityLevel, ContextUtil.getUsername(), itemId, ownerCode,
						inspectionDefinitionRevision, subInspectionItemId);

				if (StringUtils.equalsIgnoreCase(status, "COMPLETE")) {
					inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, subInspectionItemId, "AUTHORING", ContextUtil.getUsername());
				}

			}

			// The id list is walked again here, split on ";" with StringTokenizer, so empty
			// entries are skipped.
			StringTokenizer inspectionItemIds = new StringTokenizer(inspectionItemIdList, ";");

			while (inspectionItemIds.hasMoreTokens()) {
				String inspectionItemId = inspectionItemIds.nextToken();

				// check if the inspection item is a master and if alternate
				// items are assigned to it.
				boolean altInspItemAssignedExists = inspectionDefinitionDao.selectMasterInspectionItemAssignedExists(itemId, ownerCode, inspectionDefinitionRevision,
						inspectionItemId);
				// A listed master that has alternate items gets an informational notice. The group
				// applies to its alternates as well.
				if (altInspItemAssignedExists) {
					// -- Alternate Inspection Item is assigned to the master
					// inspection item. Group on master item will reflect to all
					// its
					// alternate inspection item
					message.setUserMessage("MFI_917E5E4CEA3147A8A6A23D6B84535C8C");
				}

				// Update the sampling rule for existing items with group

				inspectionDefinitionDao.updateInspectionItemGroupNumberAndSamplingLogic(groupNumber, classNumber, sampleRuleId, acceptanceQualityLevel,
						ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

				// When the group already has a master item, the steps of its first master are
				// copied onto each listed item.
				if (inspDefinitionItemInfo.size() > 0) {
					Map row1 = (Map) inspDefinitionItemInfo.get(0);
					String inspItemIdWithSameGroup = (String) row1.get("INSP_ITEM_ID");

					// Copy the inspection steps of the master and insert all
					// the subordinate items that are part of that group.
					List selectInspStepsList = inspectionDefinitionDao.selectInspectionSteps(itemId, ownerCode, inspectionDefinitionRevision, inspItemIdWithSameGroup,
							inspectionItemId);

					Iterator selectInspStepsIterator = selectInspStepsList.listIterator();

					while (selectInspStepsIterator.hasNext()) {
						Map row = (Map) selectInspStepsIterator.next();
						String inspectionStepId = (String) row.get("INSP_STEP_ID");
						Number sequenceNo = (Number) row.get("INSP_ITEM_SEQ_NO");

						inspectionDefinitionDao.insertInspectionStep(itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemId, sequenceNo,
								ContextUtil.getUsername());
					}
				}

			}

			// Selected again after the updates above, so the list now includes the newly assigned
			// items.
			List inspItemsWithSameGroupList = inspectionDefinitionDao.selectInspectionItemsWithSameGroup(itemId, ownerCode, inspectionDefinitionRevision, groupNumber,
					null, "Group");

			// Every step used anywhere in the group is copied to each group member that lacks it,
			// with the same item sequence number. After this loop all members share the same set
			// of steps.
			List distinctInspItemStepList = inspectionDefinitionDao.selectDistinctInspectionItemStepList(itemId, ownerCode, inspectionDefinitionRevision, groupNumber);

			for (Iterator itDist = distinctInspItemStepList.iterator(); itDist.hasNext();) {
				Map row = (Map) itDist.next();
				String inspectionStepId = (String) row.get("INSP_STEP_ID");
				Number seqNo = (Number) row.get("INSP_ITEM_SEQ_NO");

				// Runs for each distinct step against each group member.
				// selectInpectionItemInspectionStepExists stops a step from being inserted twice
				// for the same item.
				for (Iterator it = inspItemsWithSameGroupList.listIterator(); it.hasNext();) {
					boolean inspectionItemInspStepExists = false;
					Map row1 = (Map) it.next();
					String inspectionItemIdToCopy = (String) row1.get("INSP_ITEM_ID");
					String status = (String) row1.get("STATUS");

					// If inspectionStepToCopy does not exist for the
					// destination then only it will be copied

					inspectionItemInspStepExists = inspectionDefinitionDao.selectInpectionItemInspectionStepExists(itemId, ownerCode, inspectionDefinitionRevision,
							inspectionItemIdToCopy, inspectionStepId);

					if (!inspectionItemInspStepExists) {
						inspectionDefinitionDao.insertInspectionStep(itemId, ownerCode, inspectionDefinitionRevision, inspectionStepId, inspectionItemIdToCopy, seqNo,
								ContextUtil.getUsername());
					}
				}

			}

			// Checking if sampling details have changed, if it has, then change
			// the status
			// of those inspection items to "Authoring".
			for (Iterator it = inspItemsWithSameGroupList.listIterator(); it.hasNext();) {
				Map row = (Map) it.next();
				String inspItemIdToCopy = (String) row.get("INSP_ITEM_ID");
				String statusWithSameGroup = (String) row.get("STATUS");

				// If the inspItemToCopy were in the list before, but now deleted
				// from the list, the sampling will remain unchanged in that
				// item;
				// hence need to update them

				if (StringUtils.contains(existingInspItempGrpList, inspItemIdToCopy) && !StringUtils.contains(inspectionItemIdList, inspItemIdToCopy)) {
					// Items that were in the group before but are no longer in the passed list
					// still get the new class, sample rule and AQL. Their status changes only when
					// the update affected a row and the item was COMPLETE.
					int rowUpdted = 0;
					rowUpdted = inspectionDefinitionDao.updateInspItemSamplingLogic(classNumber, sampleRuleId, acceptanceQualityLevel, ContextUtil.getUsername(),
							itemId, ownerCode, inspectionDefinitionRevision, inspItemIdToCopy);
					if (StringUtils.equalsIgnoreCase(statusWithSameGroup, "COMPLETE") && (rowUpdted > 0)) {
						inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspItemIdToCopy, "AUTHORING",
								ContextUtil.getUsername());
					}
				}
			}

		}

	}

	/**
	 * Opens the slide attachment dialog for the given item id. The attachment itself is saved
	 * through insertInspectionItemAttachment.
	 */
	public void inspectionItemAttachmentPre(String inspectionItemId) {
		String params = "INSP_ITEM_IDS=" + inspectionItemId;
		event.showUdv("MFI_75BA2730612D0B90E04400144FA7B7D2", "InputMatrix", LanguageUtils.getMessage("attach.slide"), null, params);
	}

	/**
	 * Links a slide to an item after moving a COMPLETE item back to AUTHORING, then refreshes the
	 * tool view.
	 */
	public void insertInspectionItemAttachment(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String slideId) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// Update the inspItem status to authoring if the status is completed.
		String status = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		if (StringUtils.equalsIgnoreCase(status, "COMPLETE")) {
			inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "AUTHORING", ContextUtil.getUsername());

		}

		// The DAO update sets the item's slide id, stamped with the current user.
		inspectionItemDao.updateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, slideId, ContextUtil.getUsername());

		// Refresh the Inspection Item tool.
		event.refreshTool();
	}

	/**
	 * Unlinks the slide from the item, then deletes the slide object if nothing else refers to it.
	 */
	public void removeInspectionItemAttachment(String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId, String slideId) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// Update the inspItem status to authoring if the status is completed.
		String status = inspectionItemDao.selectInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		if (StringUtils.equalsIgnoreCase(status, "COMPLETE")) {
			inspectionItemDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, "AUTHORING", ContextUtil.getUsername());

		}

		// Add null values to the entry.
		inspectionItemDao.updateInspectionItem(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId, null, ContextUtil.getUsername());

		// Remove if the slide has no reference.
		try {
			// Deletes the file only when a slide id was given and no other reference remains. Any
			// exception from the check or the delete is logged and swallowed, so the unlink above
			// stands in either case.
			if ((StringUtils.isNotEmpty(slideId)) && (inspectionItemDao.isSlideRefExists(slideId) == false)) {

				Map m = new HashMap();
				m.put("OBJECT_ID", slideId);
				List objectIdList = new ArrayList();
				objectIdList.add(m);
				file.deleteAllMMHtrefObjetReference(objectIdList, null);
			}
		} catch (Exception e) {
			// The object may still be referenced; a failed delete is ignored
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Without plan or step context, the parameter string built by the next overload contains the
	 * text "null" for those three keys, because Java concatenation writes a null String that way.
	 */
	public void assignVerificationItemGroupPre(String inspectionItemId) {
		assignVerificationItemGroupPre(null, null, null, inspectionItemId);
	}

	public void assignVerificationItemGroupPre(String inspectionPlanId, String inspectionPlanRevision, String inspectionStepId, String inspectionItemId) {

		// The parameter string starts with a comma and is then passed to the verification group
		// dialog.
		String params = ",INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId + ",INSP_ITEM_IDS="
				+ inspectionItemId;
		event.showUdv("MFI_73B17D3B1B9E17F6E04400144FA7B7D2", "InputMatrix", LanguageUtils.getMessage("create.group"), null, params);
	}

	/**
	 * Clears the group number from the item's subordinates first and then from the item itself.
	 * Sampling values and statuses are left unchanged.
	 */
	public void removeGroup(String inspectionItemId, String itemId, String ownerCode, Number inspectionDefinitionRevision) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		List subInspectionItemList = inspectionDefinitionDao.selectSubInspectionItems(itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

		Iterator subInspectionItemIterator = subInspectionItemList.listIterator();

		while (subInspectionItemIterator.hasNext()) {
			Map subInspectionItemMap = (Map) subInspectionItemIterator.next();
			String subInspectionItemId = (String) subInspectionItemMap.get("INSP_ITEM_ID");

			inspectionDefinitionDao.removeInspectionItemGroupNumber(null, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision, subInspectionItemId);

		}

		// If the group number removal is for the Master then remove its group
		inspectionDefinitionDao.removeInspectionItemGroupNumber(null, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision, inspectionItemId);

	}

	/**
	 * The same subordinate-first removal as removeGroup, for verification items within one plan
	 * revision and step. The tool view is refreshed afterwards.
	 */
	public void removeVerificationItemGroup(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String verificationItemId) {
		validator.checkUserPrivilege("INSP_ITEM_CREATE");

		// Remove the group from the subordinate verification items
		List subInspectionItemList = inspectionStepDao.selectSubordinateInspectionItems(inspectionPlanId, inspectionPlanRevision, inspectionStepId, verificationItemId);

		Iterator subInspectionItemIterator = subInspectionItemList.listIterator();
		while (subInspectionItemIterator.hasNext()) {
			Map subInspectionItemMap = (Map) subInspectionItemIterator.next();
			String subVerificationItemId = (String) subInspectionItemMap.get("INSP_ITEM_ID");
			inspectionStepDao.updateVerificationItemGroup(null, inspectionPlanId, inspectionPlanRevision, inspectionStepId, subVerificationItemId,
					ContextUtil.getUsername());
		}

		// If the group number removal is for the Master then remove its group
		inspectionStepDao.updateVerificationItemGroup(null, inspectionPlanId, inspectionPlanRevision, inspectionStepId, verificationItemId, ContextUtil.getUsername());

		event.refreshTool();
	}

	/**
	 * Creates an item name with a new id from the item sequence and returns that id.
	 * getInspectionItemId also calls this method when a name is not found, so the caller needs
	 * SYSADMIN_EDIT in that case.
	 */
	public String insertInspectionItemName(String inspectionItemName, String inspectionItemDescription, String inspectionItemType) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		String inspectionItemNameId = null;
		try {
			// The id is drawn before the insert. When the insert fails on a duplicate name, the
			// error is raised with the name, and the id drawn here is not stored.
			inspectionItemNameId = inspectionItemDao.getNextSequence();
			inspectionItemDao.insertInspectionItemName(inspectionItemNameId, inspectionItemName, inspectionItemDescription, inspectionItemType, ContextUtil.getUsername());
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_486C7287D0324DFBA9BA016EAA3C53F6", inspectionItemName);
		}

		return inspectionItemNameId;
	}

	public void updateInspectionItemName(String inspectionItemNameId, String inspectionItemName, String inspectionItemDescription, String inspectionItemType,
			String obsoleteRecordFlag) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		// Writes name, description, type and obsolete flag for an existing name id. No format
		// checks apply here, unlike item types.
		inspectionItemDao.updateInspectionItemName(inspectionItemName, inspectionItemDescription, inspectionItemType, obsoleteRecordFlag, ContextUtil.getUsername(),
				inspectionItemNameId);
	}

	/**
	 * Like the type delete, a name that is still referenced is marked obsolete with flag "Y", and
	 * an informational message is shown instead of an error.
	 */
	public void deleteInspectionItemName(String inspectionItemNameId) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		try {
			inspectionItemDao.deleteInspectionItemName(inspectionItemNameId);
		} catch (DataIntegrityViolationException exception) {
			// Marking the record as Obsolete.
			inspectionItemDao.updateInspectionItemName("Y", ContextUtil.getUsername(), inspectionItemNameId);
			logger.debug(exception.getMessage(), exception);
			message.showMessage("MFI_53688");
		}

	}

	/**
	 * Returns the engineering specification of one item ready for display. The obsolete date is
	 * converted to the client timezone and short date format, and limits are converted to the
	 * user's locale for Numeric and to the locale date form for Date and DateTime.
	 */
	public Map selectInspectionItemEngineeringSpecification(String ownerCode, String itemId, Number inspectionDefinitionRevision, String inspectionItemId) {
		Map row = new ListOrderedMap();
		try {
			row = inspectionItemDao.selectInspectionItemEngineeringSpecification(ownerCode, itemId, inspectionDefinitionRevision, inspectionItemId);

			Date obsoleteDate = (Date) row.get("OBS_DATE");
			String format = (String) row.get("FORMAT");
			// The formatter is built from the session's short date format before the date check.
			// It is used only when an obsolete date exists.
			String formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
			SimpleDateFormat formatter1 = new SimpleDateFormat(formatTypeOfClient);
			if (obsoleteDate != null) {
				obsoleteDate = dateUtils.tzShiftToClient(obsoleteDate);
				String obsoleteDateStr = formatter1.format(obsoleteDate);
				row.put("OBS_DATE", obsoleteDateStr);
			}

			// Only non-empty Numeric limits are converted. Empty ones are left as they are.
			if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
				String lowerLimit = (String) row.get("LOWER_LIMIT");
				String targetValue = (String) row.get("TARGET_VALUE");
				String upperLimit = (String) row.get("UPPER_LIMIT");
				if (StringUtils.isNotEmpty(upperLimit)) {
					upperLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(upperLimit);
					row.put("UPPER_LIMIT", upperLimit);
				}

				if (StringUtils.isNotEmpty(lowerLimit)) {
					lowerLimit = SoluminaUtils.parseNumberGeneralToLocaleSpecific(lowerLimit);
					row.put("LOWER_LIMIT", lowerLimit);
				}
				if (StringUtils.isNotEmpty(targetValue)) {
					targetValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(targetValue);
					row.put("TARGET_VALUE", targetValue);
				}
			}
			// Date and DateTime limits and the target are converted with the format, so each kind
			// is shown in its own client pattern.
			if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "DateTime")) {

				row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, (String) row.get("TARGET_VALUE")));
				row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, (String) row.get("LOWER_LIMIT")));
				row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, (String) row.get("UPPER_LIMIT")));
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);

			// When the item has no specification row, every key the caller reads is put in with a
			// null value, so the returned map always has the same key set.
			row.put("FAI_INSPECTION_FLAG", null);
			row.put("CDC_REQUIRED_FLAG", null);
			row.put("IC_FLAG", null);
			row.put("LOWER_LIMIT", null);
			row.put("TARGET_VALUE", null);
			row.put("UPPER_LIMIT", null);
			row.put("CERT", null);
			row.put("OBS_DATE", null);
			row.put("VALID_RESULT_TYPE", null);
			row.put("FORMAT", null);

			row.put("SHEET_NO", null);
			row.put("DZONE", null);
			row.put("X_COORD", null);
			row.put("Y_COORD", null);
			row.put("Z_COORD", null);

			row.put("SECURITY_GROUP", null);

		}
		return row;
	}

	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao) {
		this.inspectionStepDao = inspectionStepDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setInspectionItemDao(IInspectionItemDao inspectionItemDao) {
		this.inspectionItemDao = inspectionItemDao;
	}

	public void setAlphaNumeric(IAlphaNumeric alphaNumeric) {
		this.alphaNumeric = alphaNumeric;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
		this.inspectionDefinitionDao = inspectionDefinitionDao;
	}

	public void setCdcJep(ICDCJep cdcJep) {
		this.cdcJep = cdcJep;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao) {
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setPlanStep(IStep planStep) {
		this.planStep = planStep;
	}

	public void setInspectionStep(IInspectionStep inspectionStep) {
		this.inspectionStep = inspectionStep;
	}

	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}

	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

}
