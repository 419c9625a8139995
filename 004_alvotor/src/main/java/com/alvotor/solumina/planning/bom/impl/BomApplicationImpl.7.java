package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class BomApplicationImpl implements BomApplication {

	/**
	 * Stores the BomApplicationDao instance
	 */
	protected BomApplicationDao bomApplicationDao;
	protected IBom fndBom;
	/**
	 * Stores the bomValidator instance
	 */
	protected BomValidator bomValidator;
	/**
	 * Stores the bomItemValidator instance
	 */
	protected BomItemValidator bomItemValidator;
	/**
	 * Stores the bomItemRefDesValidator instance
	 */
	protected BomItemRefDesValidator bomItemRefDesValidator;

	protected IQueue fndQueue;

	protected IBomDao fndBomDao;

	private IBomToBomCompareDao bomToBomCompareDao = null;

	@Reference
	protected IBomLevelEffectivity bomEff = null;

	/**
	 * Stores the application message source.
	 */
	ApplicationMessageSource applicationMessageSource;

	protected ItemApplication partApplication;

	private ItemApplicationDao partApplicationDao;

	private IMessage message = null;

	private IPlanDao planDao = null;

	private IQueue queue = null;

	private IDocumentTypeDao documentTypeDao = null;

	@Reference
	private DataLengthValidator dataLengthValidator = null;

	@Reference
	private IBomDao bomDao = null;

	/**
	 * Validates the BOM at the given index of the array
	 *
	 * @param boms
	 * @param stopAtFirstError
	 * @param errorList
	 * @param i
	 * @param e
	 */
	protected void validateBom(Bom[] boms, boolean stopAtFirstError, List errorList, int i, Errors e) {
		String actionCode = (String) boms[i].getUserField("ACTION_CODE");
		raiseErrorForEBomWithReplaceActionCode(boms[i].getBomType(), actionCode);
		BomId bomId = boms[i].getBomId();
		// The return value is not kept; the lookup is made for its effect when the build part
		// number and revision do not resolve.
		bomApplicationDao.selectItemId(bomId.getPartId().getItemNumber(), bomId.getPartId().getItemRevision());
		if (!documentTypeDao.selectDocumentSubTypeExists(boms[i].getBomType(), boms[i].getBomId().getBomSubtype())) {
			message.raiseBISError("MFI_18B20626E621488292208559E3189ADF", boms[i].getBomId().getBomSubtype());
		}
		// A missing or ambiguous default workflow for the type and subtype surfaces as
		// IncorrectResultSizeDataAccessException and becomes a business error rather than a raw
		// data-access failure.
		try {
			String defaultWorkFlow = documentTypeDao.selectDefaultWorkFlow(boms[i].getBomType(), boms[i].getBomId().getBomSubtype());
			boms[i].changeWorkFlow(defaultWorkFlow);
		} catch (IncorrectResultSizeDataAccessException ex) {
			message.raiseBISError("MFI_7B9538E342D94E22895CCCAA86E1DC2E", boms[i].getBomType(), boms[i].getBomId().getBomSubtype());
		}
		// Replacing a COMPLETE BOM is checked further: an incoming IN PROCESS status is refused,
		// and a referenced BOM may only be replaced when it is made Obsolete or is already flagged
		// obsolete.
		if (StringUtils.equalsIgnoreCase(actionCode, "Replace") && SoluminaUtils.stringEquals(boms[i].getManufacturingBomStatus(), "COMPLETE")) {
			if (StringUtils.equalsIgnoreCase((String) boms[i].getUserField("INCOMING_STATUS"), "IN PROCESS")) {
				message.raiseBISError("MFI_FF5B9BB05A8742728964E125F158C527");
			}
			boolean isExplicitBomLinked = fndBomDao.selectPlanUsingMbomExists(bomId.getBomId(), true);
			boolean isBomReferenced = false;
			// The BOM counts as referenced if a plan links it explicitly, if it is used outside
			// plans, or if its components are authored in a plan; the cheaper explicit-link check
			// is evaluated first and short-circuits the rest.
			if (isExplicitBomLinked || isBomReferencedOtherThenPlan(boms[i].getBomId().getBomNo(), boms[i].getItemId(), boms[i].getBomId()
					.getMfgBomChg(), boms[i].getBomId().getBomType(), boms[i].getBomId().getBomId()) || fndBomDao.isBomComponentsAuthoredInPlan(bomId.getBomId())) {
				isBomReferenced = true;
			}
			// The result is stored on the BOM as a user field so later processing can read it
			// without repeating these lookups.
			boms[i].setUserField("IS_BOM_REFERENCED", isBomReferenced);
			// The obsolete flag is compared with "N" through a method call on the returned value,
			// so the DAO must return a non-null flag for a referenced BOM.
			if (!StringUtils.equalsIgnoreCase((String) boms[i].getUserField("INCOMING_STATUS"), "Obsolete") && isBomReferenced
					&& fndBomDao.selectMBomObsoleteRecordFlag(boms[i].getBomId().getBomId()).equalsIgnoreCase("N")) {
				message.raiseBISError("MFI_E9CB8E0A3973403794C0ECC0D4C050AD");
			}
		}
		// Default the status from the plan type's queue when none is set
		try {
			// Only an empty status is defaulted; a status supplied by the caller is kept, and this
			// runs after the Replace check so that check sees the incoming status.
			if (StringUtils.isEmpty(boms[i].getManufacturingBomStatus())) {
				Map planTypeInformation = planDao.selectPlanTypeInformation(boms[i].getBomType(), boms[i].getBomId().getBomSubtype(), boms[i]
						.getWorkFlow());
				String taskType = (String) planTypeInformation.get("TASK_TYPE");
				// The task type is passed as both arguments of the queue lookup; the resulting
				// queue type becomes the BOM status.
				String queueType = queue.selectQueueType(taskType, taskType);
				boms[i].changeManufacturingBomStatus(queueType);
			}
		} catch (EmptyResultDataAccessException ex) {
			/*
			 * No plan type information for the given bomType &
			 * subType; the status is left as it is
			 */
		}
		try {
			// Any exception from the effectivity check is turned into a global error on e, so it
			// follows the same stop-or-collect rule as validator errors instead of escaping.
			checkMBomRevEffectivities(boms[i].getBomEffs());
		} catch (Exception ex) {
			e.rejectValue("", "", ex.getMessage());
		}
		// With stopAtFirstError set, bomValidator runs only while no error has been recorded yet;
		// otherwise it always runs so every problem lands in the same Errors object.
		if (!e.hasErrors() || !stopAtFirstError) {
			bomValidator.validate(boms[i], e);
		}
		// When not stopping at the first error, e is added to errorList once per BOM, after all
		// checks for that BOM have written into it.
		if (e.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(e);
			}
			errorList.add(e);
		}
	}

	/**
	 * Returns true if any work order uses the BOM, if it is a child of another BOM, or, for PLIST
	 * BOMs only, if an inspection order uses it. A blank bomType is first resolved from the stored
	 * revision.
	 */
	public boolean isBomReferencedOtherThenPlan(String bomNumber, String itemId, String manufacturingBomChange, String bomType, String bomId) {
		boolean isBomReferenced = false;
		if (StringUtils.isEmpty(bomType)) {
			bomType = bomDao.selectMBomRevisionBomType(bomId);
		}
		boolean inspectionOrderExists = false;
		// Inspection orders are keyed by BOM number and change rather than by bomId, and are
		// checked only for the PLIST type.
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			inspectionOrderExists = bomDao.selectInspectionOrderUsingMbomExists(bomNumber, manufacturingBomChange);
		}
		boolean workOrderExists = bomDao.selectWorkOrderUsingMbomExists(bomId);
		boolean isBomAsComponentExists = bomDao.isReferredAsChildBom(bomId);
		if (inspectionOrderExists || workOrderExists || isBomAsComponentExists) {
			isBomReferenced = true;
		}
		return isBomReferenced;
	}

	/**
	 * Validate BomItems
	 *
	 * @param stopAtFirstError
	 * @param errorList
	 * @param allRefDesSet
	 * @param bomItermArray
	 * @param bomPartNo
	 * @param bomPartRev
	 * @param j
	 */
	protected void validateBomItems(boolean stopAtFirstError, List errorList, Set allRefDesSet, BomItem[] bomItermArray, String bomPartNo,
			String bomPartRev, int j) {
		String compPartNo = bomItermArray[j].getBomItemId().getPartId().getItemNumber();
		String compPartRev = bomItermArray[j].getBomItemId().getPartId().getItemRevision();
		// One Errors object per component collects the same-part check and the item validator
		// results, and is then handed to the effectivity step so they are reported together.
		Errors ie = new BindException(bomItermArray[j], "BomItem[partId=" + bomItermArray[j].getBomItemId().getPartId() + ",parentBomId="
				+ bomItermArray[j].getBomItemId().getParentBomId() + "]");
		String itemType = bomItermArray[j].getItemType();
		raiseErrorForCompPartItemTypeOtherThanPartTool(itemType);
		// This may already add ie to errorList; if the effectivity step later finds errors, the
		// same ie is added a second time.
		checkCompPartIsSameAsBuildPart(bomPartNo, compPartNo, bomPartRev, compPartRev, ie, errorList, stopAtFirstError);
		bomItemValidator.validate(bomItermArray[j], ie);
		BomItem bomItem = bomItermArray[j];
		validateEffectivityAndAddOrThrowErrorIfExist(stopAtFirstError, errorList, ie, bomItem);
		BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItermArray[j].getBomItemRefDes();
		// allRefDesSet is shared across calls, so it collects reference designators from every
		// item the caller passes through here.
		validateBomItemRefDesAndAddOrThrowErrorIfExist(stopAtFirstError, errorList, allRefDesSet, bomItemReferenceDesignatorArray);
		validateBomItemAlternates(bomItermArray, bomPartNo, j, compPartNo, compPartRev);
	}

	protected void validateBomItemRefDesAndAddOrThrowErrorIfExist(boolean stopAtFirstError, List errorList, Set allRefDesSet,
			BomItemReferenceDesignator[] bomItemReferenceDesignatorArray) {
		for (int h = 0; h < bomItemReferenceDesignatorArray.length; h++) {
			Errors rde = new BindException(bomItemReferenceDesignatorArray[h], "BomItemReferenceDesignator["
					+ bomItemReferenceDesignatorArray[h].getBomItemRefDesId() + "]");
			bomItemRefDesValidator.validate(bomItemReferenceDesignatorArray[h], rde);
			// Collect allRefDes
			allRefDesSet.add(bomItemReferenceDesignatorArray[h].getBomItemRefDesId().getRefDes());
			if (rde.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(rde);
				}
				errorList.add(rde);
			}
		}
	}

	protected void validateEffectivityAndAddOrThrowErrorIfExist(boolean stopAtFirstError, List errorList, Errors ie, BomItem bomItem) {
		try {
			checkMBomItemEffectivity(bomItem);
		} catch (Exception ex) {
			ie.rejectValue("", "", ex.getMessage());
		}
		if (ie.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(ie);
			}
			errorList.add(ie);
		}
	}

	/*
	 * Component parts must be of item type PART or TOOL
	 */
	protected void raiseErrorForCompPartItemTypeOtherThanPartTool(String itemType) {
		// The comparison ignores case, and a null item type fails both tests and raises the error.
		if (!StringUtils.equalsIgnoreCase(itemType, "PART") && !StringUtils.equalsIgnoreCase(itemType, "TOOL")) {
			message.raiseBISError("MFI_D8D125A2DF0944DB93C19C8356B8E25F");
		}
	}

	protected void validateBomItemAlternates(BomItem[] bomItermArray, String bomPartNo, int j, String compPartNo, String compPartRev) {
		// Each alternate is checked for field lengths first, then for a number and revision, then
		// that it is neither the build part nor the component itself (compared ignoring case), and
		// finally against the stored item.
		for (Iterator it = bomItermArray[j].getBomItemAlternates().iterator(); it.hasNext();) {
			/*
			 * Additional Validation for alternate component parts
			 * With same Stock UOM and standard part flag not set
			 */
			MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig) it.next();
			validateBomItemAlternateDataLengths(mfgBomCompAltXrefOrig);
			String compAltItemNo = mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemNumber();
			String compAltItemRev = mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemRevision();
			// A missing alternate number or revision is reported against the owning component's
			// number and revision.
			if (StringUtils.isEmpty(compAltItemNo) || StringUtils.isEmpty(compAltItemRev)) {
				message.raiseBISError("MFI_58C45ECE0CD6408B8345442B6A3D07B9", compPartNo, compPartRev);
			}
			if (compAltItemNo.equalsIgnoreCase(bomPartNo) || compAltItemNo.equalsIgnoreCase(compPartNo)) {
				message.raiseBISError("MFI_1E90062A06864C33849E125974147829", compAltItemNo);
			}
			ItemDescMasterAll existingAlternatePart = (ItemDescMasterAll) partApplicationDao
					.selectItemInfo(mfgBomCompAltXrefOrig.getAlternateItem().getItemID());
			// The stock UOM and standard-part checks apply only when the alternate already exists
			// as an item; a new alternate skips them.
			if (existingAlternatePart != null) {
				if (!SoluminaUtils.stringEquals(existingAlternatePart.getItemDetail().getStockUom(), mfgBomCompAltXrefOrig.getAlternateItem()
						.getItemDetail().getStockUom())) {
					message.raiseBISError("MFI_E5A0591CC14941C0B43BBE5C7630A27A", compPartNo, compPartRev, compAltItemNo, compAltItemRev);
				}
				if (existingAlternatePart.getStandardPartFlag()) {
					message.raiseBISError("MFI_584C140635F04572B643A7FE340AF93D", compAltItemNo, compAltItemRev);
				}
			}
		}
	}

	/**
	 * Field lengths are checked against the named columns; any violation throws at once, whatever
	 * the caller's stopAtFirstError setting.
	 */
	protected void validateBomItemAlternateDataLengths(MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig) {
		Errors errors = new BindException(mfgBomCompAltXrefOrig, "MfgBomCompAltXrfOrig[" + mfgBomCompAltXrefOrig.getId() + "]");
		List fields = new ArrayList<StringField>();
		fields.add(new StringField("unitType", "UNIT_TYPE", mfgBomCompAltXrefOrig.getUnitType()));
		fields.add(new StringField("effFrom", "EFF_FROM", mfgBomCompAltXrefOrig.getEffFrom()));
		fields.add(new StringField("effThru", "EFF_THRU", mfgBomCompAltXrefOrig.getEffThru()));
		fields.add(new StringField("ucfMbomCompAltVch1", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch1()));
		fields.add(new StringField("ucfMbomCompAltVch2", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2()));
		fields.add(new StringField("ucfMbomCompAltVch3", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch3()));
		fields.add(new StringField("ucfMbomCompAltVch4", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch4()));
		fields.add(new StringField("ucfMbomCompAltVch5", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch5()));
		fields.add(new StringField("ucfMbomCompAltVch6", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch6()));
		fields.add(new StringField("ucfMbomCompAltVch7", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch7()));
		fields.add(new StringField("ucfMbomCompAltVch8", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch8()));
		fields.add(new StringField("ucfMbomCompAltVch9", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch9()));
		fields.add(new StringField("ucfMbomCompAltVch10", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch10()));
		fields.add(new StringField("ucfMbomCompAltVch11", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch11()));
		fields.add(new StringField("ucfMbomCompAltVch12", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch12()));
		fields.add(new StringField("ucfMbomCompAltVch13", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch13()));
		fields.add(new StringField("ucfMbomCompAltVch14", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch14()));
		fields.add(new StringField("ucfMbomCompAltVch15", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch15()));
		fields.add(new StringField("ucfMbomCompAltVch2551", "UCF_MBOM_COMP_ALT_VCH255_1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2551()));
		fields.add(new StringField("ucfMbomCompAltVch2552", "UCF_MBOM_COMP_ALT_VCH255_2", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2552()));
		fields.add(new StringField("ucfMbomCompAltVch2553", "UCF_MBOM_COMP_ALT_VCH255_3", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2553()));
		fields.add(new StringField("ucfMbomCompAltVch40001", "UCF_MBOM_COMP_ALT_VCH4000_1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch40001()));
		fields.add(new StringField("ucfMbomCompAltVch40002", "UCF_MBOM_COMP_ALT_VCH4000_2", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch40002()));

		// The raw list is copied into a typed array because the validator takes StringField[].
		dataLengthValidator.validateLength((StringField[])fields.toArray(new StringField[fields.size()]), errors);
		if (errors.hasErrors()) {
			throw new ValidationException(errors);
		}
	}

	protected void validateBomSubassembly(Bom[] boms, boolean stopAtFirstError, List errorList, int i, Errors e) {
		/*
		 * Start - Validation for Subassembly
		 */
		if (!e.hasErrors() || !stopAtFirstError) {
			// A null or empty child array means there is nothing to validate.
			if (boms[i].getChildBoms() != null && boms[i].getChildBoms().length > 0) {
				Bom[] subassemblyBomArray = boms[i].getChildBoms();
				for (int k = 0; k < subassemblyBomArray.length; k++) {
					Bom subassemblyBom = subassemblyBomArray[k];
					Errors e2 = new BindException(subassemblyBom, "Bom[" + subassemblyBom.getBomId() + "]");
					bomValidator.validate(subassemblyBom, e2);
					if (e2.hasErrors()) {
						if (stopAtFirstError) {
							throw new ValidationException(e2);
						}
						errorList.add(e2);
					}
				}
			}
		}
		/*
		 * End - Validation for Subassembly
		 */
	}

	/*
	 * Validation for bomItem: the component part must differ from the parent part
	 */
	public void checkCompPartIsSameAsBuildPart(String bomPartNo, String compPartNo, String bomPartRev, String compPartRev, Errors ie, List errorList,
											   boolean stopAtFirstError) {
			// The comparison is on part number only, ignoring case and revision, so a different
			// revision of the build part is still rejected.
			if (bomPartNo.equalsIgnoreCase(compPartNo)) {
				ie.rejectValue("bomItemId.partId", "",
						" Component part " + compPartNo + " same as parent part");
				// This test always holds right after rejectValue; it decides only whether to throw
				// or to collect.
				if (ie.hasErrors()) {
					if (stopAtFirstError) {
						throw new ValidationException(ie);
					}
					errorList.add(ie);
				}
			}
	}

	/**
	 * Builds one ItemId per top-level BOM, per component and per subassembly, in that order, and
	 * looks them all up in a single call. Duplicates are not removed.
	 */
	public Item[] findMbomPart(Bom[] boms) {

		List partIdList = new ArrayList();
		ItemId partId = null;
		for (int i = 0; i < boms.length; i++) {
			partId = new ItemId(boms[i].getBomId().getPartId().getItemNumber(), boms[i].getBomId().getPartId().getItemRevision());
			partId.setStockUom(boms[i].getItemUom());
			partIdList.add(partId);
			BomItem[] bomItems = boms[i].getBomItems();
			// A BOM with no items only skips this loop; a null items array would fail at the
			// length check.
			if (bomItems.length > 0) {
				for (int j = 0; j < bomItems.length; j++) {
					partId = new ItemId(bomItems[j].getBomItemId().getPartId().getItemNumber(), bomItems[j].getBomItemId().getPartId().getItemRevision());
					partId.setStockUom(bomItems[j].getItemUom());
					partIdList.add(partId);
				}
			}
			// Add Subassembly parts
			Bom[] subassemblyBomArray = boms[i].getChildBoms();
			// Unlike getBomItems, getChildBoms is used here without a null check, so it must
			// return an array for every BOM.
			for (int k = 0; k < subassemblyBomArray.length; k++) {
				Bom subassemblyBom = subassemblyBomArray[k];
				partId = new ItemId(subassemblyBom.getBomId().getPartId().getItemNumber(), subassemblyBom.getBomId().getPartId().getItemRevision());
				partId.setStockUom(boms[i].getItemUom());
				partIdList.add(partId);
			}
		}
		return partApplication.findItems((ItemId[]) partIdList.toArray(new ItemId[partIdList.size()]));
	}

	/**
	 * Returns the fndBom.
	 *
	 * @return Returns the fndBom.
	 */
	public IBom getFndBom() {
		return fndBom;
	}

	/**
	 * Sets the fndBom.
	 *
	 * @param fndBom
	 *            sets a value to fndBom.
	 */
	public void setFndBom(IBom fndBom) {
		this.fndBom = fndBom;
	}

	/**
	 * Set Method for Property bomApplicationDao
	 *
	 * @param bomApplicationDao
	 */
	public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
		this.bomApplicationDao = bomApplicationDao;
	}

	/**
	 * Get Method for Property bomApplicationDao
	 *
	 * @return bomApplicationDao
	 */
	public BomApplicationDao getBomApplicationDao() {
		return bomApplicationDao;
	}

	/**
	 * Get Method for Property bomValidator
	 *
	 * @return bomValidator instance
	 */
	public BomValidator getBomValidator() {
		return bomValidator;
	}

	/**
	 * Set Method for Property bomValidator
	 *
	 * @param bomValidator
	 */
	public void setBomValidator(BomValidator bomValidator) {
		this.bomValidator = bomValidator;
	}

	/**
	 * Get Method for Property bomItemValidator
	 *
	 * @return bomItemValidator
	 */
	public BomItemValidator getBomItemValidator() {
		return bomItemValidator;
	}

	/**
	 * Set Method for Property bomItemValidator
	 *
	 * @param bomItemValidator
	 */
	public void setBomItemValidator(BomItemValidator bomItemValidator) {
		this.bomItemValidator = bomItemValidator;
	}

	/**
	 * Get Method for Property bomItemRefDesValidator
	 *
	 * @return bomItemRefDesValidator
	 */
	public BomItemRefDesValidator getBomItemRefDesValidator() {
		return bomItemRefDesValidator;
	}

	/**
	 * Set Method for Property bomItemRefDesValidator
	 *
	 * @param bomItemRefDesValidator
	 */
	public void setBomItemRefDesValidator(BomItemRefDesValidator bomItemRefDesValidator) {
		this.bomItemRefDesValidator = bomItemRefDesValidator;
	}

	/**
	 * Set Method for Property applicationMessageSource
	 *
	 * @param applicationMessageSource
	 */
	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;
	}

	/**
	 * Get Method for Property fndQueue
	 *
	 * @return the fndQueue
	 */
	public IQueue getFndQueue() {
		return fndQueue;
	}

	/**
	 * Set Method for Property fndQueue
	 *
	 * @param fndQueue
	 *            the fndQueue to set
	 */
	public void setFndQueue(IQueue fndQueue) {
		this.fndQueue = fndQueue;
	}

	/**
	 * Get Method for Property fndBomDao
	 *
	 * @return the fndBomDao
	 */
	public IBomDao getFndBomDao() {
		return fndBomDao;
	}

	/**
	 * Set Method for Property fndBomDao
	 *
	 * @param fndBomDao
	 *            the fndBomDao to set
	 */
	public void setFndBomDao(IBomDao fndBomDao) {
		this.fndBomDao = fndBomDao;
	}


	/**
	 * Set Method for Property bomToBomCompareDao
	 *
	 * @param bomToBomCompareDao
	 *            the bomToBomCompareDao to set
	 */
	public void setBomToBomCompareDao(IBomToBomCompareDao bomToBomCompareDao) {
		this.bomToBomCompareDao = bomToBomCompareDao;
	}

	/**
	 * Set Method for Property bomEff
	 *
	 * @param bomEff
	 *            the bomEff to set
	 */
	public void setBomEff(IBomLevelEffectivity bomEff) {
		this.bomEff = bomEff;
	}

	/**
	 * Get partApplication
	 *
	 * @return partApplication
	 */
	public ItemApplication getPartApplication() {
		return partApplication;
	}

	/**
	 * Set Method for Property partApplication
	 *
	 * @param partApplication
	 */
	public void setPartApplication(ItemApplication partApplication) {
		this.partApplication = partApplication;
	}


}
