package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;

public class BomApplicationImpl implements BomApplication {
	
	protected BomApplicationDao bomApplicationDao;
	
	protected IBomDao fndBomDao;
	private IBomToBomCompareDao bomToBomCompareDao = null;
	
	private IMessage message = null;
	private DAO dao = null;
	private ITaskDao taskDao = null;
	private IAutoNumberGenerator bomNumberGenerator = null;
	private IOrderDao orderDao = null;
	private IReleasePackageDao releasePackageDao = null;
	protected IBom fndBom;
	protected ItemApplication partApplication;
	protected WorkLocationApplication workLocationApplication;
	
	protected ProgramApplication programApplication;
	protected ProjectApplication projectApplication;
	
	protected void deleteMBom(Bom bom)  throws Exception{
		
		if (!bomApplicationDao.selectMBomRevisionExists(bom)) {
			message.raiseBISError("MFI_3684AFDB047D49C1A1072F2650A316B5", bom.getBomId().toString());
		}
		
		if(fndBom.isBomReferenced(bom.getBomId().getBomNo(), bom.getItemId(), bom.getBomId().getMfgBomChg(), bom.getBomId().getBomType(), bom.getBomId().getBomId(), false))
		{
			message.raiseBISError("MFI_7FAE7EB7A8E34A8895C6CCA19602F153");			
		}
		
		checkAndRaiseErrorIfReferenceExistsInChange(bom);
		
		bomApplicationDao.deleteAllMBomItemsOrig(bom);
		bomApplicationDao.deleteAllMBomItems(bom);
		
		bomApplicationDao.deleteAllMBomTooltemsOrig(bom);
		bomApplicationDao.deleteAllMBomToolItems(bom);
		
		validateAndRemoveBomRelatedDocuments(bom);
		
		bomApplicationDao.deleteAllMBomLinesOrig(bom.getBomId());		
		//Delete all MBom Info
		bomApplicationDao.deleteAllMBomLines(bom.getBomId());		
		bomApplicationDao.deleteAllMBomSecurityGroupsForBomId(bom.getBomId().getBomId());
		
		deleteAllMBomTask(bom.getBomId());
		
		bomApplicationDao.deleteAllMBomTransformations(bom.getBomId());
		
		fndBomDao.deleteBomEffectivity(bom.getBomId().getBomId());
		
		bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bom.getBomId().getBomId(), "SOURCE");
		bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bom.getBomId().getBomId(), "TARGET");
		
				fndBom.obsoleteBomRevision(bom.getBomId().getBomId(),ContextUtil.getUsername(), "Y");
		
		bomApplicationDao.deleteMBomRevisionOrig(bom);
		
		bomApplicationDao.deleteMBomRevision(bom);
		return;
	}	
	
	protected void checkAndRaiseErrorIfReferenceExistsInChange(Bom bom)
	{
		List affectedResultingOrImpactedObject=releasePackageDao.selectAffectedResultingOrImpactedObject(null,bom.getBomId().getBomId(),null,null,null,null,null,null,null,null,null,null,null,null);
		if(affectedResultingOrImpactedObject.size()>0)
		{
			Map affectedResultingOrImpactedMap=(Map)affectedResultingOrImpactedObject.get(0);
			String changeNo =(String)affectedResultingOrImpactedMap.get("CHANGE_NO");
			String changeObjectType=(String)affectedResultingOrImpactedMap.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC",changeNo, changeObjectType);
		}

	}
	
	protected void deleteAllMBomTask(BomId bomId) {
		List tasks = bomApplicationDao.selectBomTasks(bomId.getBomId());
		
		try {
			taskDao.deleteBomTask(bomId.getBomId());
		} catch (DataIntegrityViolationException exception) {
			message.raiseError("REFERENCE_EXISTS", "SFFND_BOM_TASK BOM_ID=", bomId.toString());
		};
		
		String taskId=null;
		for (Iterator alterationTasksIter = tasks.listIterator(); alterationTasksIter.hasNext();) {
			Map alterationTask = (Map) alterationTasksIter.next();
			taskId = (String) alterationTask.get("TASK_ID");
			try {
				orderDao.deleteTask(taskId);
			} catch (DataIntegrityViolationException exception) {
				message.raiseError("REFERENCE_EXISTS", "SFFND_TASK BOM_ID=", bomId.toString());
			};
		}
	}	
	
	protected void updateMbomHeader(Bom bom,String parentItemId) throws
		SoluminaException, SoluminaApplicationException {
		
		String mfgBomStatus = bomApplicationDao.selectMBomStatus(bom);
		
		if (null == mfgBomStatus ) {
			message.raiseBISError("MFI_5C9B0D65F2634F2F8173E306274E65D3",
				bom.getBomId().getPartId().getItemNumber(),bom.getBomId().getPartId().getItemRevision(), bom.getBomId().getMfgBomChg(),"");
		}
		
		MfgBomRevOrig mfgBomRev = checkAndCreateMfgBomRevProperties(bom);
		
		checkBomPhantomSettings(bom);
		bomApplicationDao.updateMBomRevision(bom, mfgBomRev);
		
		ContextUtil.getUser().getContext().set("EXTERNAL_PLM_NO",
				mfgBomRev.getExternalPlmNo());
		
		
		fndBom.updateRevision(
				bom.getBomId().getPartId().getItemNumber(), 
				bom.getBomId().getPartId().getItemRevision(),
				mfgBomRev.getMfgBomChg(), 
				mfgBomRev.getComments(),
				mfgBomRev.getPositionFlag() != null ? mfgBomRev.getPositionFlag().toString() : null,
						mfgBomRev.getBomNo(), 
						mfgBomRev.getBomType(), 
						mfgBomRev.getProjectDef() != null ? mfgBomRev.getProjectDef().getProject() : null, 
								mfgBomRev.getProgramDef() != null ? mfgBomRev.getProgramDef().getProgram() : null, 
										mfgBomRev.getWorkLocDef() != null ? mfgBomRev.getWorkLocDef().getWorkLoc() : null,
										mfgBomRev.getPlgGroupDef() != null ? mfgBomRev.getPlgGroupDef().getPlgGroup() : null,
												mfgBomRev.getEngGroupDef() != null ? mfgBomRev.getEngGroupDef().getEngGroup() : null,
														mfgBomRev.getMbomRevDate(),
														mfgBomRev.getUcfMbomRevVch1(),
														mfgBomRev.getUcfMbomRevVch2(),
														mfgBomRev.getUcfMbomRevVch3(),
														mfgBomRev.getUcfMbomRevVch4(),
														mfgBomRev.getUcfMbomRevVch5(),
														mfgBomRev.getUcfMbomRevVch6(),
														mfgBomRev.getUcfMbomRevVch7(),
														mfgBomRev.getUcfMbomRevVch8(),
														mfgBomRev.getUcfMbomRevVch9(),
														mfgBomRev.getUcfMbomRevVch10(),
														mfgBomRev.getUcfMbomRevVch11(),
														mfgBomRev.getUcfMbomRevVch12(),
														mfgBomRev.getUcfMbomRevVch13(),
														mfgBomRev.getUcfMbomRevVch14(),
														mfgBomRev.getUcfMbomRevVch15(),
														mfgBomRev.getUcfMbomRevVch2551(),
														mfgBomRev.getUcfMbomRevVch2552(),
														mfgBomRev.getUcfMbomRevVch2553(),
														mfgBomRev.getUcfMbomRevVch40001(),
														mfgBomRev.getUcfMbomRevVch40002(),
														mfgBomRev.getUcfMbomRevNum1(),
														mfgBomRev.getUcfMbomRevNum2(),
														mfgBomRev.getUcfMbomRevNum3(),
														mfgBomRev.getUcfMbomRevNum4(),
														mfgBomRev.getUcfMbomRevNum5(),
														mfgBomRev.getUcfMbomRevDate1(),
														mfgBomRev.getUcfMbomRevDate2(),
														mfgBomRev.getUcfMbomRevDate3(),
														mfgBomRev.getUcfMbomRevDate4(),
														mfgBomRev.getUcfMbomRevDate5(),
														
														mfgBomRev.getUcfMbomRevFlag1() != null ? mfgBomRev.getUcfMbomRevFlag1().toString() : null,
														mfgBomRev.getUcfMbomRevFlag2() != null ? mfgBomRev.getUcfMbomRevFlag2().toString() : null,
														mfgBomRev.getUcfMbomRevFlag3() != null ? mfgBomRev.getUcfMbomRevFlag3().toString() : null,
														mfgBomRev.getUcfMbomRevFlag4() != null ? mfgBomRev.getUcfMbomRevFlag4().toString() : null,
														mfgBomRev.getUcfMbomRevFlag5() != null ? mfgBomRev.getUcfMbomRevFlag5().toString() : null,

														mfgBomRev.getObsoleteRecordFlag() != null ? ((mfgBomRev.getObsoleteRecordFlag().booleanValue())?"Y":"N") : null,
														
														mfgBomRev.getPhantomKitFlag() != null ? mfgBomRev.getPhantomKitFlag().toString() : null,

														mfgBomRev.getBomId(),
														mfgBomRev.getBomSubtype(), 
														"BIS_BOM",
														bom.getWorkFlow(),
														mfgBomRev.getSource(),
														null,
														null,
														null
			);
	}

	protected void insertMbomHeader(Bom bom)
	throws SoluminaException {
		bom.getManufacturingBomStatus();
		
		// Insert the BOM revision only if it does not exist yet
		if (!bomApplicationDao.selectMBomRevisionExists(bom)) {
			bom.getBomId().getBomNo();
			bom.getBomId().getMfgBomChg();
			bom.getBomId().getPartId().getItemNumber();
			bom.getBomId().getPartId().getItemRevision();
					if(bom.getItemId()==null ||bom.getItemId().isEmpty())
						changeItemIdForBOM(bom);												
					MfgBomRevOrig mfgBomRev = checkAndCreateMfgBomRevProperties(bom);
					checkBomPhantomSettings(bom);
					bomApplicationDao.insertMBomRevisionOrig(bom, mfgBomRev);
					insertMBomRevision(bom, mfgBomRev);
		}
	}

		private void changeItemIdForBOM(Bom bom) {
			
			String itemNumber = bom.getBomId().getPartId().getItemNumber();
			String itemRev = bom.getBomId().getPartId().getItemRevision();
			ItemDescMasterAll itemDescMasterAll = bomApplicationDao.selectItemIdFromItemDescMasterAll(itemNumber, itemRev);
			if(StringUtils.isNotEmpty(itemDescMasterAll.getItemId())) {				
				// The item exists: clear its obsolete and external incomplete flags
				if(SoluminaUtils.stringEquals(itemDescMasterAll.getObsoleteRecordFlag()?"Y":"N", "Y"))
					itemDescMasterAll.setObsoleteRecordFlag(false);
				if(SoluminaUtils.stringEquals(itemDescMasterAll.getExternalIncompleteFlag()?"Y":"N", "Y"))
					itemDescMasterAll.setExternalIncompleteFlag(false);
				dao.update(itemDescMasterAll);
				bom.changeItemId(itemDescMasterAll.getItemId());
			}
		}
		
		private void insertMBomRevision(Bom bom, MfgBomRevOrig mfgBomRevOrig) 
		{
			fndBomDao.insertMBomRevision(
					mfgBomRevOrig.getItemId(),
					mfgBomRevOrig.getMfgBomChg(), 
					mfgBomRevOrig.getComments(),
					ContextUtil.getUsername(),
					bom.getManufacturingBomStatus(),
					mfgBomRevOrig.getBomNo(),
					mfgBomRevOrig.getProgramDef() != null ? mfgBomRevOrig.getProgramDef().getProgram() : null, 
							mfgBomRevOrig.getWorkLocDef() != null ? mfgBomRevOrig.getWorkLocDef().getLocationId() : null, 
									mfgBomRevOrig.getBomType(),
									mfgBomRevOrig.getProjectDef() != null ? mfgBomRevOrig.getProjectDef().getProject() : null,
											mfgBomRevOrig.getPlgGroupDef() != null ? mfgBomRevOrig.getPlgGroupDef().getPlgGroup() : null,
													mfgBomRevOrig.getEngGroupDef() != null ? mfgBomRevOrig.getEngGroupDef().getEngGroup() : null,
															mfgBomRevOrig.getMbomRevDate(),
															mfgBomRevOrig.getExternalPlmNo(),

															mfgBomRevOrig.getUcfMbomRevVch1(),
															mfgBomRevOrig.getUcfMbomRevVch2(),
															mfgBomRevOrig.getUcfMbomRevVch3(),
															mfgBomRevOrig.getUcfMbomRevVch4(),
															mfgBomRevOrig.getUcfMbomRevVch5(),
															mfgBomRevOrig.getUcfMbomRevVch6(),
															mfgBomRevOrig.getUcfMbomRevVch7(),
															mfgBomRevOrig.getUcfMbomRevVch8(),
															mfgBomRevOrig.getUcfMbomRevVch9(),
															mfgBomRevOrig.getUcfMbomRevVch10(),
															mfgBomRevOrig.getUcfMbomRevVch11(),
															mfgBomRevOrig.getUcfMbomRevVch12(),
															mfgBomRevOrig.getUcfMbomRevVch13(),
															mfgBomRevOrig.getUcfMbomRevVch14(),
															mfgBomRevOrig.getUcfMbomRevVch15(),
															mfgBomRevOrig.getUcfMbomRevVch2551(),
															mfgBomRevOrig.getUcfMbomRevVch2552(),
															mfgBomRevOrig.getUcfMbomRevVch2553(),
															mfgBomRevOrig.getUcfMbomRevVch40001(),
															mfgBomRevOrig.getUcfMbomRevVch40002(),
															mfgBomRevOrig.getUcfMbomRevNum1(),
															mfgBomRevOrig.getUcfMbomRevNum2(),
															mfgBomRevOrig.getUcfMbomRevNum3(),
															mfgBomRevOrig.getUcfMbomRevNum4(),
															mfgBomRevOrig.getUcfMbomRevNum5(),
															mfgBomRevOrig.getUcfMbomRevDate1(),
															mfgBomRevOrig.getUcfMbomRevDate2(),
															mfgBomRevOrig.getUcfMbomRevDate3(),
															mfgBomRevOrig.getUcfMbomRevDate4(),
															mfgBomRevOrig.getUcfMbomRevDate5(),
															
															mfgBomRevOrig.getUcfMbomRevFlag1() != null ? mfgBomRevOrig.getUcfMbomRevFlag1().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag2() != null ? mfgBomRevOrig.getUcfMbomRevFlag2().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag3() != null ? mfgBomRevOrig.getUcfMbomRevFlag3().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag4() != null ? mfgBomRevOrig.getUcfMbomRevFlag4().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag5() != null ? mfgBomRevOrig.getUcfMbomRevFlag5().toString() : null,
															
															mfgBomRevOrig.getSecurityGroup(),
															
															mfgBomRevOrig.getPhantomKitFlag() != null ? mfgBomRevOrig.getPhantomKitFlag().toString() : "N",
															
															mfgBomRevOrig.getBomId(),mfgBomRevOrig.getBomSubtype(),bom.getWorkFlow(),
															mfgBomRevOrig.getCreatedFromBomId(), bom.getObsoleteRecordFlag() ? "Y" : "N",
															mfgBomRevOrig.getSource(),
															null,null,null);
			
			applyPriorTransformation(bom);
		}
		
		protected void propagateBomId(Bom bom, String bomId) {
			bom.getBomId().setBomId(bomId);
			BomLine[] lines = bom.getBomLines();
			
			for (int i = 0; i < lines.length; i++) {
				lines[i].getBomLineId().setBomId(bomId);
			}
			
			BomItem[] bomItems = bom.getBomItems();
			
			for (int j = 0; j < bomItems.length; j++) {
				bomItems[j].getBomItemId().getParentBomId().setBomId(bomId);
			}
			
			BomSecurityGroup[] bomSecurityGroup = bom.getBomSecurityGroups();
			
			for (int i = 0; i < bomSecurityGroup.length; i++) {
				bomSecurityGroup[i].changeBomId(bomId);
			}
		}
		
		protected MfgBomRevOrig checkAndCreateMfgBomRevProperties(Bom bom){
			
			MfgBomRevOrig mfgBomRev = new MfgBomRevOrig();			
			if (StringUtils.isEmpty(bom.getBomId().getBomId())) {
				checkAndCancelPriorBOM(bom,mfgBomRev);
			} else{
				
				mfgBomRev.setBomId(bom.getBomId().getBomId());
				mfgBomRev.setCreatedFromBomId(bom.getCreatedFromBomId());
				propagateBomId(bom, bom.getBomId().getBomId());
			}
			mfgBomRev.setBomSubtype(bom.getBomId().getBomSubtype());
			/**
			 * check if a Manufacturing BOM Number exists.
			 * if not then generate a new one
			 */
			if(StringUtils.isEmpty(bom.getBomId().getBomNo())){
				bom.getBomId().setBomNo(bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN"));
			}
			
			mfgBomRev.setBomNo(bom.getBomId().getBomNo());
			
			
			mfgBomRev.setMfgBomChg(bom.getBomId().getMfgBomChg());
			
			Item[] parts = partApplication.findItems(new ItemId[]{bom.getBomId().getPartId()});
			
			if (parts.length > 0) {
				ItemDescMasterAll item = (ItemDescMasterAll)parts[0];
				
				mfgBomRev.setItemDescMasterAll(item);				
			}
			
			// Method checkAndSetLocation is going to check for a provided work location in the Bom.
			// If the work location doesn't exist it's going to create it.
			checkAndSetLocation(bom, mfgBomRev);
			
			// Method checkAndSetProgram is going to check for a provided program in the Bom.
			// If the program doesn't exist it's going to create it.
			checkAndSetProgram(bom, mfgBomRev);
			
			// Method checkAndSetProject is going to check for a provided project in the Bom.
			// If the project doesn't exist it's going to create it.
			checkAndSetProject(bom, mfgBomRev);
			
			checkAndSetSecurityGroups(bom, mfgBomRev);
			
			return mfgBomRev;
			
		}
		
		protected void checkAndSetSecurityGroups(Bom bom,
				MfgBomRevOrig mfgBomRev) {
			if(bom.getBomSecurityGroups() != null && bom.getBomSecurityGroups().length > 0){
				String securityGroupString = getBomSecurityGroupString(bom.getBomSecurityGroups());
				if (StringUtils.isNotEmpty(securityGroupString)) {
					mfgBomRev.setSecurityGroup(securityGroupString);
				}
			}
		}
		
		/**
		 * Method checkAndSetProject is going to check for a provided project in the Bom.
		 * If the project doesn't exist it's going to create it.
		 * 
		 * @param bom - used to retrieve the defined project.
		 * @param mfgBomRev - save the created project
		 */
		protected void checkAndSetProject(Bom bom, MfgBomRevOrig mfgBomRev) {
			// Check if project is set in Bom
			if (StringUtils.isNotEmpty(bom.getProject())) {
				// Check for project existence/Create project that doesn't exist
				ProjectDef projectDef = (ProjectDef) projectApplication.checkExistanceAndCreateProject(new ProjectDef(bom.getProject()));
				// Save the project to mfgBomRev
				mfgBomRev.setProjectDef(projectDef);
			}
		}
		
		/**
		 * Method checkAndSetProgram is going to check for a provided program in the Bom.
		 * If the program doesn't exist it's going to create it.
		 * 
		 * @param bom - used to retrieve the defined program.
		 * @param mfgBomRev - save the created program
		 */
		protected void checkAndSetProgram(Bom bom, MfgBomRevOrig mfgBomRev) {
			// Check if program is set in Bom and is neither "not applicable" nor "any".
			if (StringUtils.isNotEmpty(bom.getProgram()) && !Arrays.asList(new String[]{ProgramId.NOT_APPLICABLE.getValue(), ProgramId.ANY.getValue()}).contains(bom.getProgram())) {
				// Check for program existence/Create program that doesn't exist.
				ProgramDef programDef = (ProgramDef) programApplication.checkExistanceAndCreateProgram(new ProgramDef(bom.getProgram()));
				// Save the program to mfgBomRev
				mfgBomRev.setProgramDef(programDef);
			}
		}
		
		/**
		 * Method checkAndSetLocation is going to check for a provided work location in the Bom.
		 * If the work location doesn't exist it's going to create it.
		 * 
		 * @param bom - used to retrieve the defined work location.
		 * @param mfgBomRev - save the created work location
		 */
		protected void checkAndSetLocation(Bom bom, MfgBomRevOrig mfgBomRev) {
			// Check is work location is defined in Bom.
			if (StringUtils.isNotEmpty(bom.getBomId().getWorkLoc())) {
				// Check for work location existence/Create work location that doesn't exist
				Location workLocDefinition = workLocationApplication.checkExistanceAndCreateLocation(new LocationImpl(bom.getBomId().getWorkLoc(), null, null));
				// Save the workLoc to mfgBomRev.
				mfgBomRev.setWorkLocDef((WorkLocDef) workLocDefinition.getWorkLocationObject());
				bom.setWorkLocId(mfgBomRev.getWorkLocDef().getLocationId());
			}
		}

		
}
