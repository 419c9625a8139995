package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomApplicationImpl implements BomApplication {

	/**
	 * Pattern used both for revision dates in error messages and for the effectivity strings
	 * written back to BOM items.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	protected BomApplicationDao bomApplicationDao;
	protected IBom fndBom;
	protected IBomDao fndBomDao;
	private ItemApplicationDao partApplicationDao;
	protected DataFieldMaxValueIncrementer soluminaSequence = null;

	private IMessage message = null;
	private IPlanDao planDao = null;
	private IQueue queue = null;
	private ITask task = null;

	private DAO dao = null;
	private ITaskDao taskDao = null;
	private IAutoNumberGenerator bomNumberGenerator = null;
	private IOrderDao orderDao = null;
	private IDocumentTypeDao documentTypeDao = null;
	private MultimediaObjectApplication multimediaObjectApplication = null;
	private IReleasePackageDao releasePackageDao = null;

	@Reference
	private IOperationDataCollection operationDataCollection = null;

	@Reference
	private IDataCollection dataCollection = null;

	/**
	 * @return the soluminaSequence
	 */
	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	/**
	 * @param soluminaSequence
	 *            the soluminaSequence to set
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Looks up the Manufacturing BOM header for the given BOM id and copies
	 * its details into the id; raises an error when no header is found. The
	 * plan's BOM flags are then set from the BOM status.
	 * 
	 * @param bomId
	 *            The Manufacturing Bom Object
	 * @param plan
	 *            The Plan Object
	 * 
	 */
	@Override
	public void checkExistanceAndCreateMBomHeader(BomId bomId, Plan plan) {
		BomImpl bom = new BomImpl(bomId);
		MfgBomRev mfgBomRev = null;
		String bomStatus = "";

		updateExternalPlmNoFromBom(bomId, bom);
		updateBomProgramFromBomId(bomId, bom);
		// The incoming mfgBomRev is null, so the result stays null when no header matches the
		// revision, the revision date or both.
		mfgBomRev = getMfgBomRev(bomId, mfgBomRev);

		if (null == mfgBomRev) {
			// A null revision date appears as an empty string in the error message.
			String mbomRevDate = bomId.getMbomRevDate() == null ? "" : formatter.format(bomId.getMbomRevDate());
			message.raiseBISError("MFI_C449B6412E734B94A228F9D2563DC9EC", bomId.getPartId().getItemNumber(),
					bomId.getPartId().getItemRevision(),
					StringUtils.isNotEmpty(bomId.getMfgBomChg()) ? bomId.getMfgBomChg() : "", mbomRevDate);
		} else {
			updateExistingMBomHeader(bomId, mfgBomRev);
			plan.setErpBomFlag("Y");
			bomStatus = mfgBomRev.getMfgBomStatus();
		}
		// When no header is found, bomStatus stays empty, so the plan is treated as not COMPLETE.
		setPlanInformationBasedOnBomStatus(plan, bomStatus);
	}

	/**
	 * Both the part number and the revision on the found header must match the requested part;
	 * otherwise an error is raised before the id is overwritten.
	 */
	protected void updateExistingMBomHeader(BomId bomId, MfgBomRev mfgBomRev) {
		if (!SoluminaUtils.stringEquals(mfgBomRev.getItemDescMasterAll().getPartNo(), bomId.getPartId().getItemNumber())
				|| !SoluminaUtils.stringEquals(mfgBomRev.getItemDescMasterAll().getPartChg(),
						bomId.getPartId().getItemRevision())) {
			message.raiseBISError("MFI_6FC67BD1C80A4E818DDDC4B828B32DE6",
					bomId.getBomNo(), // bomNo
					bomId.getPartId().getItemNumber(), // Item
					bomId.getPartId().getItemRevision(), // Revision
					bomId.getMfgBomChg()); // ManufBomChg
		}

		updateBomIdFromMfgBomRev(bomId, mfgBomRev);
	}

	protected void setPlanInformationBasedOnBomStatus(Plan plan, String bomStatus) {
		// Any status other than COMPLETE, including empty, clears the explicit BOM link. CANCEL
		// also marks the plan to remove its BOM reference.
		if (!StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
			plan.setExplicitBomLinkFlag("N");
			if ("CANCEL".equalsIgnoreCase(bomStatus))
				plan.setUserField("REMOVE_BOM_REFERENCE", "Y");
		}
	}

	protected void updateBomIdFromMfgBomRev(BomId bomId, MfgBomRev mfgBomRev) {
		bomId.setBomId(mfgBomRev.getBomId());
		bomId.setBomNo(mfgBomRev.getBomNo());
		bomId.setMbomRevDate(mfgBomRev.getMbomRevDate());
		bomId.setMfgBomChg(mfgBomRev.getMfgBomChg());
	}

	protected MfgBomRev getMfgBomRev(BomId bomId, MfgBomRev mfgBomRev) {
		MfgBomRev[] bomRevs = bomApplicationDao.selectMBomByBomRevOrBomRevDateOrBoth(bomId);

		/*
		 * If no BOMs are selected for the given bom rev and bom rev date,
		 * search again without the work location, then restore it.
		 */
		if (bomRevs.length == 0 && StringUtils.isNotEmpty(bomId.getWorkLoc())) {
			// The work location is cleared only for the second query and then put back, because
			// bomId belongs to the caller. Removing the restore would leave the caller's id
			// without its location.
			String bomLocation = bomId.getWorkLoc();
			bomId.setWorkLoc(null);
			bomRevs = bomApplicationDao.selectMBomByBomRevOrBomRevDateOrBoth(bomId);
			bomId.setWorkLoc(bomLocation);
		}

		// More than one matching header raises an error instead of picking one. When nothing
		// matches, the value that was passed in is returned, which is null from
		// checkExistanceAndCreateMBomHeader.
		if (bomRevs.length > 1) {
			String mbomRevDate = bomId.getMbomRevDate() == null ? "" : formatter.format(bomId.getMbomRevDate());
			message.raiseBISError("MFI_8D41CC28480D48F2958C2C6B70582669",
					bomId.getPartId().getItemNumber(), // Item
					bomId.getPartId().getItemRevision(), // Revision
					bomId.getMfgBomChg(), // MFG BOM CHG
					mbomRevDate);
		} else if (bomRevs.length == 1) {
			mfgBomRev = bomRevs[0];
		}
		return mfgBomRev;
	}

	protected void updateBomProgramFromBomId(BomId bomId, BomImpl bom) {
		if (StringUtils.isNotEmpty(bomId.getProgram())) {
			bom.changeProgram(bomId.getProgram().toString());
		}
	}

	private void updateExternalPlmNoFromBom(BomId bomId, BomImpl bom) {
		// With no BOM number, one is generated from BOM_NO_GEN. The external PLM number is then
		// part number plus revision, for example "A100" + "B" gives "A100B". Otherwise it is BOM
		// number plus manufacturing change.
		if (StringUtils.isEmpty(bomId.getBomNo())) {
			String bomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
			bomId.setBomNo(bomNumber);

			bom.changeExternalPlmNo(
					bom.getBomId().getPartId().getItemNumber() + bom.getBomId().getPartId().getItemRevision());
		} else {
			bom.changeExternalPlmNo(bom.getBomId().getBomNo() + bom.getBomId().getMfgBomChg());
		}
	}

	/*
	 * Checks that all BOM effectivities that have a type share the same
	 * effectivity type.
	 */
	private void checkMBomRevEffectivities(BomEff[] effs) throws Exception {

		String effType = null;
		List sortedEffs = new ArrayList();

		for (int i = 0; i < effs.length; i++) {
			BomEff eff = effs[i];

			// if there is not effectivity, ignore.
			if (eff.getBomEffType() == null || eff.getBomEffType().isEmpty())
				continue;

			// The first effectivity that has a type fixes the type; every later typed effectivity
			// must equal it. Untyped entries are skipped.
			if (effType == null)
				effType = eff.getBomEffType();

			if (!effType.equals(eff.getBomEffType())) {
				message.raiseBISError("MFI_94B6F3D09982410CA3B68358300B1CF9");
			}
			sortedEffs.add(eff);
		}
	}

	private void checkMBomItemEffectivity(BomItem bomItem) throws Exception {
		String effType = bomItem.getUnitType();
		String effFrom = bomItem.getEffFrom();
		String effThru = bomItem.getEffThru();

		Date effFromDate = bomItem.getEffFromDate();
		Date effThruDate = bomItem.getEffThruDate();

		// if from is empty, it is not valid, ignore.
		if (effType == null || effType.isEmpty() || effFrom == null || effFrom.isEmpty())
			return;

		if (effType.equals("DATE")) {
			Date tempEffThruDate = null;

			// An empty thru date is treated as open-ended.
			if (effThruDate == null) {
				// A missing thru date is compared as SoluminaConstants.MAXIMUM_DATE, so only the
				// from date can fail.
				tempEffThruDate = SoluminaConstants.MAXIMUM_DATE;
			}
			else
				tempEffThruDate = effThruDate;

			if (effFromDate.after(tempEffThruDate)) {
				message.raiseBISError("MFI_F867640D8A644F1FB3735F61F3683412");
			}

			else if (effFromDate.equals(tempEffThruDate)) {
				// Move the thru date to the end of the day.
				Date newThruDate = effThruDate == null ? new Date() : effThruDate;
				newThruDate.setHours(23);
				newThruDate.setMinutes(59);
				newThruDate.setSeconds(59);

				bomItem.changeEffThruDate(newThruDate);
				bomItem.changeEffThru(formatter.format(newThruDate));
				bomItem.changeEffFrom(formatter.format(effFromDate));
			}
		} else if (NumberUtils.isNumber(effFrom) && NumberUtils.isNumber(effThru)) {
			Integer effFromInt = NumberUtils.toInt(effFrom);
			Integer effThruInt = NumberUtils.toInt(effThru);

			if (effFromInt > effThruInt) {
				message.raiseBISError("MFI_BD46BB23D861402084A895D240AF1F6A",
						effFromInt.toString(), effThruInt.toString());
			}
		} else {
			String tempEffFrom = StringUtils.defaultIfEmpty(effFrom, "x");
			String tempEffThru = StringUtils.defaultIfEmpty(effThru, "x");

			// Left pad to the 40 character field width before comparing.
			tempEffFrom = StringUtils.leftPad(tempEffFrom, 40, " ");

			if (effThru != null && !effThru.isEmpty()) {
				tempEffThru = StringUtils.leftPad(tempEffThru, 40, " ");
			}

			if (tempEffFrom.compareTo(tempEffThru) > 0) {
				message.raiseBISError("MFI_BD46BB23D861402084A895D240AF1F6A",
						effFrom, effThru);
			}
		}
	}

	/**
	 * This method checks whether the new and the old effectivity date ranges
	 * overlap.
	 * 
	 * @param newEffectivityFromDate
	 *            The new effective from date
	 * @param oldEffectivityFromDate
	 *            The old effective from date
	 * @param oldEffectivityThruDate
	 *            The old effective thru date
	 * @param newEffectivityThruDate
	 *            The new effective thru date
	 * 
	 * @return true if the ranges overlap
	 */
	private boolean selectBetweenDate(Date newEffectivityFromDate, Date oldEffectivityFromDate,
			Date oldEffectivityThruDate, Date newEffectivityThruDate) {

		// Bounds are inclusive: ranges that only touch at an endpoint count as overlapping. Old
		// 1..5 and new 5..8 overlap through the equals checks.
		long newEffectivityFrom = newEffectivityFromDate.getTime();
		long oldEffectivityFrom = oldEffectivityFromDate.getTime();
		long oldEffectivityThru = oldEffectivityThruDate.getTime();
		long newEffectivityThru = newEffectivityThruDate.getTime();

		// The three branches cover new-from inside old, new-thru inside old, and old-from inside
		// new. Together they detect any overlap, including new enclosing old.
		if ((newEffectivityFrom > oldEffectivityFrom && newEffectivityFrom < oldEffectivityThru)
				|| newEffectivityFromDate.equals(oldEffectivityFromDate)
				|| newEffectivityFromDate.equals(oldEffectivityThruDate)) {
			return true;
		} else if ((newEffectivityThru > oldEffectivityFrom && newEffectivityThru < oldEffectivityThru)
				|| newEffectivityThruDate.equals(oldEffectivityFromDate)
				|| newEffectivityThruDate.equals(oldEffectivityThruDate)) {
			return true;
		} else if ((oldEffectivityFrom > newEffectivityFrom && oldEffectivityFrom < newEffectivityThru)
				|| oldEffectivityFromDate.equals(newEffectivityFromDate)
				|| oldEffectivityFromDate.equals(newEffectivityThruDate)) {
			return true;
		}
		return false;

	}

	/**
	 * This method checks whether the new and the old non-date effectivity
	 * ranges overlap. An empty thru value means the range is open-ended.
	 * 
	 * @param newEffFrom
	 *            The new effective from value
	 * @param newEffThru
	 *            The new effective thru value
	 * @param oldEffFrom
	 *            The old effective from value
	 * @param oldEffThru
	 *            The old effective thru value
	 * 
	 * @return true if the ranges overlap
	 */
	private boolean selectBetweenNonDate(String newEffFrom, String newEffThru, String oldEffFrom, String oldEffThru) {
		// Values are compared as plain strings, so "10" sorts before "9". Callers need values of
		// comparable form.
		if (StringUtils.isNotEmpty(newEffThru) && StringUtils.isNotEmpty(oldEffThru)) {
			if ((newEffFrom.compareTo(oldEffFrom) >= 0) && (newEffFrom.compareTo(oldEffThru) <= 0)) {
				return true;
			} else if ((newEffThru.compareTo(oldEffFrom) >= 0) && (newEffThru.compareTo(oldEffThru) <= 0)) {
				return true;
			} else if ((oldEffFrom.compareTo(newEffFrom) >= 0) && (oldEffFrom.compareTo(newEffThru) <= 0)) {
				return true;
			}
		} else if (StringUtils.isEmpty(newEffThru) && StringUtils.isEmpty(oldEffThru)) {
			// Two open-ended ranges always overlap. With one open end, overlap holds when that
			// range starts at or before the other's thru.
			return true;
		} else if (StringUtils.isEmpty(newEffThru) && newEffFrom.compareTo(oldEffThru) <= 0) {
			return true;
		} else if (StringUtils.isEmpty(oldEffThru) && oldEffFrom.compareTo(newEffThru) <= 0) {
			return true;
		}
		return false;
	}

	private void checkBomPhantomSettings(Bom bom) {

		String bomNo = bom.getBomId().getBomNo();
		String mfgBomChg = bom.getBomId().getMfgBomChg();
		String bomType = bom.getBomType();
		// A missing phantom kit flag on this BOM counts as "N".
		String localPhantomKitFlag = bom.getPhantomKitFlag() != null ? bom.getPhantomKitFlag().toString() : "N";
		List phantomList = bomApplicationDao.getPhantomKitFlagForOtherRevision(bomNo);

		String phantomKitFlag = "N";

		// Only the first row returned for the BOM number is consulted, and only "Y" (any case)
		// counts as set. Nothing is checked when there are no rows.
		if (phantomList != null && phantomList.size() > 0) {
			Map map = (Map) phantomList.get(0);
			if ("Y".equalsIgnoreCase((String) map.get("PHANTOM_KIT_FLAG"))) {
				phantomKitFlag = "Y";
			}
			// The flag may differ from the stored revisions only when the BOM is not referenced,
			// per fndBom.isBomReferenced.
			if (!StringUtils.equalsIgnoreCase(localPhantomKitFlag, phantomKitFlag)) {
				if (fndBom.isBomReferenced(bomNo, bom.getItemId(), mfgBomChg, bomType, bom.getBomId().getBomId(),
						true)) {
					message.raiseBISError("MFI_4E49B1F54DBA4E7E8A0C21BCC04188BD");
				}
				// Beyond that, a change is rejected whenever other revisions exist, unless this
				// BOM is the single stored revision.
				if (fndBomDao.selectMBomRevisionCount(bomNo, bomType) != 1 || !bom.existsInDataBase()) {
					if (fndBomDao.selectMBomRevisionCount(bomNo, bomType) > 0) {
						message.raiseBISError("MFI_4EB94A5A134E40E3AEB42BEA66A4DE5C");
					}
				}
			}
		}
	}

	
	/**
	 * This method is used to save the Mbom related documents.
	 * 
	 * @param  bom
	 */
	
	private void saveBomRelatedDocuments(Bom bom) {
		List bomRelatedDocumentsList = bom.getBomRelatedDocuments();
		MultimediaObject mo = null;

		Iterator bomRelatedDocumentsIterator = bomRelatedDocumentsList.iterator();
		while (bomRelatedDocumentsIterator.hasNext()) {
			mo = (MultimediaObject) bomRelatedDocumentsIterator.next();
			multimediaObjectApplication.saveMMObject(mo, bom);
		}
	}


	/**
	 * This method removes the document links and configurations and the
	 * original multimedia objects of an existing Manufacturing bom.
	 * 
	 * @param bom
	 *           
	 */

	public void validateAndRemoveBomRelatedDocuments(Bom bom) {
		String attachedObjectTd = null;

		// Only a BOM that has an id and is already stored has documents to remove.
		if (StringUtils.isNotEmpty(bom.getBomId().getBomId()) && bom.existsInDataBase()) {

			List attachedDocumentsList = bomApplicationDao.getBomAttachedDocumentsList(bom.getBomId().getBomId());
			Iterator attachedDocumentsItr = attachedDocumentsList.iterator();

			while (attachedDocumentsItr.hasNext()) {
				Map map = (Map) attachedDocumentsItr.next();
				attachedObjectTd = (String) map.get("OBJECT_ID");

				// The document configuration for each attached object is deleted before its link.
				fndBomDao.deleteDocumentConfig(bom.getBomId().getBomId(), attachedObjectTd, null);
				fndBomDao.deleteBOMDocLink(bom.getBomId().getBomId(), attachedObjectTd, null);

			}
			// After the links, the stored original multimedia objects of the BOM are deleted one
			// by one.
			MfgBomMmObjectOrig[] mfgboMmObjectOrigs = bomApplicationDao.selectMBomMmObjectOrig(bom);
			for (int i = 0; i < mfgboMmObjectOrigs.length; i++) {
				dao.delete(mfgboMmObjectOrigs[i]);
			}
		}
	}

	/**
	 * This method will do conversion of Plm Bom Type and Bom Sub Type To Solumna Bom Type and Bom Sub Type.
	 * 
	 * @param  bomId
	 */
	
	public void transformationOfPlmBomTypeSubtypeToSolumnaBomTypeSubType(BomId bomId) {

		String soluminaBomType = null;
		String soluminaBomSubType = null;
		Map solBomTypeMap = null;

		List solBomTypeList = bomApplicationDao.validatePlmBomTypeSubTypewithSoluminaBomTypeSubType(bomId);
		// More than one Solumina mapping for the PLM type and subtype raises an error. No mapping
		// raises a different one.
		if (solBomTypeList.size() > 1) {
			message.raiseBISError("MFI_01227D60B4404D98AA67D56512931365",
					bomId.getBomType(), bomId.getBomSubtype());
		}
		Iterator solBomTypeItr = solBomTypeList.iterator();
		if (solBomTypeItr.hasNext()) {
			solBomTypeMap = (Map) solBomTypeItr.next();
		}
		if (null != solBomTypeMap) {
			soluminaBomType = (String) solBomTypeMap.get("SOLUMINA_BOM_TYPE");

			soluminaBomSubType = (String) solBomTypeMap.get("SOLUMINA_BOM_SUBTYPE");

			// The PLM type and subtype on bomId are replaced by the Solumina values, so the id
			// holds Solumina codes from here on.
			bomId.setBomType(soluminaBomType);
			bomId.setBomSubtype(soluminaBomSubType);
		} else {
			message.raiseBISError("MFI_F8C018FC39B44DF8BBA4E7DB4C394CF9",
					bomId.getBomType(), bomId.getBomSubtype());
		}
	}

	/**
	 * This method is used to create UOM(unit of measures) if it is not available in Solumina.
	 * 
	 * @param  uom,integerFlag
	 * @return UomDef
	 */
	@Override
	public UomDef checkExistanceAndCreateUom(String uom, Boolean integerFlag) {
		// A new UOM is inserted only when findUom returns none; an existing one is returned
		// unchanged.
		UomDef uomDef = partApplicationDao.findUom(uom);
		if (uomDef == null) {
			uomDef = bomApplicationDao.insertNewUom(uom, integerFlag);
		}
		return uomDef;
	}

	/**
	 * This method set the solumna phatom kit true or false value.
	 * 
	 *@param  bomItem,phantomKitFlag      
	 */
	
	public void setPhantomKitFlagValue(BomItem bomItem, String phantomKitFlag) {
		// Empty maps to false; any value other than "Y" (any case) also maps to false.
		if (StringUtils.isEmpty(phantomKitFlag)) {
			bomItem.setPhantomKitFlag(Boolean.FALSE);
		} else {
			bomItem.setPhantomKitFlag(StringUtils.equalsIgnoreCase(phantomKitFlag, "Y") ? Boolean.TRUE : Boolean.FALSE);
		}
	}

	/**
	 * This method gets the saved manufacturing bom for the given bom id.
	 * 
	 * @param  bomId    
	 * @return Bom
	 */
	
	public Bom getBomObjectByBomId(String bomId) {
		MfgBomRev mfgBomRev = bomApplicationDao.selectMBomRevision(bomId);
		// A BomImpl is always returned, even when no revision is found, in which case it carries
		// no revision data.
		BomImpl bom = new BomImpl();
		if (mfgBomRev != null) {
			// The returned value is not used; only the call itself has effect here.
			mfgBomRev.getMfgBomMmObjects();
			bom.setMfgBomRev(mfgBomRev);
			bom.setBomId(mfgBomRev.getBomID());
			bom.getBomId().setBomNo(mfgBomRev.getBomNo());
		}
		return bom;
	}  

	/**
	 * This method saves the Bom Component Part Configuration Objects.
	 * 
	 * @param bomItem
	 * 
	 */
	
	protected void saveMbomItemConfigurations(BomItem bomItem) throws SoluminaApplicationException {

		Set<MfgBomCompConfig> mfgBomCompConfigList = bomItem.getBomItemConfigurations();
		for (MfgBomCompConfig bomItemConfiguration : mfgBomCompConfigList) {
			// The action code is read from the item, not the configuration, so every configuration
			// of the item gets the same action. Both "Add" and "Replace" insert the configuration.
			String configurationActionCode = (String) bomItem.getUserField("ACTION_CODE");
			if (StringUtils.isNotEmpty(configurationActionCode)) {
				if (StringUtils.equalsIgnoreCase(configurationActionCode, "Add")
						|| StringUtils.equalsIgnoreCase(configurationActionCode, "Replace")) {
					bomApplicationDao.insertBomComponentPartConfiguration(bomItem, bomItemConfiguration);
				} else if (StringUtils.equalsIgnoreCase(configurationActionCode, "Delete")) {

				}
			}
		}

	}

	/**
	 * This method saves the Bom Component Tool Configuration Objects.
	 * 
	 * @param bomItem
	 * 
	 */
	
	protected void saveMbomToolConfigurations(BomItem bomItem) throws SoluminaApplicationException {

		Set<MfgBomToolConfig> mfgBomToolConfigList = bomItem.getBomToolConfigurations();
		for (MfgBomToolConfig bomToolConfiguration : mfgBomToolConfigList) {
			// As with part configurations, the item's action code applies to every tool
			// configuration. "Add" and "Replace" both insert.
			String configurationActionCode = (String) bomItem.getUserField("ACTION_CODE");
			if (StringUtils.isNotEmpty(configurationActionCode)) {
				if (StringUtils.equalsIgnoreCase(configurationActionCode, "Add")
						|| StringUtils.equalsIgnoreCase(configurationActionCode, "Replace")) {
					bomApplicationDao.insertBomComponentToolConfiguration(bomItem, bomToolConfiguration);
				} else if (configurationActionCode.equalsIgnoreCase("Delete")) {

				}
			}
		}
	}

	
	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setBomNumberGenerator(IAutoNumberGenerator bomNumberGenerator) {
		this.bomNumberGenerator = bomNumberGenerator;
	}

	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}
}
