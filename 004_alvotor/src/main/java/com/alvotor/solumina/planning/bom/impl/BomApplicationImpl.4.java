package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDes;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectId;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomApplicationImpl implements BomApplication {

	protected BomApplicationDao bomApplicationDao;
	protected IBom fndBom;
	protected IBomDao fndBomDao;
	@Reference protected IBomLevelEffectivity bomEff = null;

	protected DataFieldMaxValueIncrementer soluminaSequence = null;

	private IMessage message = null;
	private IPlanDao planDao = null;
	private IQueue queue = null;
	private ITask task = null;
	
	private DAO dao = null;
	
	private ITaskDao taskDao = null;
	
	@Reference private IGlobalConfiguration globalConfiguration = null;
		
	protected void copyMBomCompToolDoc(Bom bom, String fromPartNumber, String fromPartChange, String fromBomNumber,
			String fromBomChange, String fromBomType, String fromBomId) {
		// The two "N" flags are passed as fixed values, and the flag fields are sent as strings or
		// null.
		fndBom.copyMBom(bom.getItemId(), bom.getBomId().getPartId().getItemNumber(), bom.getBomId().getMfgBomChg(),
				fromPartNumber, fromPartChange, fromBomNumber, fromBomChange,
				"N", "N", bom.getManufacturingBomStatus(),
				bom.getUcfMbomRevVch1(), bom.getUcfMbomRevVch2(), bom.getUcfMbomRevVch3(), bom.getUcfMbomRevVch4(),
				bom.getUcfMbomRevVch5(), bom.getUcfMbomRevVch6(), bom.getUcfMbomRevVch7(), bom.getUcfMbomRevVch8(),
				bom.getUcfMbomRevVch9(), bom.getUcfMbomRevVch10(), bom.getUcfMbomRevVch11(), bom.getUcfMbomRevVch12(),
				bom.getUcfMbomRevVch13(), bom.getUcfMbomRevVch14(), bom.getUcfMbomRevVch15(), bom.getUcfMbomRevVch2551(),
				bom.getUcfMbomRevVch2552(), bom.getUcfMbomRevVch2553(), bom.getUcfMbomRevVch40001(), bom.getUcfMbomRevVch40002(),
				bom.getUcfMbomRevNum1(), bom.getUcfMbomRevNum2(), bom.getUcfMbomRevNum3(), bom.getUcfMbomRevNum4(),
				bom.getUcfMbomRevNum5(),
				(bom.getUcfMbomRevFlag1() != null ? bom.getUcfMbomRevFlag1().toString() : null),
				(bom.getUcfMbomRevFlag2() != null ? bom.getUcfMbomRevFlag2().toString() : null),
				(bom.getUcfMbomRevFlag3() != null ? bom.getUcfMbomRevFlag3().toString() : null),
				(bom.getUcfMbomRevFlag4() != null ? bom.getUcfMbomRevFlag4().toString() : null),
				(bom.getUcfMbomRevFlag5() != null ? bom.getUcfMbomRevFlag5().toString() : null),
				bom.getUcfMbomRevDate1(), bom.getUcfMbomRevDate2(), bom.getUcfMbomRevDate3(), bom.getUcfMbomRevDate4(),
				bom.getUcfMbomRevDate5(),
				bom.getBomId().getBomNo(), fromBomType, bom.getBomId().getBomType(),
				bom.getBomId().getBomId(), fromBomId,"Create New Revision");
		// Tools and documents are copied after copyMBom, all under the same "Create New Revision"
		// reason.
		fndBom.copyMBOMTool(bom.getBomId().getBomId(), fromBomId, "Create New Revision");
		fndBom.copyMBOMDocument(bom.getBomId().getBomId(), fromBomId, "Create New Revision");
	}

	protected void checkMBomItemStatus(Bom bom){
		String mfgBomStatus = bom.getManufacturingBomStatus();
		if (StringUtils.isNotEmpty(mfgBomStatus)){
			// Item status is enforced only when the BOM status is COMPLETE. An item that is
			// missing or has a null status passes.
			if(SoluminaUtils.stringEquals(mfgBomStatus, "COMPLETE")){

				Item itemInfo = bomApplicationDao.queryItemMasterInfo(bom.getBomId().getPartId().getItemNumber(), bom.getBomId().getPartId().getItemRevision());
				if(itemInfo != null){
					String itemStatus = itemInfo.getItemStatus();
					if(itemStatus != null && !SoluminaUtils.stringEquals(itemStatus,"COMPLETE")){
						// The header part must itself be COMPLETE.
						message.raiseBISError("MFI_BD38B12A52D84EFFA7788DD5FA11C760", bom.getBomId().getPartId().getItemNumber(), 
								bom.getBomId().getPartId().getItemRevision());
					}
				}
				
				BomItem[] bomItems = bom.getBomItems();
				if(bomItems != null && bomItems.length > 0){
					for (int j = 0; j < bomItems.length; j++) {
						itemInfo = bomApplicationDao.queryItemMasterInfo(bomItems[j].getBomItemId().getPartId().getItemNumber(), 
								bomItems[j].getBomItemId().getPartId().getItemRevision());
						if(itemInfo != null){
							String itemStatus = itemInfo.getItemStatus();
							if(itemStatus != null && !SoluminaUtils.stringEquals(itemStatus, "COMPLETE")){
								// Any component that is not COMPLETE raises an error that names
								// the header part rather than the component.
								message.raiseBISError("MFI_C775794F66A34BDBA1EF7266EA5E33FE", bom.getBomId().getPartId().getItemNumber(), 
										bom.getBomId().getPartId().getItemRevision());
							}
						}
					}
				}
			}
		}
	}
	
	protected List<ProcessingMessage> insertMBom(Bom bom) throws SoluminaException, SoluminaApplicationException{
		
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		// Marks this BOM as new before any step runs, so later steps that read BOM_EXISTS treat it
		// as an insert rather than a change.
		bom.setUserField("BOM_EXISTS", "N");
		// Status checks run before any row is written, so a raised error leaves no partial header,
		// lines or task behind.
		checkMBomItemStatus(bom);
		insertMbomHeader(bom);
		insertMBomLines(bom);
		insertMBomRelatedDocuments(bom);
		insertMBomSecurityGroups(bom);
		insertMBomItems(bom);
		insertMBomTask(bom);
		insertBomEffectivityForExternalSystem(bom);
		// Completion runs after items, task and effectivities are inserted, because it reads the
		// task row created by insertMBomTask and the component list already on the BOM.
		messages = checkAndCompleteBom(bom);
		// Copying from the imported tables happens after completion, so the copy rules see the
		// status that checkAndCompleteBom may have just set on the BOM.
		copyImportedBomAndInsertMBomTransformations(bom);
		// Links are reset last, so the matching lookup sees this BOM with its final status and
		// effectivities.
		resetBOMLink(bom);
		return messages;		
	}
	
	protected void copyImportedBomAndInsertMBomTransformations(Bom bom) {
		String bomStatus = (String)bom.getUserField("INCOMING_STATUS");
		String fromBomStatus = "";
		if(StringUtils.isNotEmpty(bom.getCreatedFromBomId())){
			// The source BOM status is read only when a CreatedFromBomId is set; otherwise
			// fromBomStatus stays empty, and the empty value counts as not Complete.
			Map<String, Object> bomInfo = fndBomDao.selectBomInfo(bom.getCreatedFromBomId());
			fromBomStatus = (String)bomInfo.get("MFG_BOM_STATUS");
		} 
		if(!StringUtils.equalsIgnoreCase(bomStatus, "Obsolete")){
			//If the status is "Obsolete", nothing is copied.
			//Otherwise the imported BOM is copied when there is no "CreatedFromBomId", or when there is one
			//and the external BOM is complete or the previous revision of the BOM is not complete.
			if(StringUtils.isEmpty(bom.getCreatedFromBomId()) || (StringUtils.isNotEmpty(bom.getCreatedFromBomId()) && 
					(isExternalBOMComplete(bom) || !StringUtils.equalsIgnoreCase(fromBomStatus, "Complete")))){
				copyImportedBom(bom);
			}	
			insertMbomTransformations(bom, bomStatus);
		}
	}

	protected void insertBomEffectivityForExternalSystem(Bom bom) {
		// Effectivities arriving here always come from an external system, and the date strings
		// are passed as null because only Date values are supplied.
		boolean isCalledFromExternalSystem = true;
		BomEff[] effs = bom.getBomEffs();
		// The BOM must carry an effectivity array; an empty array inserts nothing.
		for (int i = 0; i < effs.length; i++) {
			
			BomEff eff = effs[i];
			String bomId = bom.getBomId().getBomId();
			String bomNumber = bom.getBomId().getBomNo();
			String bomChange = bom.getBomId().getMfgBomChg();
			String effectivityType = eff.getBomEffType();
			String effFrom = eff.getBomEffFrom();
			String effThru = eff.getBomEffThru();
			Date effFromDate =  eff.getBomEffFromDate();
			Date effThruDate = eff.getBomEffThruDate();
			String effFromDateString = null;
			String effThruDateString = null;
			
			bomEff.validateAndInsertBomEffectivities(isCalledFromExternalSystem, bomId, bomNumber, bomChange,
					effectivityType, effFrom, effThru, effFromDate, effThruDate, effFromDateString, effThruDateString);
			// Each effectivity type used is also marked as not obsolete.
			bomApplicationDao.updateUnitTypeAsUnobsolete(effectivityType);
		}
	}
	
	protected void resetBOMLink(Bom bom) {
		//Links are reset only when no BOM matches or this BOM is the matching one
		Map<String, Object> matchingBomInfoMap = fndBomDao.getMatchingBomDetail(bom.getItemId(), 
				bom.getBomId().getBomType(), bom.getBomId().getBomSubtype(), bom.getWorkLocId(), false, null, 
				bom.getProgram(), globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
		
		String matchingBomId = "";
		// An empty result leaves matchingBomId empty, and that also allows the reset.
		if(matchingBomInfoMap.size() != 0){
			matchingBomId = (String)matchingBomInfoMap.get("BOM_ID");
		}
		if(StringUtils.isEmpty(matchingBomId) || 
				SoluminaUtils.stringEquals(bom.getBomId().getBomId(), matchingBomId)){
			// The matching BOM id is passed only when this BOM is the match; otherwise null is
			// passed.
			fndBom.resetBOMLinks(bom.getItemId(), bom.getWorkLocId(), bom.getBomId().getBomSubtype(),
					(SoluminaUtils.stringEquals(bom.getBomId().getBomId(), matchingBomId) ?
							bom.getBomId().getBomId():
								null), null, bom.getBomId().getBomType(),
					bom.getManufacturingBomStatus(),bom.getProgram());

		}
	}

	protected List<ProcessingMessage> checkAndCompleteBom(Bom bom){
		
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		String bomStatus = (String)bom.getUserField("INCOMING_STATUS");
		//If the incoming status is complete, the BOM is completed unless a component BOM is not complete
		//If the incoming status is obsolete, this applies only when the current BOM status is complete
		if (SoluminaUtils.stringEquals(bomStatus, "COMPLETE")
				|| (SoluminaUtils.stringEquals(bomStatus, "Obsolete")
				&& SoluminaUtils.stringEquals(bom.getManufacturingBomStatus(), "COMPLETE"))){
			
			String manufacturingBomStatus = "COMPLETE";
			BomItem[] bomItemIterArray = bom.getBomItems();
			for (int i = 0; i < bomItemIterArray.length; i++) {
				
				// Looks up the item id of each component so its own BOMs can be checked for
				// completion.
				String itemId = selectItemId(bomItemIterArray[i].getBomItemId().getPartId(), bomItemIterArray[i].getBomItemId().getPartId().getItemRevision());
				boolean isComponentBomNotComplete = fndBomDao.checkBomOnItemNotComplete(itemId);
				if(isComponentBomNotComplete){
			
					String warningMessage = message.buildMessage("", 
							"MFI_D69510FFB9E64235BA2969585ABCDF6E",
							bom.getBomId().getBomNo(), bom.getBomId().getMfgBomChg(),
							bom.getBomId().getPartId().getItemNumber(), bom.getBomId().getPartId().getItemRevision());
					messages.add(new ProcessingMessage("", warningMessage));
					// One incomplete component is enough to hold the whole BOM at MBOM_APPROVAL;
					// the loop keeps going so that every incomplete component adds its own
					// warning.
					manufacturingBomStatus = "MBOM_APPROVAL";
				}
			}
			// A missing task id ends the update quietly: the EmptyResultDataAccessException from
			// selectTaskId skips both the task move and the revision status update, and the
			// messages are still returned.
			try{
				String taskId = bomApplicationDao.selectTaskId(bom.getBomId().getBomId());
				Map taskInformationRow = new HashMap();
				try{
					taskInformationRow = taskDao.selectTaskInformation(taskId);
				}catch(EmptyResultDataAccessException e){
				}
				// An empty task row raises an error here instead of failing later on the TASK_TYPE
				// lookup.
				if(taskInformationRow == null || taskInformationRow.isEmpty()){
					message.raiseError("MFI_0EF8B7C4EF644758B2EB43B0222F7CF6");
				}
				String fromTaskType = (String)taskInformationRow.get("TASK_TYPE");
				List lastQueueList = taskDao.selectLastQueue(fromTaskType);	     
				// Only the first row of the last-queue list is used; further rows are ignored.
				if(!lastQueueList.isEmpty()){
					ListIterator listItr = lastQueueList.listIterator();
					if(listItr.hasNext()){
						Map map = (Map)listItr.next();
						String newToQueueType = (String)map.get("TO_QUEUE_TYPE");
						String newToStatus = (String)map.get("TO_STATUS");
						// When a component BOM is not complete, the task stays in the queue while
						// the revision goes to MBOM_APPROVAL.
						if(SoluminaUtils.stringEquals(manufacturingBomStatus, "MBOM_APPROVAL"))
							newToStatus = "IN QUEUE";
						bomApplicationDao.updateMBomTask(taskId, newToStatus, ContextUtil.getUsername(), newToQueueType);
					}  
				}
				fndBomDao.updateMBomRevision(manufacturingBomStatus, ContextUtil.getUsername(), bom.getBomId().getBomId());
				bom.changeManufacturingBomStatus(manufacturingBomStatus);
			} catch(EmptyResultDataAccessException e){
				
			}
			
		}
		return messages;
	}
	
	protected void copyImportedBom(Bom bom){
		
		String incomingStatus = (String)bom.getUserField("INCOMING_STATUS");
		// Revision line numbers are copied even for Obsolete, before the other rows that may refer
		// to those lines.
		insertBomRevisionLineNo(bom);
		if(!StringUtils.equalsIgnoreCase(incomingStatus, "Obsolete")){
			MfgBomCompOrig[] mfgBomCompOrig = bomApplicationDao.selectMBomCompOrig(bom);
			// Components are copied one at a time, and each is followed by its alternate cross
			// references.
			for (int i = 0; i < mfgBomCompOrig.length; i++) {
				insertBomComponents(bom, mfgBomCompOrig, i);			
				insertBomComponentAlternatesXref(mfgBomCompOrig, i);
			}
			// Reference designators and configurations are copied after all components exist, and
			// quantities are updated after the designators are copied, because the sum is taken
			// from them.
			insertBomComponentsReferenceDesignator(bom);
			insertBomComponentsConfigurations(bom);
			updateBomComponentsQuantity(bom);
			insertBomTools(bom);
			insertBomMmObjects(bom);
		}	
	}
	
	protected void insertBomComponents(Bom bom, MfgBomCompOrig[] mfgBomCompOrig, int i) {
		bomApplicationDao.copyMfgBomComp(bom.getBomId(), mfgBomCompOrig[i]);
	}

	protected void insertBomMmObjects(Bom bom) {
		MfgBomMmObjectOrig[] mfgboMmObjectOrigs = bomApplicationDao.selectMBomMmObjectOrig(bom);
		for (int i = 0; i < mfgboMmObjectOrigs.length; i++) {
			bomApplicationDao.copyMfgBomMmObject(bom.getBomId(), mfgboMmObjectOrigs[i]);
		}
	}

	protected void insertBomTools(Bom bom) {
		MfgBomToolOrig[] mfgBomToolOrig = bomApplicationDao.selectMBomToolOrig(bom);
		for (int i = 0; i < mfgBomToolOrig.length; i++) {
			bomApplicationDao.copyMfgBomTool(bom.getBomId(), mfgBomToolOrig[i]);
		}
	}

	protected void updateBomComponentsQuantity(Bom bom) {
		MfgBomComp[] mfgBomComp = bomApplicationDao.selectMBomComp(bom);
		for (int i = 0; i < mfgBomComp.length; i++) {
			BigDecimal totalQty = BigDecimal.ZERO;
			for (MfgBomCompRefDes refDes : mfgBomComp[i].getMfgBomCompRefDeses()) {
				if (refDes.getRefDesQty()!=null)
					totalQty = totalQty.add (refDes.getRefDesQty());
			}
			// Quantity only grows: it is raised to the sum of the reference designator quantities
			// when that sum is larger, and never lowered. Null designator quantities count as
			// zero. Example: designators 2 and 3 against qty 4 give qty 5, while against qty 6
			// nothing is written.
			if(totalQty.compareTo(mfgBomComp[i].getQty()) > 0){
				mfgBomComp[i].setQty(totalQty);
				bomApplicationDao.updateMfgBomComp(mfgBomComp[i]);
			}
						
		}
	}

	protected void insertBomComponentsReferenceDesignator(Bom bom) {
		MfgBomCompRefDesOrig[] mfgBomCompRefDesOrig = bomApplicationDao.selectMBomCompRefDesOrig(bom);
		for (int k = 0; k < mfgBomCompRefDesOrig.length; k++) {
			bomApplicationDao.copyMfgBomCompRefDes(bom.getBomId(), mfgBomCompRefDesOrig[k]);
		}
	}

	protected void insertBomComponentsConfigurations(Bom bom) {
		MfgBomCompConfigOrig[] mfgBomCompConfigurations = bomApplicationDao.selectMBomCompConfigOrig(bom);
		for (int k = 0; k < mfgBomCompConfigurations.length; k++) {
			bomApplicationDao.copyMfgBomCompConfigurations(bom.getBomId(), mfgBomCompConfigurations[k]);
		}
	}

	protected void insertBomComponentAlternatesXref(MfgBomCompOrig[] mfgBomCompOrig, int i) {
		Iterator it = mfgBomCompOrig[i].getMfgBomCompAltXrefOrigs().iterator();
		while (it.hasNext()) {
			MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig) it.next();
			bomApplicationDao.copyMfgBomCompAltXrefOrig(mfgBomCompAltXrefOrig);
		}
	}

	protected void insertBomRevisionLineNo(Bom bom) {
		MfgBomRevLineNoOrig[] mfgBomRevLineNoOrig = bomApplicationDao.selectMBomRevLineNoOrig(bom);
		for (int j = 0; j < mfgBomRevLineNoOrig.length; j++) {
			bomApplicationDao.copyMfgBomRevLineNo(bom.getBomId(), mfgBomRevLineNoOrig[j]);
		}
	}
	
	protected void insertMBomTask(Bom bom) throws SoluminaException{

		Map planTypeInformation = planDao.selectPlanTypeInformation(bom.getBomType(), bom.getBomId().getBomSubtype(), bom.getWorkFlow());
		String taskType = (String)planTypeInformation.get("TASK_TYPE");
		// The task type is passed as both arguments of the queue lookup.
		String queueType = queue.selectQueueType(taskType, taskType);
		// The task is created ACTIVE and tied to the BOM id; checkAndCompleteBom later finds it
		// through that id.
		task.insertTask(null, taskType, queueType, "ACTIVE", null, ContextUtil.getUsername(), null, null, null, 
				bom.getBomId().getBomId(), null, null, null, bom.getBomType());
	}
	
	public void insertMBomRelatedDocuments(Bom bom) {
		
		// Related documents are saved and linked only when the action code is not "Change".
		if(!SoluminaUtils.stringEquals((String)bom.getUserField(
				"ACTION_CODE"),"Change")){
			
			saveBomRelatedDocuments(bom);
			// Get the BOM Related Document List
			List bomRelatedDocumentList = bom.getBomRelatedDocuments();
			// iterator
			Iterator bomRelatedDocumentItr = bomRelatedDocumentList.iterator();
			// Now iterating for each BOM Related Document
			while (bomRelatedDocumentItr.hasNext()) {

				MultimediaObject mo = (MultimediaObject) bomRelatedDocumentItr
				.next();
				try {

					String bomLineId = "";
					// Documents hang off a shared line "N/A"; it is created the first time and
					// reused after that.
					String lineNo = "N/A";
					// Any failure in the lookup is treated as no line, so a new "N/A" line is
					// created.
					try {
						Map bomLineInfoMap = fndBomDao.selectExternalBomLineId(lineNo, bom.getBomId().getBomId());
						bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
					} catch (Exception e) {
						// DO Nothing
					}
					MfgBomRevLineNoOrig mfgBomRevLineNo = null;
					if (StringUtils.isEmpty(bomLineId)) {
						// create a new line
						mfgBomRevLineNo = new MfgBomRevLineNoOrig();
						// The new line id comes from the database sequence.
						mfgBomRevLineNo.setId(new MfgBomRevLineNoId(
								bom.getBomId().getBomId(),
								soluminaSequence.nextStringValue()));
						mfgBomRevLineNo.setLineNo(lineNo);
						mfgBomRevLineNo = bomApplicationDao.insertNewMfgBomRevLineNo(mfgBomRevLineNo);
						bomLineId = mfgBomRevLineNo.getId().getBomLineId();
					} else {
						// get the line
						mfgBomRevLineNo = (MfgBomRevLineNoOrig) dao.get(
								MfgBomRevLineNoOrig.class,
								new MfgBomRevLineNoId(
										bom.getBomId().getBomId(),
										bomLineId));
					}

					MfgBomMmObjectOrig mfgBomMmObjectOrig = new MfgBomMmObjectOrig();
					MfgBomMmObjectId mfgBomMmObjectId = new MfgBomMmObjectId(
							bom.getBomId().getBomId(), mo.getObjectId());
					mfgBomMmObjectOrig.setId(mfgBomMmObjectId);
					mfgBomMmObjectOrig.setBomLineId(bomLineId);
					mfgBomMmObjectOrig.setMfgBomRevLineNo(mfgBomRevLineNo);
					mfgBomMmObjectOrig.setObsoleteRecordFlag(false);

					dao.insert(mfgBomMmObjectOrig);

				} catch (DataIntegrityViolationException e) {
					// will throw an unique constraint error if the bom rev line
					// has more than one document with same id
					// if so ignore
				}
			}
		}
	}

}
