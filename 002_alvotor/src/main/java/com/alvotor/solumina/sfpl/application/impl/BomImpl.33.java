package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomImpl implements IBom {
	private IBomDao bomDao = null;
	private IMessage message = null;
	private IValidator validator = null;

	private IItem item = null;
	
	private IItemDao itemDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	protected Log logger = LogFactory.getLog(BomImpl.class);
	
	@Reference
	private IPlan plan = null;
	private IChangeRequestHelper changeRequestHelper = null;
	
	@Reference
	private IGlobalConfiguration globalConfiguration = null;

		@Override
		public void updateBOMBuildPart(String oldBomId, String oldBomRevision,
				String oldBomNumber, String oldBomStatus, String oldBomType,
				String oldBomLocationId, String oldBomSubtype,
				String oldPartNumber, String oldPartChange, String newPartNumber,
				String newPartChange, String oldBomProgram) {
			String userName = ContextUtil.getUsername();
			
			validator.checkUserPrivilege("MBOM_UPDATE");
			
			// All of these fields are required; old revision, type, location, subtype and program
			// may be empty.
			if ((StringUtils.isEmpty(oldBomId)) || (StringUtils.isEmpty(oldBomNumber))
					|| (StringUtils.isEmpty(oldBomStatus)) || (StringUtils.isEmpty(oldPartNumber))
					|| (StringUtils.isEmpty(oldPartChange)) || (StringUtils.isEmpty(newPartNumber))
					|| (StringUtils.isEmpty(newPartChange)))
				message.raiseError("MFI_5F919D2A704C4C87E0440003BA041A64");
	
			if (SoluminaUtils.stringEquals(oldBomStatus, "COMPLETE"))
				message.raiseError("MFI_50264");

			// The change is normalised before the item lookup so an empty change resolves to a
			// stored revision.
			newPartChange = getPartChangeIfItIsEmpty(newPartChange);
			
			String newItemId = this.itemDao.selectItemId(newPartNumber, newPartChange);
			if (StringUtils.isEmpty(newItemId)) {
				message.raiseError("MFI_50036");
			}
			
			Map newPartInformationMap = this.item.getItemDescriptionAllInformation(newPartNumber, newPartChange, "ANY", "ANY");
			Map oldPartInformationMap = this.item.getItemDescriptionAllInformation(oldPartNumber, oldPartChange, "ANY", "ANY");
			String newPartObsoleteFlag = (String)newPartInformationMap.get("OBSOLETE_RECORD_FLAG");
			if (SoluminaUtils.stringEquals(newPartObsoleteFlag, "Y")) {
				message.raiseError("MFI_5F8E56B35C5B3C09E0440003BA041A64", newPartNumber, newPartChange);
			}
			
			String newStandardPartFlag = (String)newPartInformationMap.get("STANDARD_PART_FLAG");
			if (SoluminaUtils.stringEquals(newStandardPartFlag, "Y")) {
				message.raiseError("MFI_5F8E56B35C623C09E0440003BA041A64", newPartNumber, newPartChange);
			}
			
			newItemId = (String)newPartInformationMap.get("ITEM_ID");
			String oldItemId = (String)oldPartInformationMap.get("ITEM_ID");
			
			// The new build part must not already be a component on any line of this BOM, or the
			// BOM would contain its own parent.
			List mBomLineInformationList = this.bomDao.selectMBomLines(oldBomId);
			Iterator mBomLineInformationIterator = mBomLineInformationList.listIterator();
			String tempItemId = "";
			while (mBomLineInformationIterator.hasNext()) {
				Map mBomLineInformation = (Map)mBomLineInformationIterator.next();
				String fromBomLineId = (String)mBomLineInformation.get("BOM_LINE_ID");
				String lineNo = (String)mBomLineInformation.get("LINE_NO");
				String lineDescription = (String)mBomLineInformation.get("LINE_DESC");
				String stdItemId = (String)mBomLineInformation.get("STD_ITEM_ID");
				List mBomInformationList = this.bomDao.selectMBomComponentInfo(oldBomId, fromBomLineId, null);
				Iterator mBomInformationIterator = mBomInformationList.listIterator();
				while (mBomInformationIterator.hasNext()) {
					Map mBomInformation = (Map)mBomInformationIterator.next();
					tempItemId = (String)mBomInformation.get("ITEM_ID");
					if (SoluminaUtils.stringEquals(tempItemId, newItemId)) {
						message.raiseError("MFI_54511");
					}
				}
			}
			
			// Links held by the old build part are reset before the part is switched, so the old
			// part's BOM links do not keep pointing at this BOM.
			if (isBomReferenced(oldBomNumber, oldItemId, oldBomRevision, oldBomType, oldBomId,
					false)) {
				resetBOMLinks(oldItemId, oldBomLocationId, oldBomSubtype, null,
						oldBomId, oldBomType, oldBomStatus, oldBomProgram);
			}
			
			Map<String, Object> matchingBomInfoMap = this.bomDao.getMatchingBomDetail(oldItemId, oldBomType, oldBomSubtype, 
					oldBomLocationId, false, oldBomId, oldBomProgram, 
					globalConfiguration.getLocationMBomLinkParamValue(), 
					globalConfiguration.getProgramMBomLinkParamValue());
			
			// An empty result map means there is no other BOM for the old part to take over the
			// links.
			String matchingBomId = matchingBomInfoMap.isEmpty() ? "" : 
				(String)matchingBomInfoMap.get("BOM_ID");
			
			if (StringUtils.isNotEmpty(matchingBomId)) {
				/* Get the information of the matching BOM and reset its BOM links */
				Map<String, Object> bomInfoMap = this.bomDao.selectBomInfo(matchingBomId);
				String matchingBomItemId = (String)bomInfoMap.get("ITEM_ID");
				String matchingBomType = (String)bomInfoMap.get("BOM_TYPE");
				String matchingBomSubType = (String)bomInfoMap.get("BOM_SUBTYPE");
				String matchingBomLocId = (String)bomInfoMap.get("LOCATION_ID");
				String matchingBomStatus = (String)bomInfoMap.get("MFG_BOM_STATUS");
				String matchingBomProgram = (String)bomInfoMap.get("PROGRAM");
				resetBOMLinks(matchingBomItemId, matchingBomLocId, matchingBomSubType,
						matchingBomId, null, matchingBomType, matchingBomStatus, matchingBomProgram);
			}

			// The build part, the components' parent item and the security group are all updated
			// before the links are rebuilt for the new part, so resetBOMLinks sees the BOM under
			// its new item.
			this.bomDao.updateBomBuildPart(newItemId, userName, oldBomId);
			this.bomDao.updateParentItemIdForComponents(newItemId, userName, oldBomId);
			this.bomDao.deleteMBOMSecurityGroup(oldBomId);

			resetBOMLinks(newItemId, oldBomLocationId, oldBomSubtype,
					oldBomId, null, oldBomType, oldBomStatus, oldBomProgram);
    }


	
	public void invokeMbomTool(String itemId, String partNumber, String partChange, String bomId, String releasePackageId, String changeRequestId, String plannedActionId) 
	{
		Map parameterMap = new HashMap();
		parameterMap.put("PART_NO", partNumber);
		parameterMap.put("PART_CHG", partChange);
		// The combined value has the form "part , change", for example "P100 , A".
		parameterMap.put("PARTNO_PARTCHG", partNumber+" "+","+" "+partChange);
		
		// The change request and planned action are only updated when a change request is given;
		// the BOM is launched in every case.
		if(StringUtils.isNotEmpty(changeRequestId)){
			String calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, 
					bomId, null, null, null, null, null, null, null, null, null, null, null, null, calledFrom);
		}
		this.event.launchBom(bomId, itemId, parameterMap, null, true, null);
	}

	public void showBomRevUdv()
	{
 
    	String params =  "CHANGE_REQUEST_ID=";
    	this.event.showUdv("MFI_DDDE52BB35C9428CBBB92A6CF5574D93","Insert",LanguageUtils.getMessage("create.revision"), null, params);
	}

	public void showBomUpdateUdv(String chgAuthNotes)
	{
		String params =  "CHANGE_REQUEST_ID="+",COMMENTS="+this.wrapUtils.wrapValue(chgAuthNotes) + ",@SqlSourceName="+"DispatchSqlSource";
    	this.event.showUdv("MFI_1003709", "Update", LanguageUtils.getMessage("update.bom"), null, params);
	}
	

	/**
	 * This method updates the line number of the BOM part component for given bomCompId
	 * 
	 * @param bomId
	 * @param newBomLineId
	 * @param bomCompId
	 */

	public void updateBomCompLineNo(String bomId, String newBomLineId, String bomCompId)
	{
		validator.checkUserPrivilege("MBOM_UPDATE");
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		
	    this.bomDao.selectMBomObsoleteRecordFlag(bomId);
	    
		// The first obsolete-flag lookup above has no effect; this second call decides. A null
		// flag would throw here.
		if(this.bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase("Y"))
		{
			// Only the first row of the BOM level information is used for the error text.
			Map bomInfo = (Map)(this.bomDao.selectMbomNoLevelInformation(bomId)).get(0);
			this.message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", (String)bomInfo.get("BOM_NO"), (String)bomInfo.get("MFG_BOM_CHG"));
		}
		
		Map bomCompMap=this.bomDao.selectMBomComponents(bomCompId,bomId);
		String oldBomLineId=(String)bomCompMap.get("BOM_LINE_ID");
		List succeedingList=this.bomDao.selectsucceedingPhantomComponent(bomId,bomCompId);
		Iterator succeedingListIterator=succeedingList.listIterator();
		
		// Succeeding phantom components are taken off the old line before the component moves,
		// then re-added on the new line in the same order, so authored lines follow the move.
		while(succeedingListIterator.hasNext())
		{
			Map row =(Map)succeedingListIterator.next();
			String succeedingBomCompId=(String)row.get("BOM_COMP_ID");
			deleteCompFromAuthoredLine(bomId,oldBomLineId,succeedingBomCompId,"PART");
		}
		
		this.bomDao.updateBomCompLineNo(bomId,newBomLineId,bomCompId);
		
		Iterator succeedingListIterator2=succeedingList.listIterator();
		while(succeedingListIterator2.hasNext())
		{
			Map row =(Map)succeedingListIterator2.next();
			String succeedingBomCompId=(String)row.get("BOM_COMP_ID");
			
			insertBomCompInAuthoredLines(bomId,newBomLineId,succeedingBomCompId,"PART");
		}	
	}
	
/**
 * This method updates the line number of the BOM Component(Tool) for given "bomComponentToolId":@param bomComponentToolId
 * 
 * @param bomId
 * @param newBomLineId
 * @param bomComponentToolId
 */

	public void updateBomToolLineNo(String bomId, String newBomLineId, String bomComponentToolId)
	{
		validator.checkUserPrivilege("MBOM_UPDATE");
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		
	    this.bomDao.selectMBomObsoleteRecordFlag(bomId);
	    
		if(this.bomDao.selectMBomObsoleteRecordFlag(bomId).equalsIgnoreCase("Y"))
		{
			Map bomInfo = (Map)(this.bomDao.selectMbomNoLevelInformation(bomId)).get(0);
			this.message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", (String)bomInfo.get("BOM_NO"), (String)bomInfo.get("MFG_BOM_CHG"));
		}
		
		String oldBomLineId=null;
		// A failed lookup is only logged, and the old line id stays null, so the tool is still
		// moved and the delete uses a null line.
		try 
		{
			Map bomToolCompMap=this.bomDao.selectMBomTools(bomComponentToolId, bomId);
			oldBomLineId=(String)bomToolCompMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		
		this.bomDao.updateBomToolLineNo(bomId, newBomLineId, bomComponentToolId);
		deleteCompFromAuthoredLine(bomId,oldBomLineId,bomComponentToolId,"TOOL");
		
		insertBOMToolInAuthoredLines(bomId,newBomLineId,bomComponentToolId);
		
	}
	
/**
 * This method updates the line number of the BOM Document for given "ObjectId":@param ObjectId
 * 
 * @param bomId
 * @param newBomLineId
 * @param objectId
 */

	public void updateBomDocumentLineNo(String bomId, String newBomLineId, String objectId)
	{
		validator.checkUserPrivilege("MBOM_UPDATE");
		raiseErrorWhenBomStatusCancelOrComplete(bomId);
		String obsoleteFlag = this.bomDao.selectMBomObsoleteRecordFlag(bomId);
		if(StringUtils.equalsIgnoreCase(obsoleteFlag,"Y"))
		{
			Map bomInfo = (Map)(this.bomDao.selectMbomNoLevelInformation(bomId)).get(0);
			this.message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", (String)bomInfo.get("BOM_NO"), (String)bomInfo.get("MFG_BOM_CHG"));
		}
		
		String oldBomLineId=null;
		// A failed lookup is only logged, and the delete of authored documents then runs with a
		// null old line id.
		try 
		{
			Map bomDocumentMap=this.bomDao.selectMBomDocumentInformation(bomId, objectId);
			oldBomLineId=(String)bomDocumentMap.get("BOM_LINE_ID");
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		
		this.bomDao.updateBomDocumentLineNo(bomId, newBomLineId, objectId);
		deleteDocumentsFromAuthoredLines(bomId, oldBomLineId, objectId);
		
		insertBOMDocumentInAuthoredLines(bomId, newBomLineId, objectId);
	}
	
	public void addYieldMessage(Map authoredPart, Map allBomComponents, String checkFor, List planEffList)
	{
	  // Calls the full form with no plan keys and no order id.
	  addYieldMessage(authoredPart, allBomComponents, checkFor, planEffList, null, null, null, null, null);
	}
	
	/**
	 * Check if messages needs to be set for BOM component based on the status of the authored part.
	 * @param authoredPart authored part
	 * @param allBomComponents all BOM components in a map
	 * @param checkFor PLAN or ORDER
	 * @param planEffList plan effectivity list
	 * @param planId plan id
	 * @param planVersion plan version
	 * @param planRevision plan revision
	 * @param planAlteration plan alteration
	 * @param orderId order id
	 */
	@Override
	public void addYieldMessage(Map authoredPart, Map allBomComponents, String checkFor, List planEffList, String planId, Number planVersion, Number planRevision, Number planAlteration, String orderId)
	{
		String partStatusDisplay="";
		String atttentionMsg="";

		String bomCompId = (String)authoredPart.get("BOM_COMP_ID");
		Map compToMatch = (Map)allBomComponents.get(bomCompId);

		// A component missing from allBomComponents, or present as an empty map, means the
		// authored part no longer matches any BOM component and is reported as a different part.
		if(compToMatch != null && compToMatch.size() > 0)
		{	
			Number planUpdateNumber = (Number)authoredPart.get("PLAN_UPDT_NO");
			String bomCompItemId = (String)compToMatch.get("ITEM_ID");
			String bomId = (String)compToMatch.get("BOM_ID");
			String bomCompBOMLineNo = (String)compToMatch.get("BOM_LINE_NO");
			Number bomCompQty=(Number)compToMatch.get("QTY");
			
			String authoredCompItemId="";
			Number totalAuthoredCompQty=0;
			// Plans match on ITEM_ID and orders on PLND_ITEM_ID; any other checkFor value leaves
			// the authored item empty and the total quantity zero.
			if(SoluminaUtils.stringEquals(checkFor, "PLAN"))
			{
				authoredCompItemId=(String)authoredPart.get("ITEM_ID");
				totalAuthoredCompQty=this.bomDao.getTotalAuthoredCompQtyInPlan(planId, planVersion, planRevision, planAlteration, planUpdateNumber, authoredCompItemId, bomId, bomCompId);
			}
			else if(SoluminaUtils.stringEquals(checkFor, "ORDER"))
			{
				authoredCompItemId=(String)authoredPart.get("PLND_ITEM_ID");
				totalAuthoredCompQty=this.bomDao.getTotalAuthoredCompQtyInOrder(orderId, authoredCompItemId, bomId, bomCompId);
			}
			String authoredCompBOMLineNo = (String)authoredPart.get("BOM_LINE_NO");

			String authoredCompUOM = (String)authoredPart.get("UOM");
			
			//BOM Line
			if (!SoluminaUtils.stringEquals(bomCompBOMLineNo, authoredCompBOMLineNo))
			{
			  partStatusDisplay= "ATTENTION";
			  atttentionMsg = "MFI_B695281868D749E69DCAA17B8E318C3C";    // varied BOM condition
			}
			//Part
			else if (!SoluminaUtils.stringEquals(bomCompItemId, authoredCompItemId))
			{
				partStatusDisplay= "ATTENTION";
				atttentionMsg = "MFI_6891F35B8E78481D8F2664F86E6A3AE3"; //different part
			}   
			//Tracking Attribute
			else if(isAnyDifferentPartAttributeExist(checkFor,compToMatch,authoredPart,totalAuthoredCompQty,authoredCompUOM))
			{
				partStatusDisplay= "ATTENTION";
				// Only the whole-number parts are compared, so 2.5 against 2.7 counts as equal
				// here and falls to the varied BOM condition message, while the same quantities
				// are reported as a difference inside isAnyDifferentPartAttributeExist only when
				// the whole-number parts differ.
				if(bomCompQty.intValue()!=totalAuthoredCompQty.intValue())
					atttentionMsg = "MFI_0CC25BE1E23641E38C75A9CE7DF91F21"; //different quantity.
				else
					atttentionMsg = "MFI_B695281868D749E69DCAA17B8E318C3C"; //varied BOM condition
			}
			// The effectivity check only runs for plans with no difference already found, and an
			// empty effectivity list skips it.
			if(StringUtils.isEmpty(partStatusDisplay) && SoluminaUtils.stringEquals(checkFor, "PLAN"))
			{
			  if(planEffList.size() != 0 && !plan.isComponentEffectiveForPlan(planEffList, compToMatch))
			  {
			    partStatusDisplay= "ATTENTION";
        atttentionMsg = "MFI_A84FD0D3FDC84BAB82935525258A8F87"; //component not effective for the plan
			  }
			}
		}
		else //component no longer found in the BOM, treated as a different part
		{
			partStatusDisplay= "ATTENTION";
			atttentionMsg = "MFI_6891F35B8E78481D8F2664F86E6A3AE3";	 //different part	
		}

		// This check runs after the component checks and overrides any message they set, so for a
		// plan an authored line item that was changed or deleted wins over a part, line or
		// quantity difference.
		if(SoluminaUtils.stringEquals(checkFor, "PLAN"))
		{
			String bomId = (String)authoredPart.get("BOM_ID");
			String authoredFromFlag = (String)authoredPart.get("AUTHORED_FROM_FLAG");
			String authoredStdItemId = (String)authoredPart.get("STD_ITEM_ID");
			String authoredPhantomKitPartNo = (String)authoredPart.get("PHANTOM_KIT_PART_NO");

			if(StringUtils.equalsIgnoreCase(authoredFromFlag, "L"))
			{
				// An L flag marks parts authored from a BOM line. The line's standard item must
				// still match, and a phantom kit part number means the kit has since been made
				// actual.
				String stdItemId = "";
				boolean bomLineExists = false;

				String bomCompBOMLineNo=null;
				if(compToMatch != null && compToMatch.size() > 0)
				{
					bomCompBOMLineNo=(String)compToMatch.get("BOM_LINE_NO");
				}
				try
				{
					// A failed line lookup is treated as the BOM line having been deleted;
					// bomLineExists stays false and the line-deleted message is set. With no
					// matching component the line number is null.
					Map bomLineMap = this.bomDao.selectBomLineId(bomCompBOMLineNo, bomId);
					stdItemId = (String)bomLineMap.get("STD_ITEM_ID");
					bomLineExists = true;
				}
				catch(Exception e)
				{
					logger.debug(e.getMessage(), e);
				}

				if(bomLineExists)
				{
					if(!SoluminaUtils.stringEquals(authoredStdItemId, stdItemId))
					{
						partStatusDisplay= "ATTENTION";
						atttentionMsg = "MFI_DC0C9C6A8FB8404DACCAEC66F15C68CA";// line item from line has been modified.
					}
					else if(StringUtils.isNotEmpty(authoredPhantomKitPartNo))
					{
						partStatusDisplay= "ATTENTION";
						atttentionMsg = "MFI_E87E6A58A7154BF49A0CCB2DC6B8C8A0";// 'Phantom Kit' changed to 'Actual'.
					}
				}
				else
				{
					partStatusDisplay= "ATTENTION";
					atttentionMsg = "MFI_DD457656F7ED426D8619243B9E372F2F";// line item has been deleted.
				}	
			}

		}

		// Both keys are always written back into authoredPart, as empty strings when nothing needs
		// attention, so values from a previous call are cleared.
		authoredPart.put("PART_STATUS_DISPLAY",partStatusDisplay);
		authoredPart.put("MSG", atttentionMsg);
	}
	
	/**
	 * Returns true when any tracking flag, plan-only effectivity field, quantity or UOM differs
	 * between the BOM component and the authored part. bomCompQty and totalAuthoredCompQty must
	 * not be null.
	 */
	protected boolean isAnyDifferentPartAttributeExist(String checkFor,Map compToMatch,Map authoredPart,Number totalAuthoredCompQty,String authoredCompUOM)
	{
		String bomCompSerialFlag = (String)compToMatch.get("SERIAL_FLAG");
		String bomCompLotFlag = (String)compToMatch.get("LOT_FLAG");
		String bomCompSpoolFlag = (String)compToMatch.get("SPOOL_FLAG");
		String bomCompExpFlag = (String)compToMatch.get("EXP_FLAG");
		String bomCompUnitType = (String)compToMatch.get("UNIT_TYPE");
		String bomCompEffFrom = (String)compToMatch.get("EFF_FROM");
		String bomCompEffThru = (String)compToMatch.get("EFF_THRU");
		String bomCompEffFromDate = (String)compToMatch.get("EFF_FROM_DATE_STR");
		String bomCompEffThruDate = (String)compToMatch.get("EFF_THRU_DATE_STR");
		Number bomCompQty=(Number)compToMatch.get("QTY");
		String bomCompBOMLineNo = (String)compToMatch.get("BOM_LINE_NO");
		String bomCompUOM = (String)compToMatch.get("UOM");

		String authoredCompSerialFlag = (String)authoredPart.get("SERIAL_FLAG");
		String authoredCompLotFlag = (String)authoredPart.get("LOT_FLAG");
		String authoredCompSpoolFlag = (String)authoredPart.get("SPOOL_FLAG");
		String authoredCompExpFlag = (String)authoredPart.get("EXP_FLAG");
		String authoredCompUnitType = (String)authoredPart.get("UNIT_TYPE");
		String authoredCompEffFrom = (String)authoredPart.get("EFF_FROM");
		String authoredCompEffThru = (String)authoredPart.get("EFF_THRU");
		String authoredCompEffFromDate = (String)authoredPart.get("EFF_FROM_DATE_STR");
		String authoredCompEffThruDate = (String)authoredPart.get("EFF_THRU_DATE_STR");
		Number planUpdateNumber = (Number)authoredPart.get("PLAN_UPDT_NO");

		// Serial, lot, spool and expiration flags count empty or null as "N", so a missing flag
		// matches "N". Unit type and effectivity are only compared for plans; quantity
		// (whole-number part) and UOM are compared for both plans and orders.
		if (!SoluminaUtils.stringEquals(
				StringUtils.defaultIfEmpty(bomCompSerialFlag,
						"N"),
				StringUtils.defaultIfEmpty(authoredCompSerialFlag,
						"N"))
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
						bomCompLotFlag, "N"), StringUtils
						.defaultIfEmpty(authoredCompLotFlag,
								"N"))
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
						bomCompSpoolFlag, "N"), StringUtils
						.defaultIfEmpty(authoredCompSpoolFlag,
								"N"))
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(
						bomCompExpFlag, "N"), StringUtils
						.defaultIfEmpty(authoredCompExpFlag,
								"N"))
				|| (!SoluminaUtils.stringEquals(bomCompUnitType,
						authoredCompUnitType) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| (!SoluminaUtils.stringEquals(bomCompEffFrom,
						authoredCompEffFrom) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| (!SoluminaUtils
						.stringEquals(bomCompEffThru, authoredCompEffThru) && SoluminaUtils
						.stringEquals(checkFor, "PLAN"))
				|| (!SoluminaUtils.stringEquals(bomCompEffFromDate,
						authoredCompEffFromDate) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| (!SoluminaUtils.stringEquals(bomCompEffThruDate,
						authoredCompEffThruDate) && SoluminaUtils.stringEquals(
						checkFor, "PLAN"))
				|| bomCompQty.intValue() != totalAuthoredCompQty.intValue()
				|| !SoluminaUtils.stringEquals(bomCompUOM, authoredCompUOM))
			return true;
		else
			return false;
	}

}
