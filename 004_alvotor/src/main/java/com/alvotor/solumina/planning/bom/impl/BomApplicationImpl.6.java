package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrp;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrpId;
import com.alvotor.solumina.sfwid.application.IDataCollection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class BomApplicationImpl implements BomApplication {

	protected BomApplicationDao bomApplicationDao;
	
	protected IBom fndBom;
	
	protected IBomDao fndBomDao;
	
	protected DataFieldMaxValueIncrementer soluminaSequence = null;
	
	@Reference private IOperationDataCollection operationDataCollection = null;
	@Reference private IDataCollection dataCollection = null;
	
	@Reference private IGlobalConfiguration globalConfiguration = null;
	
	private ItemApplicationDao partApplicationDao;

	protected Log logger = LogFactory.getLog(BomApplicationImpl.class);

	protected void checkAndCancelPriorBOM(Bom bom, MfgBomRevOrig mfgBomRev) {
		
		// The new BOM id is drawn from the sequence before anything else and pushed into the Bom
		// at once. Every later lookup and insert keyed on the Bom id then sees the new value.
		mfgBomRev.setBomId(soluminaSequence.nextStringValue());
		propagateBomId(bom, mfgBomRev.getBomId());
		
		//Mapped Attributes Of PRIOR Mfg Bom Revision
		String createdFromBomId = null;
		String latestCreatedFromBomId = null;
		String createdFromBomStatus = null;
		String latestCreatedFromStatus = null;
		Date createdFromMbomRevDate = null;
		Date latestCreatedFromMbomRevDate = null;
		Date mbomRevDate = bom.getMbomRevDate();
		String createdFromItemId = null;
		String latestCreatedFromItemId = null;
		String createdFromBomType = null;
		String latestCreatedFromBomType = null;
		String createdFromBomSubype = null;
		String latestCreatedFromBomSubype = null;
		String createdFromLocationId = null;
		String latestCreatedFromLocationId = null;
		String createdFromProgram = null;
		String latestCreatedFromProgram = null;
		
		// Looks up an existing revision for the same Bom, using the global location link setting.
		// If nothing is found, the method only assigns the new id and records no created-from
		// link.
		MfgBomRev mfgBomRev1 = bomApplicationDao.selectMBomRevision(bom.getBomId(), globalConfiguration.getLocationMBomLinkParamValue());
		if (mfgBomRev1 != null) {
			
			//Get Prior Bom Id Buildpart attributes.
			createdFromBomId = mfgBomRev1.getBomId();
			createdFromBomStatus = mfgBomRev1.getMfgBomStatus();
			createdFromMbomRevDate = mfgBomRev1.getMbomRevDate();
			createdFromItemId = mfgBomRev1.getItemId();
			createdFromBomType = mfgBomRev1.getBomType();
			createdFromBomSubype = mfgBomRev1.getBomSubtype();
			createdFromLocationId = (mfgBomRev1.getWorkLocDef() != null) ?
				mfgBomRev1.getWorkLocDef().getLocationId() : null;
			createdFromProgram = (mfgBomRev1.getProgramDef() != null) ?
				mfgBomRev1.getProgramDef().getProgram() : null;
			
			//Get Latest Bom Id Buildpart attributes.
			Map<String, Object> latestBomRevInfo = null;
			try {
				latestBomRevInfo = fndBomDao.selectLatestBomRevInfo(mfgBomRev1.getBomId());
				latestCreatedFromBomId =  (String)latestBomRevInfo.get("BOM_ID");
				latestCreatedFromStatus = (String)latestBomRevInfo.get("MFG_BOM_STATUS");
				latestCreatedFromMbomRevDate = (Date)latestBomRevInfo.get("MBOM_REV_DATE");
				latestCreatedFromItemId = (String)latestBomRevInfo.get("ITEM_ID");
				latestCreatedFromBomType = (String)latestBomRevInfo.get("BOM_TYPE");
				latestCreatedFromBomSubype = (String)latestBomRevInfo.get("BOM_SUBTYPE");
				latestCreatedFromLocationId = (String)latestBomRevInfo.get("LOCATION_ID");
				latestCreatedFromProgram = (String)latestBomRevInfo.get("PROGRAM");
		
			} catch (EmptyResultDataAccessException ex) {
				logger.error("Error message", ex);
			}
			
			//If no latest revision info was found,
			//then assign PRIOR BOM details in to LATEST BOM variables.
			if (latestBomRevInfo == null) {
				latestCreatedFromBomId = createdFromBomId;
				latestCreatedFromStatus = createdFromBomStatus;
				latestCreatedFromMbomRevDate = createdFromMbomRevDate;
				latestCreatedFromItemId = createdFromItemId;
				latestCreatedFromBomType = createdFromBomType;
				latestCreatedFromBomSubype = createdFromBomSubype;
				latestCreatedFromLocationId = createdFromLocationId;
				latestCreatedFromProgram = createdFromProgram;
			}
			
			//Compare MBOM Revision Date of Input Bom with Latest Bom.
			if (mbomRevDate.compareTo(latestCreatedFromMbomRevDate) <= 0) {
				message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
			}

			//Cancel operations are applicable only when previous BOM
			//revision having a status other than Complete or CANCEL
			if (!StringUtils.equalsIgnoreCase(latestCreatedFromStatus,"Complete")
					&& !StringUtils.equalsIgnoreCase(latestCreatedFromStatus,"CANCEL")) {

				// Only the latest revision in the chain is cancelled, not the revision that was
				// looked up first. The new BOM's item id goes in so the cancellation can refer to
				// the replacing item.
				fndBom.cancelPriorBOM(latestCreatedFromBomId,
							latestCreatedFromItemId,
							latestCreatedFromBomType,
							latestCreatedFromBomSubype,
							latestCreatedFromLocationId,
							bom.getItemId(),
							latestCreatedFromProgram);
			}
			

			// The created-from link always points at the latest revision, even when the prior
			// revision was found first. The same id is copied into the Bom and used for the
			// build-item upgrade.
			mfgBomRev.setCreatedFromBomId(latestCreatedFromBomId);
			bom.changeCreatedFromBomId(mfgBomRev.getCreatedFromBomId());			
			fndBom.updateAllPlanBuildItemForBOMUpgrade(null, bom.getItemId(), latestCreatedFromBomId, latestCreatedFromItemId);
		}
	
	}

	/**
	 * Joins the non-empty group strings with commas, for example "A", "" and "B" become "A,B".
	 * Returns null when the array is empty or every entry is empty, and never returns an empty
	 * string.
	 */
	public String getBomSecurityGroupString(BomSecurityGroup[] bomSecurityGroups){
		String partSecurityGroup = null;
		for (int i = 0; i < bomSecurityGroups.length; i++) {
			if (!StringUtils.isEmpty(bomSecurityGroups[i].getSecurityGroupString())) {
				if (partSecurityGroup == null)
					partSecurityGroup = bomSecurityGroups[i].getSecurityGroupString();
				else
					partSecurityGroup = partSecurityGroup + "," + bomSecurityGroups[i].getSecurityGroupString();
			}
		}
		return partSecurityGroup;
	}
	
	protected void insertMBomLines(Bom bom) throws SoluminaApplicationException {
		BomLine[] lines = bom.getBomLines();
		for (int i = 0; i < lines.length; i++) {
			bomApplicationDao.saveMBomLine(lines[i]);
		}
	}
	
	protected void insertMBomSecurityGroups(Bom bom) throws SoluminaApplicationException {
		String bomSecurityGroups = loadBuildPartSecurityGroups(bom);
		// Existing group rows for this Bom id are cleared before the current groups are saved, so
		// a resave does not leave duplicates.
		bomApplicationDao.deleteAllMBomSecurityGroupsForBomId(bom.getBomId().getBomId());
		
		BomSecurityGroup[] securityGroups = bom.getBomSecurityGroups();
		String partSecurityGroup = getBomSecurityGroupString(securityGroups);
		
		for (int i = 0; i < securityGroups.length; i++) {
			bomApplicationDao.saveMBomSecurityGroup(securityGroups[i]);
		}
		
		// When the part has no security groups, the comma-joined groups already on the Bom are
		// written instead.
		if (bomSecurityGroups == null){
			 bomApplicationDao.updateMBomSecurityGroups(bom, partSecurityGroup);
			 bomApplicationDao.updateMBomSecurityGroupsOrig(bom,partSecurityGroup);
		}
		else {
			 bomApplicationDao.updateMBomSecurityGroups(bom, bomSecurityGroups);
			 bomApplicationDao.updateMBomSecurityGroupsOrig(bom, bomSecurityGroups);
		}		
	}

	protected String loadBuildPartSecurityGroups(Bom bom) {
		String partSecurityGroups = bomApplicationDao.selectPartSecurityGroup(bom.getBomId().getPartId());
		// The group list is rebuilt from the part only when it differs from the Bom's
		// SECURITY_GROUPS field. When they match, the groups already on the Bom are kept.
		if (!SoluminaUtils.stringEquals((String)bom.getUserField("SECURITY_GROUPS"), partSecurityGroups)) {
			MfgBomRevSecGrp bomSecurityGroup;
			bom.changeBomSecurityGroups(new ArrayList<BomSecurityGroup>());
			// A null or empty part value splits to nothing, which leaves the Bom with an empty
			// group list.
			String[] securityGroup = StringUtils.split(partSecurityGroups,",");
			if (securityGroup != null && securityGroup.length >= 1) {
				for (int i = 0; i < securityGroup.length; i++) {
					bomSecurityGroup = new MfgBomRevSecGrp();
					MfgBomRevSecGrpId id = new MfgBomRevSecGrpId(bom.getBomId().getBomId(), securityGroup[i]);
					bomSecurityGroup.setId(id);
					
					bomSecurityGroup.changeBomId(bom.getBomId().getBomId());
					
					bom.addBomSecurityGroupToBom(bomSecurityGroup);
				}
			}
		}	
		return partSecurityGroups;
	}
	
	protected void insertMBomItems(Bom bom) throws SoluminaApplicationException {
		// All Delete rows are processed in a first pass before any Add, Change or Replace. This
		// keeps a delete from removing a row that was written earlier in the same call.
		BomItem[] itemDeleteIterArray = bom.getBomItems();
		for (int i = 0; i < itemDeleteIterArray.length; i++) {
			String itemAction = (String)itemDeleteIterArray[i].getUserField("ACTION_CODE");
			String itemType = itemDeleteIterArray[i].getItemType();
			if (StringUtils.isNotEmpty(itemAction) && StringUtils.equalsIgnoreCase(itemAction, "Delete")) {
				if (StringUtils.equalsIgnoreCase(itemType,"TOOL")) {
					bomApplicationDao.deleteMBomToolAllConfig(itemDeleteIterArray[i].getBomItemId());
					bomApplicationDao.deleteMBomToolItem(itemDeleteIterArray[i].getBomItemId());
				} else {
					bomApplicationDao.deleteMBomCompAllConfig(itemDeleteIterArray[i].getBomItemId());
					bomApplicationDao.deleteMBomItem(itemDeleteIterArray[i].getBomItemId());
				}
			}
		}
		
		
		for (int i = 0; i < itemDeleteIterArray.length; i++) {
			String itemAction = (String)itemDeleteIterArray[i].getUserField("ACTION_CODE");
			if (StringUtils.isNotEmpty(itemAction)) {
				if (StringUtils.equalsIgnoreCase(itemAction, "Change")) {
					updateMBomItem(itemDeleteIterArray[i]);
				} else if (StringUtils.equalsIgnoreCase(itemAction, "Replace")){
					// Replace removes the old row first unless the Bom is flagged with BOM_EXISTS
					// "N", which means there is nothing to remove.
					if (!SoluminaUtils.stringEquals((String)bom.getUserField("BOM_EXISTS"), "N")) {
						String itemType = itemDeleteIterArray[i].getItemType();
						if (StringUtils.equalsIgnoreCase(itemType,"TOOL")) {
							bomApplicationDao.deleteMBomToolAllConfig(itemDeleteIterArray[i].getBomItemId());
							bomApplicationDao.deleteMBomToolItem(itemDeleteIterArray[i].getBomItemId());
						} else {
							bomApplicationDao.deleteMBomCompAllConfig(itemDeleteIterArray[i].getBomItemId());
							bomApplicationDao.deleteMBomItem(itemDeleteIterArray[i].getBomItemId());
						}
					}
					insertMBomItem(itemDeleteIterArray[i], bom);
				} else if (StringUtils.equalsIgnoreCase(itemAction, "Add")){
					insertMBomItem(itemDeleteIterArray[i], bom);
				}
			} else {
				//No action code: only the reference designators of non-tool items are saved
				if (!StringUtils.equalsIgnoreCase(itemDeleteIterArray[i].getItemType(),"TOOL")) {
					saveMbomItemRefDesignators(itemDeleteIterArray[i]);
				}
			}
		}
	}
	
	protected void insertMBomItem(BomItem bomItem, Bom bom) throws SoluminaApplicationException {
		// A component with no id gets a new one from the sequence. One that already has an id
		// keeps it.
		if (StringUtils.isEmpty(bomItem.getBomItemId().getBomCompId())) {
			bomItem.getBomItemId().setBomCompId(soluminaSequence.nextStringValue());
		}
		if (StringUtils.isEmpty(bomItem.getParentItemId())) {
			bomItem.changeParentItemId(selectItemId(bomItem.getBomItemId().getParentBomId().getPartId(), "BomItem"));
		}	
		
		String itemId = selectItemId(bomItem.getBomItemId().getPartId(), bomItem.getBomItemId().getPartId().getItemRevision());
		Map<String, Object> compBomMap =  fndBomDao.getMatchingBomDetail(itemId, 
				bom.getBomId().getBomType(), 
				bom.getBomId().getBomSubtype(), 
				bom.getWorkLocId(), 
				false, 
				null, 
				bom.getProgram(), 
				"Y","Y");
		String latestComponentBomId = "";
		Number quantity = bomItem.getQuantity();
		UomDef uomDef = partApplicationDao.findUom(bomItem.getItemUom());
		Number decimalDigits = uomDef.getDecimalPlaces();
		String format = uomDef.getFormat();
		// The quantity is zero-padded to the unit's number of decimal places and then checked
		// against the unit's format. A quantity that does not fit stops the insert before anything
		// is written.
		String tempQuantityStr = dataCollection.rightPadZeroAsPerUOMPrecision(quantity.toString(), decimalDigits);
		operationDataCollection.validateDCNumberDecimalFormat(decimalDigits, format, tempQuantityStr);	
		if (!compBomMap.isEmpty()) {
			latestComponentBomId = (String)compBomMap.get("BOM_ID");
			bomItem.setLatestComponentBomId(latestComponentBomId);
		}
	
		// This must run after the matching-BOM lookup, because the phantom-kit flag is cleared
		// when no component BOM was found.
		changePhantomKitFlagValue(bomItem, latestComponentBomId);
		
		if (StringUtils.equalsIgnoreCase(bomItem.getItemType(),"TOOL")) {
			bomApplicationDao.insertMBomToolItem(bomItem);
			saveMbomToolConfigurations(bomItem);
		} else if (StringUtils.equalsIgnoreCase(bomItem.getItemType(),"PART")) {
			bomApplicationDao.insertMBomItem(bomItem);
			saveMbomItemRefDesignators(bomItem);
			saveMbomItemConfigurations(bomItem);
		}
	}
	
	/**
	 * Clears a phantom-kit flag that is true when there is no component BOM id. A null flag stays
	 * null.
	 */
	protected void changePhantomKitFlagValue(BomItem bomItem, String latestComponentBomId) {
		if (bomItem.getPhantomKitFlag() != null &&
				StringUtils.isEmpty(latestComponentBomId) &&
				bomItem.getPhantomKitFlag().equals(Boolean.TRUE)) {
			bomItem.setPhantomKitFlag(Boolean.FALSE);
		}
	}
	
	protected void updateMBomItem(BomItem bomItem) throws SoluminaApplicationException {
		if (StringUtils.equalsIgnoreCase(bomItem.getItemType(),"TOOL")) {
			bomApplicationDao.updateMBomToolItem(bomItem);
		} else {
			bomApplicationDao.updateMBomItem(bomItem);
			saveMbomItemRefDesignators(bomItem);
		}
	}
	
	protected void saveMbomItemRefDesignators(BomItem bomItem) throws SoluminaApplicationException {
		// All existing designators for the item are removed before the loop, so only Add, Change
		// and Replace rows are written back. A "Delete" row needs no statement of its own.
		bomApplicationDao.deleteAllMbomItemRefDes(bomItem.getBomItemId());
		BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();
		for (int i = 0; i < bomItemReferenceDesignatorArray.length; i++) {
			String refDesAction = (String)bomItemReferenceDesignatorArray[i].getUserField("ACTION_CODE");
			if (refDesAction != null) {
				if (!StringUtils.equalsIgnoreCase(refDesAction, "Delete")){
					// Any action other than Delete on a phantom-kit item stops the save.
					if (Boolean.TRUE.equals(bomItem.getPhantomKitFlag()))
						message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
				}
				if (StringUtils.equalsIgnoreCase(refDesAction,"Add")) {
					bomApplicationDao.insertReferenceDesignator(bomItem, bomItemReferenceDesignatorArray[i]);
					adjustItemQtyAfterRefDesInsertOrUpdate(bomItem);
				} else if (StringUtils.equalsIgnoreCase(refDesAction,"Change")) {
					bomApplicationDao.updateBomItemReferenceDesignator(bomItemReferenceDesignatorArray[i]);
					adjustItemQtyAfterRefDesInsertOrUpdate(bomItem);
				} else if (StringUtils.equalsIgnoreCase(refDesAction,"Replace")) {
					bomApplicationDao.insertReferenceDesignator(bomItem, bomItemReferenceDesignatorArray[i]);
					adjustItemQtyAfterRefDesInsertOrUpdate(bomItem);
				} else if (StringUtils.equalsIgnoreCase(refDesAction,"Delete")) {
					//Nothing to do: all reference designators were already deleted above
				}
			}
		}
	
	}
	
	protected void adjustItemQtyAfterRefDesInsertOrUpdate(BomItem bomItem) {
		// The sum is converted through double, so a fractional total may pick up binary rounding,
		// such as 0.1 becoming 0.1000000000000000055.
		BigDecimal refDesQtySum = BigDecimal.valueOf(bomApplicationDao.selectReferenceDesignatorQuantitySum(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId()).doubleValue());

		//Only raise the item quantity when the reference designators need more than it holds
		if (refDesQtySum != null && bomItem.getQuantity().compareTo(refDesQtySum) < 0){
			bomItem.changeQuantity(refDesQtySum);
			bomApplicationDao.updateMBomItem(bomItem);
		}
	}
	
	/**
	 * A missing item raises a message specific to the object type. For any other object type, null
	 * is returned with no message.
	 */
	protected String selectItemId(ItemId partId, String objectType) throws SoluminaApplicationException {
		String itemId = bomApplicationDao.selectItemId(partId.getItemNumber(), partId.getItemRevision());
		if (itemId == null && "Bom".equalsIgnoreCase(objectType)) {
			message.raiseBISError("MFI_485BBC902E3A421BBD39B5A13DB58CE1",
					partId.getItemNumber(),
					partId.getItemRevision());
		} else if (itemId == null && "BomItem".equalsIgnoreCase(objectType)) {
			message.raiseBISError("MFI_F79FEDB893F74E679140967E32B5E466",
					partId.getItemNumber(),
					partId.getItemRevision());
		}
		return itemId;
	}

	public void deleteRevision(Bom bom) throws Exception {
		fndBom.deleteRevisionFromBIS(
				bom.getBomId().getPartId().getItemNumber(),
				bom.getBomId().getPartId().getItemRevision(), 
				bom.getBomId().getMfgBomChg(), 
				bom.getBomId().getBomId());
	}

	public void createBomRevision(Bom bom) throws SoluminaException {		
		fndBom.insertRevision(
				bom.getBomId().getPartId().getItemNumber(), 
				bom.getBomId().getPartId().getItemRevision(), 
				bom.getBomId().getMfgBomChg(), 
				null, 
				bom.getComments());
	}	

	private IMessage message = null;

	private MultimediaObjectApplication multimediaObjectApplication = null;
	
	/**
	 * Errors from every Bom are collected and thrown together as one ValidationException. The
	 * returned message list is always empty.
	 */
	protected List validateBoms(Bom[] boms, boolean stopAtFirstError) throws ValidationException {
		List errorList = new ArrayList();
		List messageList = new ArrayList();
		for (int i = 0; i < boms.length; i++) {
			final Errors e = new BindException(boms[i], "Bom[" + boms[i].getBomId() + "]");
			validateBom(boms, stopAtFirstError, errorList, i, e);
			List bomRelatedDocuments = boms[i].getBomRelatedDocuments();
			if (bomRelatedDocuments != null && !bomRelatedDocuments.isEmpty()){
				multimediaObjectApplication.validateMultimediaObject((MultimediaObject[])bomRelatedDocuments.toArray(new MultimediaObject[bomRelatedDocuments.size()]), stopAtFirstError, errorList);
			}
			validateBomSubassembly(boms, stopAtFirstError, errorList, i, e);
			// Designators are collected per Bom, so duplicates are only detected within a single
			// Bom's items.
			Set allRefDesSet = new HashSet();
			BomItem[] bomItermArray = boms[i].getBomItems();
			String bomPartNo = boms[i].getBomId().getPartId().getItemNumber();
			String bomPartRev = boms[i].getBomId().getPartId().getItemRevision();
			for (int j = 0; j < bomItermArray.length; j++) {
				validateBomItems(stopAtFirstError, errorList, allRefDesSet,bomItermArray, bomPartNo, bomPartRev, j);
			}
		}
		if (errorList.size() > 0) {
			throw new ValidationException((Errors[])errorList.toArray(new Errors[errorList.size()]));
		} 
		return messageList;
	}

}
