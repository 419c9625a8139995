package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObjectApplicationDao;
import com.alvotor.solumina.planning.ecn.EcnAffectedObject;
import com.alvotor.solumina.planning.ecn.EcnApplication;
import com.alvotor.solumina.planning.ecn.EcnApplicationDao;
import com.alvotor.solumina.planning.ecn.EcnChangeImplType;
import com.alvotor.solumina.planning.ecn.EcnResultingObject;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class EcnApplicationImpl implements EcnApplication
{
	private IChangeRequest fndChangeRequest = null;
	
	private IDocumentTypeDao documentTypeDao = null;
	
	private EngineeringChangeOrderValidator ecnFieldValidator = null;
	
	private EcnImplementationInformationValidator ecnImplInfoValidator = null;
	
	private EcnAffectedObjectValidator ecnAffectedObjectValidator = null;
	
	private EcnResultingObjectValidator ecnResultingObjectValidator = null;
	
	private EcnApplicationDao ecnApplicationDao = null;
	
	private IMessage message = null;
	
	@Reference private IStandardOperationDao stdOperDao;
    	@Reference private IStandardOperation stdOper;
    	
	@Reference private MultimediaObjectApplicationDao multimediaObjectDao;
	@Reference private IFileDao fileDao = null;
	@Reference private IPlan plan = null;
	@Reference protected IBomDao fndBomDao;
	
	@Override
	public List<ProcessingMessage> saveEcns(EngineeringChangeRequest[] Ecns) throws ValidationException,SoluminaApplicationException 
	{
		List <ProcessingMessage> messasgeList = null;
		// All ECNs are validated before any is inserted. With false, validation errors from every
		// ECN, object and implementation row are collected and thrown together as one
		// ValidationException, so a bad batch writes nothing.
		validateEcns(Ecns, false); //false means don't stop processing at first error
		
		for(int i=0;i<Ecns.length;i++)
		{
			EngineeringChangeRequest engineeringChangeRequest = Ecns[i];
			//Insert into Change Request Header
			List changeRequestId = insertChangeRequest(engineeringChangeRequest);
			if(changeRequestId !=null && !changeRequestId.isEmpty())
			{
				// Only the first row of the insert result is read. Its CHANGE_REQUEST_ID is stored
				// on the ECN so the object inserts and the matching step below use the new id.
				Map map = (Map)changeRequestId.iterator().next();
				engineeringChangeRequest.changeRequestId((String)map.get("CHANGE_REQUEST_ID"));
			}
			//Insert into Affected Object Header
			insertAffectedObject(engineeringChangeRequest);
			//Insert into Resulting Object Header
			insertResultingObject(engineeringChangeRequest);
			//Match affected and Resulting Object Records(if any) coming in ECN based on Request Id and Save
			fndChangeRequest.matchAffectedToResultingObjects(engineeringChangeRequest.getRequestId());
		}
		
		// Always null. Problems are reported by exception, through validation or raised BIS
		// errors, not through this list.
		return messasgeList;
	}

	/**
	 * Inputs - ECN Object
	 * Function -  Inserts Affected Object header record in multiple tables and Affected Objects Implementation Details
	 */
	private void insertAffectedObject(EngineeringChangeRequest engineeringChangeRequest) 
	{
		List <EcnAffectedObject> affectedObjectList = engineeringChangeRequest.getAffectedObjectsList();
		if(affectedObjectList !=null && !affectedObjectList.isEmpty())
		{
			Iterator affectedObjectListItr = affectedObjectList.iterator();
			while(affectedObjectListItr.hasNext())
			{
				EcnAffectedObject ecnAffectedObject = (EcnAffectedObject)affectedObjectListItr.next();
				String objectType = ecnAffectedObject.getObjectType();
				ecnAffectedObject.changeRequestID(engineeringChangeRequest.getRequestId());
				List<EcnChangeImplType> ecnAffectedObjectImplList = ecnAffectedObject.getObjectImplInfoList();
				
				// An object with both number and revision empty is skipped silently. An object
				// type outside the listed branches is also skipped without an insert.
				if(!StringUtils.isEmpty(ecnAffectedObject.getAffectedObjectNumber()) || !StringUtils.isEmpty(ecnAffectedObject.getAffectedObjectRev()) )
				{
					// The comparison is exact, so the type must already be uppercase, e.g.
					// "PROCESS". PTC, STDOPER and Mbom are matched ignoring case. "Process Plan"
					// is matched exactly.
					if(SoluminaUtils.stringEquals(objectType, "PART") || SoluminaUtils.stringEquals(objectType, "TOOL") || SoluminaUtils.stringEquals(objectType, "MACHINE") || SoluminaUtils.stringEquals(objectType, "Process".toUpperCase()) || SoluminaUtils.stringEquals(objectType, "Procedure".toUpperCase()))
					{
						insertItemAffectedObject(ecnAffectedObject, objectType, ecnAffectedObjectImplList);
					}
					else if(StringUtils.equalsIgnoreCase(objectType, "PTC")){
						insertCatalogAffectedObject(ecnAffectedObject, objectType, ecnAffectedObjectImplList);
					}
					else if(StringUtils.equalsIgnoreCase(objectType, "STDOPER")){
                		insertStandardOperationAffectedObject(ecnAffectedObject,objectType, ecnAffectedObjectImplList);
 					}
                    else if(StringUtils.equalsIgnoreCase(objectType,"Mbom")){
                    	insertBOMAffectedObject(ecnAffectedObject,objectType, ecnAffectedObjectImplList);
                    }
					else if(SoluminaUtils.stringEquals(objectType, "Process Plan")) 
					{
						insertPlanAffectedObject(ecnAffectedObject, objectType, ecnAffectedObjectImplList);
					}
				}
				
			}
		}
	}
	
	/**
	 * Inputs - ECN Object
	 * Function -  Inserts Resulting Object header record in multiple tables and Resulting Objects Implementation Details
	 */
	private void insertResultingObject(EngineeringChangeRequest engineeringChangeRequest) 
	{
		
		List <EcnResultingObject> resultingObjectList = engineeringChangeRequest.getResultingObjectsList();
		boolean isResultingObjectsExistsinEcn = false;
		// Read before the loop so the change number is available for the "no resulting objects"
		// error below.
		String changeNumber = engineeringChangeRequest.getChangeRequestId().getChangeNumber();
		if(resultingObjectList !=null && resultingObjectList.size()>0)
		{
			Iterator resultingObjectListItr = resultingObjectList.iterator();
			while(resultingObjectListItr.hasNext())
			{
				EcnResultingObject ecnResultingObject = (EcnResultingObject)resultingObjectListItr.next();
				String objectType = ecnResultingObject.getObjectType();
				ecnResultingObject.changeParentChangeRequestId(engineeringChangeRequest.getRequestId());
				List<EcnChangeImplType> ecnResultingObjectImplList = ecnResultingObject.getObjectImplInfoList();
				
				if(!StringUtils.isEmpty(ecnResultingObject.getResultingObjectNumber()) || !StringUtils.isEmpty(ecnResultingObject.getResultingObjectRev()))
				{
					// Set only for objects with a number or revision. This flag, not the list
					// size, decides the error below.
					isResultingObjectsExistsinEcn = true;
					if(SoluminaUtils.stringEquals(objectType, "PART") || SoluminaUtils.stringEquals(objectType, "TOOL") || SoluminaUtils.stringEquals(objectType, "MACHINE") || SoluminaUtils.stringEquals(objectType, "Process".toUpperCase()) || SoluminaUtils.stringEquals(objectType, "Procedure".toUpperCase()))
					{
						insertItemResultingObject(ecnResultingObject, objectType, ecnResultingObjectImplList);
					}
					else if(StringUtils.equalsIgnoreCase(objectType, "PTC")){
	            		insertCatalogResultingObject(ecnResultingObject, objectType,ecnResultingObjectImplList);
	            	}
	            	else if(StringUtils.equalsIgnoreCase(objectType, "STDOPER")){
	            		insertStandardOperationResultingObject(ecnResultingObject,objectType, ecnResultingObjectImplList);
						}
                    else if(StringUtils.equalsIgnoreCase(objectType,"Mbom")){
                            insertBOMResultingObject(ecnResultingObject,ecnResultingObjectImplList);
                    }
					else if(SoluminaUtils.stringEquals(objectType, "Process Plan")) 
					{
						insertPlanResultingObject(ecnResultingObject, ecnResultingObjectImplList);
					}
				}
				
			}
			
		}
		// Reached when the list held entries but every entry had both number and revision empty,
		// so none was inserted. The BIS error is raised with the change number. A null list would
		// have thrown at the earlier size check or here before reaching this line.
		if(resultingObjectList.isEmpty() || isResultingObjectsExistsinEcn==false){
			message.raiseBISError("MFI_1D1DC23C142546AE9B47FCF3A1088974", changeNumber);
		}
		
	}
	
	/**
	 * Resolves a resulting plan at version 1, alteration 0. If exactly one revision is found, the
	 * insert links to it and the plan is unobsoleted if needed. Otherwise the record is inserted
	 * "on the fly", keyed by number/rev in ref1/ref2.
	 */
	private void insertPlanResultingObject(EcnResultingObject ecnResultingObject,
											List<EcnChangeImplType> ecnResultingObjectImplList) 
		{
			String planId = null;
			BigDecimal planRevision = null;
			BigDecimal planVersion = new BigDecimal(1);
			BigDecimal planAlterations = new BigDecimal(0);
			//Get plan informations
			List planRevList = ecnApplicationDao.selectPlanRev(ecnResultingObject.getResultingObjectNumber(), 
																ecnResultingObject.getResultingObjectRev(),
																planVersion, planAlterations,
																"Resulting");
			Number planRevisionNum = null;
			Map planRevMap = new HashMap();
			
			//check if only 1 plan rev exists
			if (planRevList.size() == 1) {
				planRevMap = (Map) planRevList.get(0);
				planRevisionNum = (Number) planRevMap.get("PLAN_REVISION");
			}
			
			//For "On the fly" record, don't check existence of record
			if (planRevisionNum == null) { 
				
				//set the values that will be used to insert record
				ecnResultingObject.setRef1(ecnResultingObject.getResultingObjectNumber());
				ecnResultingObject.setRef2(ecnResultingObject.getResultingObjectRev());
				
			} else {
				
				planId = (String) planRevMap.get("PLAN_ID");
				// The revision is truncated to an int. For example, 3.0 becomes 3. A fractional
				// value would lose its decimal part.
				planRevision = new BigDecimal(planRevisionNum.intValue());
				
				//Check and update any planRevs that are obsolete
				checkAndUpdatePlanObsoleteRecordFlag (planId, planVersion, planRevision, planAlterations, (String)planRevMap.get("OBSOLETE_FLAG"));
				
			}
			
			String resultingObjectId = ecnApplicationDao.insertResultingObject(ecnResultingObject, null,
													null,	null, planId, planRevision, planVersion, planAlterations);
			checkAndInsertResultingImplementationInformation(ecnResultingObject, ecnResultingObjectImplList, resultingObjectId);
		}

/*              
   * Inputs - ECN Object 
   * Function - Inserts Resulting Object MBOM details along with 
   * Implementation details;
   * checks if the MBOM details to be inserted is obsolete  
   * and unobsoletes the MBOM using FndBomDao   
*/            
    
    protected void insertBOMResultingObject(EcnResultingObject ecnResultingObject,List<EcnChangeImplType> ecnResultingObjectImplList) 
    {
            String bomId = null;
            //Get MBOM informations
            List bomList = ecnApplicationDao.selectBomList(ecnResultingObject.getResultingObjectNumber(),
                                                            ecnResultingObject.getResultingObjectRev(),
                                                            StringUtils.upperCase("Mbom"),
                                                            "Manufacturing",
                                                            ecnResultingObject.getRef3(),
                                                            ecnResultingObject.getRef4());

            if (bomList.isEmpty() || bomList.size() > 1) {

               //set the values that will be used to insert record
               ecnResultingObject.setRef1(ecnResultingObject.getResultingObjectNumber());
               ecnResultingObject.setRef2(ecnResultingObject.getResultingObjectRev());
            } else {
                
               MfgBomRev mfgBomRev = (MfgBomRev) bomList.get(0);
               bomId = mfgBomRev.getBomId();
               //Check and update MBOM obsolete_record_flag as 'N' if it is obsolete
               checkAndUpdateMbomObsoleteRecordFlag (bomId, mfgBomRev.getObsoleteRecordFlag());
            }

            //Insert Resulting Object MBOM details
            String resultingObjectId = ecnApplicationDao.insertResultingObject(ecnResultingObject, null, bomId,
                                                                               null, null, null, null, null); 

            //Insert Resulting Object Implementation 
            checkAndInsertResultingImplementationInformation(ecnResultingObject,
                                                             ecnResultingObjectImplList,
                                                             resultingObjectId);  

     } 
    
   /*
   * Input -- bom ID
   * Function -- if bom is Obsolete updates bom obsolete_record_flag as 'N'
   *  */        
	
	protected void checkAndUpdateMbomObsoleteRecordFlag(String bomId, boolean isObsolete) {
	    
            if (isObsolete) {
            
               fndBomDao.updateMBomObsoleteRecordFlag(bomId, ContextUtil.getUsername(),
                                                      "N");
            }
     }
	
	
		/**
		 * Inputs - ECN Object, resultingObject type, implementation information
		 * Method to validate resultingObject details and insert resultingObject details along with related implementation information 
		 */
		protected void insertItemResultingObject(EcnResultingObject ecnResultingObject,String objectType, List<EcnChangeImplType> ecnResultingObjectImplList)
		{
			String itemId = null;
			//check if the item exists
			if(!ecnApplicationDao.isItemExists(ecnResultingObject.getResultingObjectNumber(),ecnResultingObject.getResultingObjectRev()))
			{
				
				//set the values that will be used to insert record
				ecnResultingObject.setRef1(ecnResultingObject.getResultingObjectNumber());
				ecnResultingObject.setRef2(ecnResultingObject.getResultingObjectRev());
				
			} else {
				//Get item details
				Map map = ecnApplicationDao.getItemDetails(ecnResultingObject.getResultingObjectNumber(), ecnResultingObject.getResultingObjectRev());
				itemId = (String)map.get("ITEM_ID");
				String itemType = (String)map.get("ITEM_TYPE");
				//If the types differ raise an error
				if(!SoluminaUtils.stringEquals(objectType, itemType)){
						message.raiseBISError("MFI_4A87968D0BE64049A49831FF30FC48DA", objectType + " " + ecnResultingObject.getResultingObjectNumber() + '/' + ecnResultingObject.getResultingObjectRev(),itemType);
				}
				checkAndUpdateItemObsoleteRecordFlag (itemId, (String)map.get("OBSOLETE_RECORD_FLAG"));
			} 
			String resultingObjectId = ecnApplicationDao.insertResultingObject(ecnResultingObject, itemId, null,
					null,null, null, null, null);
			checkAndInsertResultingImplementationInformation(ecnResultingObject, ecnResultingObjectImplList, resultingObjectId);
		}

		
		/**
		 * Inputs - ECN Object, resultingObject type, implementation information
		 * Method to validate resultingObject details and insert resultingObject details along with related implementation information 
		 */
		public void insertCatalogResultingObject(EcnResultingObject ecnResultingObject, String objectType, List<EcnChangeImplType> ecnResultingObjectImplList) 
		{
			String objectId = null;
			//get the catalog objects
			List list = ecnApplicationDao.getObjectDetails(ecnResultingObject.getResultingObjectNumber(),ecnResultingObject.getResultingObjectRev(), objectType);
			//check current object exists for update
			if(ecnApplicationDao.isObjectExist(ecnResultingObject.getResultingObjectNumber(), ecnResultingObject.getResultingObjectRev()) && list.size() == 1){
				Map map = (Map) list.get(0);
				objectId = (String)map.get("OBJECT_ID");
				String objType = (String) map.get("OBJECT_TYPE");
				//If the types differ raise an error
				if(!StringUtils.equalsIgnoreCase(objectType,objType)){
					message.raiseBISError("MFI_4A87968D0BE64049A49831FF30FC48DA", objectType + " " + ecnResultingObject.getResultingObjectNumber()+"/"+ecnResultingObject.getResultingObjectRev(),objType);
				}	
				checkAndUpdateCatalogObsoleteRecordFlag (objectId, (String)map.get("OBSOLETE_RECORD_FLAG"));
			}else{
				//for On The Fly Objects
				//set the values that will be used to insert record
				ecnResultingObject.setRef1(ecnResultingObject.getResultingObjectNumber());
				ecnResultingObject.setRef2(ecnResultingObject.getResultingObjectRev());
			}
			
			//a document type that is not "internal" is stored as File
			if (StringUtils.equalsIgnoreCase(multimediaObjectDao.selectInternalFlag(ecnResultingObject.getObjectType()), "N")) {
				ecnResultingObject.changeObjectType("File");
			}
			insertResultingObjectAndImplementationInformation(ecnResultingObject, ecnResultingObjectImplList, objectId);
		}
        
		/**
		 * Only "Y", in any case, triggers an update. Null or any other value leaves the file as it
		 * is.
		 */
		protected void checkAndUpdateCatalogObsoleteRecordFlag(String objectId,String obsoleteRecordFlag) 
		{
				if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) 
				{
					fileDao.updateFileObsoleteRecordFlag("N", objectId);
				}
		}
    		
    		
    		/**
	    	 * Inputs - ECN Object, resultingObject type, implementation information
	    	 * Method to validate StandardOperation Resulting Object details and insert StandardOperation Resulting Object details along with related implementation information 
	    	 */
	    	public void insertStandardOperationResultingObject(EcnResultingObject ecnResultingObject, String objectType,List<EcnChangeImplType> ecnResultingObjectImplList) 
	    	{
	    		String objectId = null;
	    		
	    		List<Map<String, Object>> stdOperList = stdOperDao.selectStdOperationInfoList(ecnResultingObject.getResultingObjectNumber(),ecnResultingObject.getResultingObjectRev());
			if(stdOperList !=null && stdOperList.size() ==1){
				Map<String, Object> map = stdOperList.get(0);
				objectId = (String)map.get("STDOPER_OBJECT_ID");
				// A matched row without STATUS would throw a NullPointerException here.
				if(map.get("STATUS").equals("OBSOLETE")){
					String planId = (String)map.get("STDOPER_PLAN_ID");
					Number planVersion = (Number)map.get("STDOPER_PLAN_VER");
					Number planRevision = (Number)map.get("STDOPER_PLAN_REV");
					Number planAlteration = (Number)map.get("STDOPER_PLAN_ALT");
					stdOper.unObsoleteStandardOperation(objectId, planId, planVersion, planRevision, planAlteration);
				}
			}else{
				//for On The Fly Objects
				//set the values that will be used to insert record
				ecnResultingObject.setRef1(ecnResultingObject.getResultingObjectNumber());
				ecnResultingObject.setRef2(ecnResultingObject.getResultingObjectRev());
			}
			// Overwrites the incoming "STDOPER" type in every case, after the lookup, so the
			// stored record carries this name.
			ecnResultingObject.changeObjectType("Standard Operation");
			insertResultingObjectAndImplementationInformation(ecnResultingObject, ecnResultingObjectImplList, objectId);
		}
	    	
	    	
    	private void insertResultingObjectAndImplementationInformation(EcnResultingObject ecnResultingObject,List<EcnChangeImplType> ecnResultingObjectImplList, String objectId) 
    	{
     		String resultingObjectId = ecnApplicationDao.insertResultingObject(ecnResultingObject, null,
													null, objectId,null, null, null, null);
			checkAndInsertResultingImplementationInformation(ecnResultingObject, ecnResultingObjectImplList, resultingObjectId);
     		
    	}
    	
    	/**
    	 * A null list and an empty list both insert nothing. Each row is tied to the resulting
    	 * object id and the parent change request id, with the affected id passed as null.
    	 */
    	private void checkAndInsertResultingImplementationInformation(EcnResultingObject ecnResultingObject ,List<EcnChangeImplType> ecnResultingObjectImplList, String resultingObjectId) 
		{
			if(ecnResultingObjectImplList == null)
			{
				return;
			}
			if(!ecnResultingObjectImplList.isEmpty())
			{
				Iterator ecnAffectedObjectImplItr = ecnResultingObjectImplList.iterator();
				while(ecnAffectedObjectImplItr.hasNext())
				{
					EcnChangeImplType ecnChangeImplType = 	(EcnChangeImplType)ecnAffectedObjectImplItr.next();
					ecnApplicationDao.insertImplementationInformation(ecnChangeImplType, "Resulting", null, resultingObjectId, ecnResultingObject.getParentChangeRequestId());
				}
			}
		}
		
		/**
		 * Inputs - ECN Object, affected object type, implementation information
		 * Method to validate PlanAffected Object details and insert PlanAffected Object details along with related implementation information 
		 */
		private void insertPlanAffectedObject(EcnAffectedObject ecnAffectedObject, String objectType, 
												List<EcnChangeImplType> ecnAffectedObjectImplList) 
		{
			String planId = null;
			BigDecimal planRevision = null;
			BigDecimal planVersion = new BigDecimal(1);
			BigDecimal planAlterations = new BigDecimal(0);
			//Get plan informations
			List planRevList = ecnApplicationDao.selectPlanRev(ecnAffectedObject.getAffectedObjectNumber(), 
																ecnAffectedObject.getAffectedObjectRev(),
																planVersion, planAlterations,
																"Affected");
			Number planRevisionNum = null;
			Map planRevMap = new HashMap();
			
			//check if only 1 plan rev exists
			if (planRevList.size() == 1) {
				planRevMap = (Map) planRevList.get(0);
				planRevisionNum = (Number) planRevMap.get("PLAN_REVISION");
			}
			
			//For "On the fly" record, don't check existence of record
			if (planRevisionNum == null) { 
				
				//set the values that will be used to insert record
				ecnAffectedObject.setRef1(ecnAffectedObject.getAffectedObjectNumber());
				ecnAffectedObject.setRef2(ecnAffectedObject.getAffectedObjectRev());
				
			} else {
				
				planId = (String) planRevMap.get("PLAN_ID");
				planRevision = new BigDecimal(planRevisionNum.intValue());
				
				//Check and update any planRevs that are obsolete
				checkAndUpdatePlanObsoleteRecordFlag (planId, planVersion, planRevision, planAlterations, (String)planRevMap.get("OBSOLETE_FLAG"));
				
			}
			
			String affectedObjectId = ecnApplicationDao.insertAffectedObject(ecnAffectedObject, null,
													null,	null, planId, planRevision, planVersion, planAlterations);
			checkAndInsertAffectedImplementationInformation(ecnAffectedObject, ecnAffectedObjectImplList, affectedObjectId);
		}

		/*
		 * Input -- Plan ID, version, revision, alteration, obsolete flag
		 * Function -- if plan is Obsolete, update plan record as not obsolete
		 * 
		 */
		protected void checkAndUpdatePlanObsoleteRecordFlag (String planId, BigDecimal planVersion, BigDecimal planRevision,
				BigDecimal planAlteration, String obsoleteRecordFlag) {

					if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {

				    plan.unObsoletePlan(planId, planVersion, planRevision, planAlteration);

				    }
		}

		/*
		 * Input -ECN affected object, affected object type and implementation information
		 *                         
		 * Functionality -- if MBOM details exist build relation between change request and mbom details, else set the
		 * number and revision for on the fly Objects                       
		 * checks if the MBOM details to be inserted is obsolete 
		 * and unobsoletes the MBOM
		 ** */
		protected void insertBOMAffectedObject(EcnAffectedObject ecnAffectedObject, String objectType,List<EcnChangeImplType> ecnAffectedObjectImplList) 
	{
			String bomId = null;
			//Get MBOM informations
			List bomList = ecnApplicationDao.selectBomList(ecnAffectedObject.getAffectedObjectNumber(),
                                                        ecnAffectedObject.getAffectedObjectRev(),
                                                        StringUtils.upperCase("Mbom"),
                                                        "Manufacturing",
                                                        ecnAffectedObject.getRef3(),  
                                                        ecnAffectedObject.getRef4());
		
			if (bomList.isEmpty() || bomList.size() > 1) {
			
				//set the values that will be used to insert record
				ecnAffectedObject.setRef1(ecnAffectedObject.getAffectedObjectNumber());
				ecnAffectedObject.setRef2(ecnAffectedObject.getAffectedObjectRev());
			} else {
				
				MfgBomRev mfgBomRev = (MfgBomRev) bomList.get(0);
				bomId = mfgBomRev.getBomId();
				//Check and update MBOM obsolete_record_flag as 'N' if it is obsolete
				checkAndUpdateMbomObsoleteRecordFlag (bomId,mfgBomRev.getObsoleteRecordFlag());
			}
		
			String affectedObjectId = ecnApplicationDao.insertAffectedObject(ecnAffectedObject, null,
	                                                                bomId,  null, null, null, null, null); 
			//Insert Affected Object Implementation 
			checkAndInsertAffectedImplementationInformation(ecnAffectedObject, ecnAffectedObjectImplList, affectedObjectId);   
		  } 
		
		/**
		 * Inputs - ECN affected object, affected object type and implementation information
		 * Method to validate ItemAffected Object details and insert ItemAffected Object details along with related implementation information 
		 */
		protected void insertItemAffectedObject(EcnAffectedObject ecnAffectedObject, String objectType,List<EcnChangeImplType> ecnAffectedObjectImplList) 
		{
			String itemId = null;
			//check if the item exists
			if(!ecnApplicationDao.isItemExists(ecnAffectedObject.getAffectedObjectNumber(),ecnAffectedObject.getAffectedObjectRev()))
			{
				//set the values that will be used to insert record
				ecnAffectedObject.setRef1(ecnAffectedObject.getAffectedObjectNumber());
				ecnAffectedObject.setRef2(ecnAffectedObject.getAffectedObjectRev());
				
			} else {
				
				//Get item details
				Map map = ecnApplicationDao.getItemDetails(ecnAffectedObject.getAffectedObjectNumber(), ecnAffectedObject.getAffectedObjectRev());
				itemId = (String)map.get("ITEM_ID");
				String itemType = (String)map.get("ITEM_TYPE");
				//If the types differ raise an error
				if(!SoluminaUtils.stringEquals(objectType, itemType)){
						message.raiseBISError("MFI_4A87968D0BE64049A49831FF30FC48DA", objectType + " " + ecnAffectedObject.getAffectedObjectNumber() + '/' + ecnAffectedObject.getAffectedObjectRev(),itemType);
				}
				checkAndUpdateItemObsoleteRecordFlag (itemId, (String)map.get("OBSOLETE_RECORD_FLAG"));
			}	
			//Check/validate the disposition information
			checkExistanceAndCreatePartDisposition(ecnAffectedObject);                             
			
			//Insert Affected Object Record 
			String affectedObjectId = ecnApplicationDao.insertAffectedObject(ecnAffectedObject, itemId,
														null,	null, null, null, null, null);
			checkAndInsertAffectedImplementationInformation(ecnAffectedObject, ecnAffectedObjectImplList, affectedObjectId);
		}
		
		/**
		 * Only "Y", in any case, triggers the update. The flag value written is chosen by the DAO.
		 */
		protected void checkAndUpdateItemObsoleteRecordFlag(String itemId,String obsoleteRecordFlag) {
			
            if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
            
            	ecnApplicationDao.updateItemObsoleteFlag(itemId);
			         
            }
			
		}
		/**
		 * Same catalog resolution as insertCatalogResultingObject, applied to the affected object.
		 */
		public void insertCatalogAffectedObject(EcnAffectedObject ecnAffectedObject, String objectType, List<EcnChangeImplType> ecnAffectedObjectImplList) 
		{
			String objectId = null;
			//get the catalog objects
			List list = ecnApplicationDao.getObjectDetails(ecnAffectedObject.getAffectedObjectNumber(),ecnAffectedObject.getAffectedObjectRev(), objectType);
			//check current object exists for update
			if(ecnApplicationDao.isObjectExist(ecnAffectedObject.getAffectedObjectNumber(), ecnAffectedObject.getAffectedObjectRev()) && list.size() == 1){
				Map map = (Map) list.get(0);
				objectId = (String)map.get("OBJECT_ID");
				String objType = (String) map.get("OBJECT_TYPE");
				//If the types differ raise an error
				if(!StringUtils.equalsIgnoreCase(objectType,objType)){
					message.raiseBISError("MFI_4A87968D0BE64049A49831FF30FC48DA", objectType + " " + ecnAffectedObject.getAffectedObjectNumber()+'/'+ecnAffectedObject.getAffectedObjectRev(),objType);
				}		
				checkAndUpdateCatalogObsoleteRecordFlag (objectId, (String)map.get("OBSOLETE_RECORD_FLAG"));
			}else{
				//for On The Fly Objects
				//set the values that will be used to insert record
				ecnAffectedObject.setRef1(ecnAffectedObject.getAffectedObjectNumber());
				ecnAffectedObject.setRef2(ecnAffectedObject.getAffectedObjectRev());
			}	
			//a document type that is not "internal" is stored as File
			if (StringUtils.equalsIgnoreCase(multimediaObjectDao.selectInternalFlag(ecnAffectedObject.getObjectType()), "N")) {
				ecnAffectedObject.changeObjectType("File");
			}
			insertAffectedObjectAndImplementationInformation(ecnAffectedObject, ecnAffectedObjectImplList, objectId);
		}
		/**
		 * Same lookup and unobsolete rule as insertStandardOperationResultingObject, applied to
		 * the affected side.
		 */
		public void insertStandardOperationAffectedObject(EcnAffectedObject ecnAffectedObject, String objectType,List<EcnChangeImplType> ecnAffectedObjectImplList) {
			String objectId = null;
			
			List<Map<String, Object>> stdOperList = stdOperDao.selectStdOperationInfoList(ecnAffectedObject.getAffectedObjectNumber(),ecnAffectedObject.getAffectedObjectRev());
			if(stdOperList !=null && stdOperList.size() ==1){
				Map<String, Object> map = stdOperList.get(0);
				objectId = (String)map.get("STDOPER_OBJECT_ID");
				if(map.get("STATUS").equals("OBSOLETE")){
					String planId = (String)map.get("STDOPER_PLAN_ID");
					Number planVersion = (Number)map.get("STDOPER_PLAN_VER");
					Number planRevision = (Number)map.get("STDOPER_PLAN_REV");
					Number planAlteration = (Number)map.get("STDOPER_PLAN_ALT");
					stdOper.unObsoleteStandardOperation(objectId, planId, planVersion, planRevision, planAlteration);
				}
			}else{
				//for On The Fly Objects
				//set the values that will be used to insert record
				ecnAffectedObject.setRef1(ecnAffectedObject.getAffectedObjectNumber());
				ecnAffectedObject.setRef2(ecnAffectedObject.getAffectedObjectRev());
			}
			ecnAffectedObject.changeObjectType("Standard Operation");
			insertAffectedObjectAndImplementationInformation(ecnAffectedObject, ecnAffectedObjectImplList, objectId);
		}
		private void insertAffectedObjectAndImplementationInformation(EcnAffectedObject ecnAffectedObject, List<EcnChangeImplType> ecnAffectedObjectImplList, String objectId) 
		{
			String affectedObjectId = ecnApplicationDao.insertAffectedObject(ecnAffectedObject, null,null, objectId, null, null, null, null);
			checkAndInsertAffectedImplementationInformation(ecnAffectedObject, ecnAffectedObjectImplList, affectedObjectId);
		}

		/**
		 * Rows are tied to the affected object id and the request id, with the resulting id passed
		 * as null. A null or empty list inserts nothing.
		 */
		private void checkAndInsertAffectedImplementationInformation(EcnAffectedObject ecnAffectedObject ,List<EcnChangeImplType> ecnAffectedObjectImplList, String affectedObjectId) 
		{
			if(ecnAffectedObjectImplList == null)
			{
				return;
			}
			if(!ecnAffectedObjectImplList.isEmpty())
			{
				Iterator ecnAffectedObjectImplItr = ecnAffectedObjectImplList.iterator();
				while(ecnAffectedObjectImplItr.hasNext())
				{
					EcnChangeImplType ecnChangeImplType = 	(EcnChangeImplType)ecnAffectedObjectImplItr.next();
					ecnApplicationDao.insertImplementationInformation(ecnChangeImplType, "Affected", affectedObjectId, null, ecnAffectedObject.getRequestID());
				}
			}
		}
		
		/**
		 * With stopAtFirstError false, every ECN is checked and all Errors objects are thrown
		 * together at the end. With true, the field check stops the outer loop after the current
		 * ECN, while the sub-validators throw at once. Null affected or resulting lists would
		 * throw here.
		 */
		private void validateEcns(EngineeringChangeRequest[] Ecns,boolean stopAtFirstError) throws ValidationException
		{
			List errorList = new ArrayList();
			boolean stop = false;
			for(int i=0;i<Ecns.length && !stop;i++)
			{
				Errors e = null;
				e = new BindException(Ecns[i], "EngineeringChangeNotice[Change Number ="+ Ecns[i].getChangeRequestId().getChangeNumber()+"]");
				ecnFieldValidator.validate(Ecns[i], e);
				if(e.hasErrors())
				{
					errorList.add(e);
					if(stopAtFirstError)
					{
						stop = true;
					}
				}
				validateEcnAffectedObjectInfo(Ecns[i],Ecns[i].getAffectedObjectsList().toArray(new EcnAffectedObject[Ecns[i].getAffectedObjectsList().size()]),stopAtFirstError, errorList);
				validateEcnResultingObjectInfo(Ecns[i],Ecns[i].getResultingObjectsList().toArray(new EcnResultingObject[Ecns[i].getResultingObjectsList().size()]),stopAtFirstError, errorList);
				// Implementation rows are validated separately for the affected and the resulting
				// lists. Both share one routine that dispatches on the element's class.
				validateEcnImplInfo(Ecns[i],Ecns[i].getAffectedObjectsList().toArray(new Object[Ecns[i].getAffectedObjectsList().size()]),stopAtFirstError, errorList);
				validateEcnImplInfo(Ecns[i],Ecns[i].getResultingObjectsList().toArray(new Object[Ecns[i].getResultingObjectsList().size()]),stopAtFirstError, errorList);
			}	
			if(errorList.size() > 0)
			{
				throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
			}
		}
			
		
		
		private void validateEcnImplInfo(EngineeringChangeRequest ecn,Object []ecnAffectedResultingObjects, boolean stopAtFirstError, List errorList) throws ValidationException
		{
			for(int i=0;i < ecnAffectedResultingObjects.length ;i++)
			{
				List<EcnChangeImplType> ecnImplInfoList = new ArrayList<EcnChangeImplType>();
				EcnAffectedObject ecnAffectedObject = null;
				EcnResultingObject ecnResultingObject = null;
				String errorMessage = null;
				// Elements that are neither type keep the empty list, so nothing is validated for
				// them.
				if(ecnAffectedResultingObjects[i] instanceof EcnAffectedObject)
				{
					ecnAffectedObject = (EcnAffectedObject)ecnAffectedResultingObjects[i];
					ecnImplInfoList = ecnAffectedObject.getObjectImplInfoList();
				}
				else if(ecnAffectedResultingObjects[i] instanceof EcnResultingObject)
				{
					ecnResultingObject = (EcnResultingObject)ecnAffectedResultingObjects[i];
					ecnImplInfoList = ecnResultingObject.getObjectImplInfoList();
				}
				for(int j=0;j < ecnImplInfoList.size();j++)
				{
					EcnChangeImplType ecnChangeImplType = ecnImplInfoList.get(j);
					errorMessage = "EngineeringChangeNotice[Change Number ="+ ecn.getChangeRequestId().getChangeNumber();
					if(ecnAffectedObject != null)
					{
						errorMessage += ",Affected Object Number/Affected Object Rev = "+ecnAffectedObject.getAffectedObjectNumber()+"/"+ecnAffectedObject.getAffectedObjectRev()+",ImplementationType/ImplementationNumber = "+ecnChangeImplType.getImplementationType()+"/"+ecnChangeImplType.getImplementationNo() +" ]";
					}
					else if(ecnResultingObject != null)
					{
						errorMessage += ",Resulting Object Number/Resulting Object Rev = "+ecnResultingObject.getResultingObjectNumber()+"/"+ecnResultingObject.getResultingObjectRev()+",ImplementationType/ImplementationNumber = "+ecnChangeImplType.getImplementationType()+"/"+ecnChangeImplType.getImplementationNo() +" ]";
					}
					Errors e = new BindException(ecnChangeImplType,errorMessage);
					ecnImplInfoValidator.validate(ecnChangeImplType, e);
					if(e.hasErrors())
					{
						if(stopAtFirstError)
						{
							throw new ValidationException(e);
						}
						errorList.add(e);
					}	
				}
					
			}
		}
		
		private void validateEcnAffectedObjectInfo(EngineeringChangeRequest ecn,EcnAffectedObject [] ecnAffectedObjects,boolean stopAtFirstError, List errorList) throws ValidationException
		{
			for(int i=0;i < ecnAffectedObjects.length ;i++)
			{
				EcnAffectedObject ecnAffectedObject = ecnAffectedObjects[i];
				String errorMessage = null;
				errorMessage = "EngineeringChangeNotice[Change Number ="+ ecn.getChangeRequestId().getChangeNumber();
				// A null entry still gets an error message made from the change number alone, and
				// it is still passed to the validator.
				if(ecnAffectedObject != null)
				{
					errorMessage += ",Affected Object Number/Affected Object Rev = "+ecnAffectedObject.getAffectedObjectNumber()+"/"+ecnAffectedObject.getAffectedObjectRev()+" ]";
				}
				Errors e = new BindException(ecnAffectedObject,errorMessage);
				ecnAffectedObjectValidator.validate(ecnAffectedObject, e);
				if(e.hasErrors())
				{
					if(stopAtFirstError)
					{
						throw new ValidationException(e);
					}
					errorList.add(e);
				}	
			}
		}
		private void validateEcnResultingObjectInfo(EngineeringChangeRequest ecn,EcnResultingObject [] ecnResultingObjects,boolean stopAtFirstError, List errorList) throws ValidationException
		{
			for(int i=0;i < ecnResultingObjects.length ;i++)
			{
				EcnResultingObject ecnResultingObject = ecnResultingObjects[i];
				String errorMessage = null;
				errorMessage = "EngineeringChangeNotice[Change Number ="+ ecn.getChangeRequestId().getChangeNumber();
				if(ecnResultingObject != null)
				{
					errorMessage += ",Resulting Object Number/Resulting Object Rev = "+ecnResultingObject.getResultingObjectNumber()+"/"+ecnResultingObject.getResultingObjectRev()+" ]";
				}
				Errors e = new BindException(ecnResultingObject,errorMessage);
				ecnResultingObjectValidator.validate(ecnResultingObject, e);
				if(e.hasErrors())
				{
					if(stopAtFirstError)
					{
						throw new ValidationException(e);
					}
					errorList.add(e);
				}	
			}
		}
		/**
		 * Builds the change request header. A null or empty change type defaults to "ECN". The
		 * type must exist under "Change" and have exactly one default workflow, or a BIS error is
		 * raised.
		 */
		private List insertChangeRequest(EngineeringChangeRequest engineeringChangeRequest)
		{
			String changeType = engineeringChangeRequest.getChangeType();
			String documentType   = "Change";
			String workFlow = null;
			//if the change Type is empty use the default "ECN"
			if(changeType == null || StringUtils.isEmpty(changeType)){
				changeType = "ECN";
			}
			boolean changeTypeExists = documentTypeDao.selectDocumentSubTypeExists(documentType, changeType);
			//If the change Type is not found in our system raise an error
			if(!changeTypeExists){
				message.raiseBISError("MFI_EF06E8CF8FDB4D8C92C7056EDBDD61B0", changeType);
			}
			
			// Both zero and several default workflows raise
			// IncorrectResultSizeDataAccessException, which this block turns into a BIS error.
			try{
				workFlow = documentTypeDao.selectDefaultWorkFlow(documentType, changeType);	
			}catch(IncorrectResultSizeDataAccessException ex){
			//If the change Type does not have a default workflow in our system raise an error
				message.raiseBISError("MFI_7B9538E342D94E22895CCCAA86E1DC2E", documentType, changeType);
			}
			String changeNumber = engineeringChangeRequest.getChangeRequestId().getChangeNumber();
			// not mapped
			String priority = null;
			String title = engineeringChangeRequest.getTitle();
			// not mapped
			String changeCategory = null;
			String requestedByUserId = engineeringChangeRequest.getRequesterByUser();
			Date requestSubmittedDate = engineeringChangeRequest.getRequestSubmittedDate();
			Date dueDate = engineeringChangeRequest.getDueDate();
			Number recurringCostToImplement = engineeringChangeRequest.getRecurringCost();
			Number nonrecurringCostToImplement = engineeringChangeRequest.getNonRecurringCost();
			String externalPlmNo = engineeringChangeRequest.getExternalPlmNo();
			String proposedChange = engineeringChangeRequest.getProposedChange();
			String technicalRecommendations = engineeringChangeRequest.getTechnicalRecommendations();
			String implementationRecommendations = engineeringChangeRequest.getImplementationRecommendations();
			String comments = engineeringChangeRequest.getChangeComments();
			String transactionType  = "Insert";
			String calledFrom = null;
			String unitType = null;
			String effectivityFrom = null;
			String effectivityThru = null;
			Date effectivityFromDate = null;
			Date effectivityThruDate = null;
			Date approveDate = engineeringChangeRequest.getApproveDate();
				
			return fndChangeRequest.insertUpdateChangeRequest(changeType,
			changeNumber,
			priority,
			title,
			documentType,
			workFlow,
			changeCategory,
			requestedByUserId,
			requestSubmittedDate,
			dueDate,
			recurringCostToImplement,
			nonrecurringCostToImplement,
			proposedChange,
			technicalRecommendations,
			implementationRecommendations,
			comments,
			transactionType,
			calledFrom,
			unitType,
			effectivityFrom,
			effectivityThru,
			effectivityFromDate,
			effectivityThruDate,
			externalPlmNo,approveDate, null);
		}
		/**
		 * Checks the part dispositions (on order, wip, finished) of the affected object and
		 * creates or enables them as needed.
		 * @param ecnAffectedObject
		 */
		public void checkExistanceAndCreatePartDisposition(EcnAffectedObject ecnAffectedObject){
			
			String dispOnOrder = ecnAffectedObject.getDispositionOnOrder();
			String dispWip = ecnAffectedObject.getDispositionWip();
			String dispFinished = ecnAffectedObject.getDispositionFinished();
			
			//created to get the return object list from getPartDispInfo()
			List PartDispInfoList = null;
			Map PartDispInfoMap = null;
			
			//Check ON_ORDER
			if(StringUtils.isNotEmpty(dispOnOrder)){
				
				PartDispInfoList = ecnApplicationDao.getPartDispInfo(dispOnOrder);
				//if the disposition is not found, it will be inserted
				if(PartDispInfoList != null && PartDispInfoList.size() > 0){
					
					// Only the first matching row is used if several come back.
					PartDispInfoMap = (Map)PartDispInfoList.iterator().next();
					String onOrderFlag = (String)PartDispInfoMap.get("ON_ORDER_FLAG");
					dispOnOrder = (String)PartDispInfoMap.get("PART_DISP_TYPE");
					//On Order already exists, update the object with database values
					ecnAffectedObject.changeDispositionOnOrder(dispOnOrder); 
                    	//set the flag if it is off
					if(StringUtils.equalsIgnoreCase(onOrderFlag, "N")){
					
						ecnApplicationDao.updatePartDispOnOrderFlag(dispOnOrder);
					}
				}else{
					//On Order does not exist, insert it
					
					ecnApplicationDao.insertPartDispOnOrder(dispOnOrder);
				}
			}
			
			//Check WIP
			if(StringUtils.isNotEmpty(dispWip)){
				
				PartDispInfoList = ecnApplicationDao.getPartDispInfo(dispWip);
				//if the disposition is not found, it will be inserted
				if(PartDispInfoList != null && PartDispInfoList.size() > 0){
					
					PartDispInfoMap = (Map)PartDispInfoList.iterator().next();
					String wipFlag = (String)PartDispInfoMap.get("WORK_IN_PROCESS_FLAG");
					dispWip = (String)PartDispInfoMap.get("PART_DISP_TYPE");
					//WIP already exists, update the object with database values
					ecnAffectedObject.changeDispositionWip(dispWip); 
                    	//set the flag if it is off
					if(StringUtils.equalsIgnoreCase(wipFlag, "N")){
						ecnApplicationDao.updatePartDispWipFlag(dispWip);
					}
				}else{
					//WIP does not exist, insert it
					ecnApplicationDao.insertPartDispWip(dispWip);
				}
			}
			
			//Check FINISHED
			if(StringUtils.isNotEmpty(dispFinished)){
				
				PartDispInfoList = ecnApplicationDao.getPartDispInfo(dispFinished);
				//if the disposition is not found, it will be inserted
				if(PartDispInfoList != null && PartDispInfoList.size() > 0){
					
					PartDispInfoMap = (Map)PartDispInfoList.iterator().next();
					String finishedFlag = (String)PartDispInfoMap.get("FINISHED_FLAG");
					dispFinished = (String)PartDispInfoMap.get("PART_DISP_TYPE");
					//Finished already exists, update the object with database values
					ecnAffectedObject.changeDispositionFinished(dispFinished); 
                    	//set the flag if it is off
					if(StringUtils.equalsIgnoreCase(finishedFlag, "N")){
						ecnApplicationDao.updatePartDispFinishedFlag(dispFinished);
					}
				}else{
					//Finished does not exist, insert it
					ecnApplicationDao.insertPartDispFinished(dispFinished);
				}
			}
		}
		
		/**
		 * @param fndChangeRequest the fndChangeRequest to set
		 */
		public void setFndChangeRequest(IChangeRequest fndChangeRequest) {
			this.fndChangeRequest = fndChangeRequest;
		}

		
		/**
		 * @param documentTypeDao
		 *            the documentTypeDao to set
		 */
		public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
			this.documentTypeDao = documentTypeDao;
		}

		/**
		 * @param ecnFieldValidator the ecnFieldValidator to set
		 */
		public void setEcnFieldValidator(EngineeringChangeOrderValidator ecnFieldValidator) {
			this.ecnFieldValidator = ecnFieldValidator;
		}

		

		/**
		 * @param ecnApplicationDao the ecnApplicationDao to set
		 */
		public void setEcnApplicationDao(EcnApplicationDao ecnApplicationDao) {
			this.ecnApplicationDao = ecnApplicationDao;
		}

		/**
		 * @param message the message to set
		 */
		public void setMessage(IMessage message) {
			this.message = message;
		}

		/**
		 * @param ecnImplInfoValidator the ecnImplInfoValidator to set
		 */
		public void setEcnImplInfoValidator(EcnImplementationInformationValidator ecnImplInfoValidator) {
			this.ecnImplInfoValidator = ecnImplInfoValidator;
		}

		/**
		 * @param ecnAffectedObjectValidator the ecnAffectedObjectValidator to set
		 */
		public void setEcnAffectedObjectValidator(EcnAffectedObjectValidator ecnAffectedObjectValidator) 
		{
			this.ecnAffectedObjectValidator = ecnAffectedObjectValidator;
		}
		/**
		 * @param ecnResultingObjectValidator the ecnResultingObjectValidator to set
		 */
		public void setEcnResultingObjectValidator(EcnResultingObjectValidator ecnResultingObjectValidator) 
		{
			this.ecnResultingObjectValidator = ecnResultingObjectValidator;
		}
		
		
	}
