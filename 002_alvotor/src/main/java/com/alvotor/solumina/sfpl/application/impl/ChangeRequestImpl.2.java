package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class ChangeRequestImpl implements IChangeRequest
{
		private IMessage message = null;
		private IValidator validator = null;
		private IChangeRequestDao changeRequestDao = null;
		private IPlanDao planDao = null;	
		private IParse parse = null;	
		private IEvent event = null; 
		private IBom bom = null;
		private IPlan plan = null;
		protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);
		
		public void insertAffectedOrResultingObjects(String changeRequestId,
				String planInfo, String bomInfo, String itemInfo,
				String objectInfo, String inspDefinitionInfo, 
				String changeNumber,
				String calledFrom ,String isCallFromBIS) {
			// Check the user privilege
			validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
			validator.checkMandatoryField("Change Number",changeRequestId);
			Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
			String changeRequestStatus = (String) changeReqMap.get("CHANGE_REQUEST_STATUS");
			String affectedObjectEdit = (String) changeReqMap.get("AFFECTED_OBJECTS_EDITMODE");
			String resultingObjectEdit = (String) changeReqMap.get("RESULTING_OBJECTS_EDITMODE");;
			// Runs before any parsing, so a change request in a status that blocks editing rejects
			// the whole call.
			validateChangeRequestPrivilage(changeRequestStatus);
		
			String userName = null;
			int i =0;
			// Entries may be added to the affected list only in Append or Edit mode; a "Y" BIS
			// flag bypasses this mode check.
			if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects") 
					&& (!SoluminaUtils.stringEquals(affectedObjectEdit , "Append") && (!SoluminaUtils.stringEquals(affectedObjectEdit , "Edit")) )
					&& !(SoluminaUtils.stringEquals(isCallFromBIS, "Y"))
					) {
				message.raiseError("MFI_6F8C1F078EF6458EA8CC1D683533E467", affectedObjectEdit);
			}
			// The same mode rule applies to the resulting list, using its own edit mode.
			if (SoluminaUtils.stringEquals(calledFrom, "Resulting Objects") 
					&& (!SoluminaUtils.stringEquals(resultingObjectEdit , "Append") && (!SoluminaUtils.stringEquals(resultingObjectEdit , "Edit")) )
					&& !(SoluminaUtils.stringEquals(isCallFromBIS, "Y"))
					) {
				message.raiseError("MFI_80FDC4221B82415592BEBABBBDF47169", resultingObjectEdit);
			}
			// Insert affected or resulting objects for the given change request Id.
			userName = ContextUtil.getUsername();
			// Each list is split on ';' into entries and each entry on ',' into fields; an entry's
			// error aborts the call, leaving earlier rows from this call inserted unless the
			// caller's transaction rolls them back.
			String[] planInfoArray = parse.parse(planInfo,";", false);
			for (i = 0; i < planInfoArray.length; i++)
			{
				String planId = null;
				Number planVersion = null;
				Number planRevision = null;
				Number planAlterations = null;
				String docType = null;
				// An id is drawn from the sequence before the entry is parsed, so a rejected or
				// duplicate entry still consumes one value.
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				String inspPlanId = null;
				Number inspPlanRev = null;
				String[] tempPlanInfoArray = parse.parse(planInfoArray[i],",", false);
				// Missing fields (ArrayIndexOutOfBounds) and non-numeric values from
				// NumberUtils.createNumber both land here and are reported with the raw entry
				// text.
				try
				{
					// More than four fields means a plan entry
					// "id,version,revision,alterations,docType"; otherwise the entry is read as an
					// inspection plan "id,revision,docType", e.g. "P1,1,2,0,PLAN" versus
					// "IP1,3,INSP".
					if (tempPlanInfoArray.length > 4)
					{
						planId = tempPlanInfoArray[0];
						planVersion = NumberUtils.createNumber(tempPlanInfoArray[1]);
						planRevision = NumberUtils.createNumber(tempPlanInfoArray[2]);
						planAlterations = NumberUtils.createNumber(tempPlanInfoArray[3]);
						docType = tempPlanInfoArray[4];
					}
					else
					{
						inspPlanId = tempPlanInfoArray[0];
						inspPlanRev = NumberUtils.createNumber(tempPlanInfoArray[1]);
						docType = tempPlanInfoArray[2];
					}
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_2788AD6A98AD4AB3A51A5A00A2F50603", planInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, 
						changeRequestId, docType, null, null, null, planId, 
						planVersion, planRevision, planAlterations,
						inspPlanId, inspPlanRev, null, null, null, userName ,
						"INSERTED", calledFrom, "Plans", planInfoArray[i]);
			}
			// BOM Association
			String[] bomInfoArray = parse.parse(bomInfo,";", false);
			// Each BOM entry is "bomId,docType"; a missing docType raises the BOM error with the
			// raw entry.
			for (i = 0; i < bomInfoArray.length; i++)
			{
				String bomId = null;
				String docType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempBomInfoArray = parse.parse(bomInfoArray[i],",", false);
					bomId = tempBomInfoArray[0];
					docType = tempBomInfoArray[1];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_EA35A97A4D5C4A07BF74004603B5E188",bomInfoArray[i]);
				}
				
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, 
						changeRequestId, docType, null, bomId, null, null, 
						null, null, null, null, null, null, null, null, 
						userName,"INSERTED",calledFrom, "BOMs", bomInfoArray[i]);						
			}
			// Items Association
			
			String[] itemInfoArray = parse.parse(itemInfo,";", false);
			// Each item entry is "itemId,itemType".
			for (i = 0; i < itemInfoArray.length; i++)
			{
				String itemId = null;
				String itemType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempitemInfoArray = parse.parse(itemInfoArray[i],",", false);
					itemId = tempitemInfoArray[0];
					itemType = tempitemInfoArray[1];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_E89D223D0FF9488EB1C46E2968F55DD8",itemInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, 
						changeRequestId, itemType, itemId, null, null, null, 
						null, null, null, null, null, null, null, null, userName,
						"INSERTED", calledFrom, "Items", itemInfoArray[i]);
			}
			
			String[] objectInfoArray = parse.parse(objectInfo, ";", false);
			// Each library object entry is "objectId,objectType" and is stored in the object id
			// column.
			for (i = 0; i < objectInfoArray.length; i++)
			{
				String objectId = null;
				String objectType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempobjectInfoArray = parse.parse(objectInfoArray[i],",",false);
					objectId = tempobjectInfoArray[0];
					objectType = tempobjectInfoArray[1];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_5EF3EAA0B44C4ECBB69E2272FEDA1BCB",objectInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, changeRequestId,
						objectType, null, null, objectId, null, null, null, null, null, null,
						null, null, null, userName, "INSERTED", calledFrom, "Library", objectInfoArray[i]);
			}
			
			// Inspection Definition Association
			
			String[] inspDefinitionInfoArray = parse.parse(inspDefinitionInfo,";", false);
			// Each inspection definition entry is "itemId,revision,ownerCode,docType"; the
			// revision must parse as a number.
			for (i = 0; i < inspDefinitionInfoArray.length; i++)
			{
				String inspItemId = null;
				Number inspDefRev = null;
				String ownerCode = null;
				String docType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempinspDefinitionInfoArray = parse.parse(inspDefinitionInfoArray[i],",",false);
					inspItemId = tempinspDefinitionInfoArray[0];
					inspDefRev = NumberUtils.createNumber(tempinspDefinitionInfoArray[1]);
					ownerCode = tempinspDefinitionInfoArray[2];
					docType = tempinspDefinitionInfoArray[3];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_5ECBA200F8B94A32AD072BC114525810",inspDefinitionInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, changeRequestId,
						docType, null, null, null, null, null, null, null, null, null,
						inspItemId, ownerCode, inspDefRev, userName, "INSERTED",
						calledFrom, "Inspection Definitions", inspDefinitionInfoArray[i]);
			}
		}

		public void insertAffectedOrResultingObjectsGateway(String affectedOrResultingObjectId,
				String changeRequestId, String affectedObjectType, String itemId,
				String bomId, String objectId, String planId, Number planVersion,
				Number planRevision, Number planAlterations,
				String inspPlanId, Number inspPlanRev,
				String inspItemId, String ownerCode, Number inspDefRev,
				String updtUerId, String lastAction, String calledFrom, String fieldName, String fieldValue)
		{
			try
			{
				// The plan slot of the existence check receives inspPlanId, not planId, so two
				// plans that differ only in plan id are matched by version, revision and
				// alteration values alone.
				List selectList = changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId,
						itemId, bomId, objectId, inspPlanId, planVersion,
						planRevision, planAlterations,
						inspPlanId, inspPlanRev,
						inspItemId, ownerCode, inspDefRev, calledFrom);
			  
				// A matching row under "Affected Objects Change" is replaced, not reported: the
				// old row is deleted and the list cleared so the insert below runs with the new
				// id.
				if ((!selectList.isEmpty()) && (SoluminaUtils.stringEquals(calledFrom, "Affected Objects Change")))
				{
					Map row = (Map) selectList.get(0);
					String affectedOrResultingObjId = (String) row.get("AFFECTED_OBJECT_ID");
					// The existing row may carry its id in either column; the affected id is
					// preferred and the resulting id is used only when the affected one is null or
					// empty.
					if(StringUtils.isEmpty(affectedOrResultingObjId )){
						affectedOrResultingObjId = (String) row.get("RESULTING_OBJECT_ID");
					}
					deleteAffectedOrResultingObjects(changeRequestId, affectedOrResultingObjId, "Affected Objects", null);
					selectList.clear();
				}
				if (selectList.isEmpty())
				{
					changeRequestDao.insertAffectedOrResultingObjects(affectedOrResultingObjectId,
							changeRequestId, affectedObjectType, itemId, bomId, objectId, planId, planVersion, 
							planRevision, planAlterations, inspPlanId, inspPlanRev, 
							inspItemId, ownerCode, inspDefRev, updtUerId,"INSERTED", calledFrom);
				}
				else
				{
					Map selectMap = (Map) selectList.get(0);
					String objectType = null;
					// A substring match, so "Affected Objects" and "Affected Objects Change" both
					// read the affected type column; every other caller reads the resulting type
					// column.
					if (StringUtils.contains(calledFrom, "Affected Objects"))
					{
						// toString() throws NullPointerException when the matching row has no type
						// value, before the duplicate error is raised.
						objectType = selectMap.get("AFFECTED_OBJECT_TYPE").toString();
					}
					else{
						objectType = selectMap.get("RESULTING_OBJECT_TYPE").toString();
					}
					message.raiseError("DUPLICATE_ENTRY", objectType);
				}
			}
			catch (DataIntegrityViolationException e)
			{
				logger.debug(e.getMessage(), e);
				// raise error about FK violation.
				switch(fieldName){
					case "Plans":
						message.raiseError("MFI_2788AD6A98AD4AB3A51A5A00A2F50603", fieldValue);
						break;
					case "BOMs":
						message.raiseError("MFI_EA35A97A4D5C4A07BF74004603B5E188", fieldValue);
						break;
					case "Items":
						message.raiseError("MFI_E89D223D0FF9488EB1C46E2968F55DD8", fieldValue);
						break;
					case "Library":
						message.raiseError("MFI_5EF3EAA0B44C4ECBB69E2272FEDA1BCB", fieldValue);
						break;
					case "Inspection Definitions":
						message.raiseError("MFI_5ECBA200F8B94A32AD072BC114525810", fieldValue);
						break;
					default: break;
				}
			}

		}

		/**
		 * This method is used to associate affected and resulting objects.
		 * 
		 */
		public void insertAffectedToResultingObjects(String changeRequestId,
				String affectedObjectId, String resultingObjectId, 
				String affectedObjectType, String resultingObjectType, 
				String toolState) {
			// Check user privilege.
			validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
			
			validator.checkMandatoryField("Affected Object", affectedObjectId);
			validator.checkMandatoryField("Resulting Object", resultingObjectId);
			
			// The association may only be made while the tool is in plan edit mode, compared
			// against the literal string "EditModes.EDIT_PL".
			if (!SoluminaUtils.stringEquals(toolState, "EditModes.EDIT_PL")) 
			{
				message.raiseError("MFI_7EE57440E20A4459BF15C0F6DB148852");
			}
			String userName = ContextUtil.getUsername();
			// Only objects of the same type can be linked; two null types count as equal here.
			if (!SoluminaUtils.stringEquals(affectedObjectType, resultingObjectType))
			{
				message.raiseError("MFI_22E2A8459D93445080CCC6FFDBD3A1B3");
			}
			// Check wheather affected object and resulting object are already
			// associated.
			boolean isAlreadyAssiciated = changeRequestDao.isAffectedResultingAssociated(changeRequestId, 
					affectedObjectId, resultingObjectId);
			if (isAlreadyAssiciated)
			{
				message.raiseError("MFI_9BC70101BEF1408190C117803B970ABA");
			}
 
			// Check if selected affected and resulting objects contains BOM,
			// then call bom.linkpriorBOMrevision()
			String affectedBomId = null;
			String resultingBomId = null;
			// A missing detail row is not an error; it just leaves that side without a BOM id.
			try{
				Map affectedObjectInfo = changeRequestDao.selectAffectedObjectDetails(changeRequestId,affectedObjectId);
				affectedBomId = (String)affectedObjectInfo.get("BOM_ID");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
			}
			
			try{
				Map resultingObjectInfo = changeRequestDao.selectResultingObjectDetails(changeRequestId,resultingObjectId);
				resultingBomId = (String)resultingObjectInfo.get("BOM_ID");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
			}
			// When both sides are BOMs, the link is made by the BOM revision linking call and no
			// association row is inserted here.
			if(StringUtils.isNotEmpty(affectedBomId)
					&& StringUtils.isNotEmpty(resultingBomId))
			{
				try{
					bom.linkPriorBOMRevision(resultingBomId, affectedBomId, changeRequestId, affectedObjectId, resultingObjectId);	
				}catch(Exception ex){
					// One specific BOM error is translated into a change request message by
					// matching its code in the exception text; any other failure is rethrown as a
					// SoluminaException carrying only the message.
					if (StringUtils.contains(ex.toString(), "MFI_A1B508F3BC2546FA85C876C4F4E42D0B") )
					{
						logger.debug(ex.getMessage(), ex);
						message.raiseError("MFI_32CAC0921DE9427BA722B6D7C622BC62");
					}
					else
					{
						throw new SoluminaException(ex.getMessage());
					}
				}
			}
			// A generic association row is inserted only when neither side has a BOM id; if
			// exactly one side is a BOM, nothing is inserted and no error is raised.
			if(StringUtils.isEmpty(affectedBomId) 
					&& StringUtils.isEmpty(resultingBomId)){
			String affectedResultingId = changeRequestDao.selectNextAffectedResultingId();
			changeRequestDao.insertAffectedToResultingObjects(affectedResultingId,
					changeRequestId, affectedObjectId, 
					resultingObjectId, userName, "INSERTED");
			}
		}

		/**
		 * This method is used to delete affected to resulting association.
		 * 
		 */
		public void deleteAffectedToResultingAssociation(
				String affectedResultingId, String toolState) {
			if (!SoluminaUtils.stringEquals(toolState, "EditModes.EDIT_PL")) 
			{
				message.raiseError("MFI_701256679B1B45619D8401719297A4B5");
			}
			Map affectedResultingBomMap = null;
			String affectedBomId = null;
			String resultingBomId = null;
			// If the association row does not exist, both BOM ids stay null and are still passed
			// to the delink call.
			try{
				affectedResultingBomMap = changeRequestDao.selectAffectedResultingRecord(affectedResultingId);
				affectedBomId = (String)affectedResultingBomMap.get("AFFECTED_BOM_ID");
				resultingBomId = (String)affectedResultingBomMap.get("RESULTING_BOM_ID");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
			}
			// The BOM link is removed before the association row is deleted.
			bom.delinkPriorBOMRevision(resultingBomId, affectedBomId);
			try{
			changeRequestDao.deleteAffectedToResultingAssociation(affectedResultingId);
			}catch (DataIntegrityViolationException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_3A3D056CEB3A4A45B41ACE0C0C2AAE72");
			}
		}

		/**
		 * This method is to resolve the SoftLinks if any present and group the message into one message and display.
		 * 
		 */
		public void resolveSoftLinks (final String changeRequestId){
				// Copy affected parts, plans, catalogs and standard operations into the resulting ones.
				changeRequestDao.resolveSofLinkForAffectedResultingPart(changeRequestId);
				changeRequestDao.resolveSofLinkForAffectedResultingPlan(changeRequestId);
				changeRequestDao.resolveSoftLinkForAffectedResultingCatalog(changeRequestId);
				changeRequestDao.resolveSoftLinkForAffectedResultingStdOper(changeRequestId);

				// Any remaining soft link is shown to the user; the summary message only appears if none was.
				boolean showMsg = true;
				// Each check shows its list of open soft links and clears showMsg; the BOM soft
				// links are resolved between the plan check and the BOM check.
				showMsg = selectPlanRevision(changeRequestId, showMsg);
				resolveSoftLinkForBOM(changeRequestId);
				showMsg = selectAvailableBom(changeRequestId, showMsg);
				
				showMsg = selectCatalogRevision(changeRequestId, showMsg);
				
				showMsg = selectStdOperRevision(changeRequestId, showMsg);
				
				// The summary of unresolvable objects appears only when none of the four checks
				// above found open soft links.
				raiseErrorIfObjectsNotExistInSystemOrObsolete(changeRequestId, showMsg);
				
				event.refreshTool();
		}

		protected boolean selectCatalogRevision(final String changeRequestId,
				boolean showMsg) {
			if(CollectionUtils.isNotEmpty(selectSoftLinkedCatalog(changeRequestId))){
				showMsg = false;
				event.showUdv("MFI_1ADFE9EFD66943A58790B122D94D14E6",  "InsUpdDel", null,
						null, changeRequestId);
			}
			return showMsg;
		}

		protected boolean selectStdOperRevision(final String changeRequestId,
				boolean showMsg) {
			if(CollectionUtils.isNotEmpty(selectSoftLinkedStdOper(changeRequestId))){
				showMsg = false;
				event.showUdv("MFI_4F854495C544497CA1EF38E77A9F2E37",  "InsUpdDel", null,
						null, changeRequestId);
			}
			return showMsg;
		}

		protected boolean selectAvailableBom(final String changeRequestId,
				boolean showMsg) {
			List softLinkedBom = changeRequestDao.selectSoftLinkedBom(changeRequestId);
			if(CollectionUtils.isNotEmpty(softLinkedBom)){
				showMsg = false;
				event.showUdv("MFI_FE3C81A788594936A4EF6BFF57591145",  "InsUpdDel", LanguageUtils.getMessage("resolve.bom.softlink"),
						null, changeRequestId);
			}
			return showMsg;
		}

		protected boolean selectPlanRevision(final String changeRequestId,
				boolean showMsg) {
			if(CollectionUtils.isNotEmpty(selectSoftLinkedPlan(changeRequestId))){
				showMsg = false;
				event.showUdv("MFI_8A9BD9680BC5410893192412665A94D1",  "InsUpdDel", null,
						null, changeRequestId);
			}
			return showMsg;
		}

		protected void raiseErrorIfObjectsNotExistInSystemOrObsolete(final String changeRequestId,
				boolean showMsg) {
			if(showMsg){
				List objects = changeRequestDao.selectAllUnresolvableSoftlinkObjects(changeRequestId);
				Iterator iterator = objects.iterator();
				// Each object adds a line "TYPE : ref1/ref2"; the trailing newline is removed, so
				// the text starts with a newline but does not end with one.
				String objectsToShow = "\n";
				while (iterator.hasNext()){
					Map obj = (Map) iterator.next();
					String objectType = (String)obj.get("OBJECT_TYPE");
					String ref1 = (String)obj.get("REF1");
					String ref2 = (String)obj.get("REF2");
					objectsToShow = objectsToShow + objectType + " : " + ref1 + "/" + ref2 + "\n";
					
				}
				objectsToShow = StringUtils.removeEnd(objectsToShow, "\n");
				// An empty result shows nothing, although the query still runs.
				if(CollectionUtils.isNotEmpty(objects)){
					message.showMessage("MFI_27C0088A16DD44029C31A29DC385ABE0", objectsToShow);
				}
			}
		}
		
		public List selectSoftLinkedPlan(final String changeRequestId){
			return changeRequestDao.selectSoftLinkedPlan(changeRequestId);
		}
		
		public List selectSoftLinkedCatalog(final String changeRequestId){
			return changeRequestDao.selectSoftLinkedCatalog(changeRequestId);
		}
		
		public List selectSoftLinkedStdOper(final String changeRequestId){
			return changeRequestDao.selectSoftLinkedStdOper(changeRequestId);
		}

		/**
		 * This method is used to update Plan ID and PlanRevision for the
		 * selected list of changed request.
		 */
		public void updatePlanIdForAffectedResultingPlan(
				String changeRequestId, String affectedObjectId,
				String resultingObjectId, String planId, String planRevision) {
			validator.checkMandatoryField("Plan Revision", planRevision); 
			validator.checkMandatoryField("Plan ID", planId); 

			// createNumber throws NumberFormatException on a non-numeric revision, after the
			// mandatory checks pass.
			Number planRev = NumberUtils.createNumber(planRevision);	
			//Change of plan version 1 and alteration version 0 should be unobsolete. 
			BigDecimal planVersion = new BigDecimal(1);
			BigDecimal planAlterations = new BigDecimal(0);

			boolean isPlanObsolete = planDao.isPlanObsolete(planId, planVersion.toString(), planRevision, planAlterations.toString());
			if(isPlanObsolete){
				plan.unObsoletePlan(planId, planVersion, planRev, planAlterations);
			}
			// The affected id wins when both ids are given; with neither, only the un-obsolete
			// step takes effect.
			if (StringUtils.isNotEmpty( affectedObjectId) ){
				changeRequestDao.updatePlanIdPlanRevForAffectedPlan(changeRequestId, affectedObjectId, planId, planRev, ContextUtil.getUsername());
			}
			else if (StringUtils.isNotEmpty( resultingObjectId) ){
				changeRequestDao.updatePlanIdPlanRevForResultingPlan(changeRequestId, resultingObjectId, planId, planRev, ContextUtil.getUsername());
			}
		}
}
