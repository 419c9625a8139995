package com.alvotor.solumina.planning.plan.integration.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.impl.PlanImpl;
import com.alvotor.solumina.planning.plan.integration.PlanMapper;
import com.alvotor.solumina.planning.plan.integration.StandardOperationMessageProcessor;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRoutingDocument;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Message processing class to map the plan info from the BOD and
 * creates a Standard Operation Plan.
 * @see StandardOperationMessageProcessor
 */
public class StandardOperationMessageProcessorImpl implements StandardOperationMessageProcessor
{
	private static final Log log = LogFactory.getLog(StandardOperationMessageProcessorImpl.class);
	private PlanMapper planMapper;
	private PlanApplication planApplication;
	private IMessage message;
	private IStandardOperation stdOprImpl;
    private IStandardOperationDao stdOprDaoImpl;
    private IPlanDao planDaoImpl;
    private DataFieldMaxValueIncrementer soluminaSequence;
    private ITaskDao taskDaoImpl;
    private IMultiMediaObject multiMediaObject;

	/**
	 * Map the plan info from the BOD and
	 * creates a Standard Operation Plan.
	 * @param Map actionMap AA0000ActionMap contains the action of the each plan key.
	 * @param Map nounMap- AA0000NounMap contains noun of the plan keys.
	 * @param XmlObject inboundBOD 
	 * @param MessageLoggerParams messageLoggerParams
	 */
	public void doStandardOperationProcessing(Map actionMap,
											  Map nounMap,
											  XmlObject inboundBOD,
										      MessageLoggerParams messageLoggerParams) throws Exception{
		
		/* Get the plan info and corresponding actions from the BOD and load the proposed standard operation plans */
		List stdOpersToSave = getStdOpersToSave(actionMap, nounMap, inboundBOD, messageLoggerParams);
		/* Validate plans before initial processing */
		validateStdOperPlans(stdOpersToSave, messageLoggerParams);
		/* Create new Standard Operation Plan revisions */
		createStdOperPlans(stdOpersToSave, messageLoggerParams);
		/* Create new Standard Operation object revisions */
		updateStdOperPlans(stdOpersToSave, messageLoggerParams);
		/* Assign workflow to the Standard Operations */
		setStdOperWorkflow(stdOpersToSave, messageLoggerParams);
				
	}
	
	/**
	 * Get the plan info and corresponding actions from the BOD and load the proposed standard operation plans
	 * @param actionMap
	 * @param nounMap
	 * @param inboundBOD
	 * @param messageLoggerParams
	 * @return List of plans to be saved
	 * @throws Exception 
	 */
	protected List getStdOpersToSave(Map actionMap,
				  				     Map nounMap,
				  				     XmlObject inboundBOD,
				  				     MessageLoggerParams messageLoggerParams) throws Exception
	{
		/* List to save the plans */
		List plansToSave = new ArrayList();
		
		/* Extract the key set from the actionMap */
		Set actionMapKeySet = actionMap.keySet();
		/* Get the iterator for the map values */
		Iterator iterator = actionMapKeySet.iterator();
		// Only keys present in actionMap are processed; a key with a noun but no action is
		// skipped, and a key with an action but no noun gives a null plan and fails on the first
		// use below.
		while (iterator.hasNext())
		{
			/* This plan key will be search in the PlanMap */
			Object id = iterator.next();
			/* Plan info */
			Plan plan = (Plan)nounMap.get(id);
			List actionList = (List)actionMap.get(id);
			List ecnList = new ArrayList();	
			/* Set the plan source from the sender's logical id, if present */
			if (((SyncRoutingDocument)inboundBOD).getSyncRouting().getApplicationArea().isSetSender() &&
				((SyncRoutingDocument)inboundBOD).getSyncRouting().getApplicationArea().getSender().isSetLogicalID() &&
				StringUtils.isNotEmpty(((SyncRoutingDocument)inboundBOD).getSyncRouting().getApplicationArea().getSender().getLogicalID().getStringValue()))
			{
				// The source is changed only when the sender and its logical id are both set and
				// the id is non-empty, so a missing sender leaves the mapped source unchanged.
				plan.changeSource(((SyncRoutingDocument)inboundBOD).getSyncRouting().getApplicationArea().getSender().getLogicalID().getStringValue());
			}
			
            //set the service name
	        plan.setUserField("SERVICE_NAME", messageLoggerParams.getServiceName());
	        
	        // Set the release id in the top level plan object
	        plan.setUserField("RELEASE_ID", ((SyncRoutingDocument)inboundBOD).getSyncRouting().getReleaseID().toString());


			/* This call returns true if the plan is to be deleted, and no further processing is required */
			boolean isDelete = planMapper.mapPlanKeyInfo((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), plan);
			/* If the plan changes are in the add/modify mode, Process the plan for rest of the info */
			if(!isDelete)
			{
				// The result of map() is stored but never read again, so the plan is added to the
				// save list even if this second mapping reports a delete.
				isDelete = planMapper.map((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), plan, ecnList);
			    /* Get the plan details and save it in the persistent list to save */
			    plansToSave.add(plan);
			}
			
		}
		
		/* Return the list of plans to save later */
		return plansToSave;
	}
	
	
	/**
	 * Validate plans before initial processing
	 * @param stdOpersPlanList
	 * @param messageLoggerParams
	 */
	protected void validateStdOperPlans(List stdOpersPlanList,
									    MessageLoggerParams messageLoggerParams)
	{
		Iterator iterator = stdOpersPlanList.iterator();
		while(iterator.hasNext())
		{
			Plan plan = (Plan) iterator.next();
			
			// Validate the Plan Number
	       validatePlanNumber(plan); 
			
			// If the first revision was created through solumina, then raise an error.
			if(stdOprDaoImpl.isFirstRevisionCreatedThroughSolumina(plan.getPlanID().getPlanNo()))
			{
				messageLoggerParams.setRef1(plan.getPlanID().getPlanNo());
				message.raiseError("MFI_E5F1FC03BE264960BCF2093F8345BCF3", plan.getPlanID().getPlanNo());
			}
			
			/* If there is an existing revision with the external rev, throw error */
			if(stdOprDaoImpl.stdOperExtRevExists(plan.getPlanID().getPlanNo(), plan.getExternalPlanRev()))
			{
				messageLoggerParams.setRef1(plan.getPlanID().getPlanNo());
				messageLoggerParams.setRef2(plan.getExternalPlanRev());
				message.raiseError("MFI_818EB2783D804FDB8E82621190242852", plan.getPlanID().getPlanNo(), plan.getExternalPlanRev());
			}
			
			/* Last revision of the standard operation should be in 'Complete' or 'OBSOLETE' status; 
			 * else the new revision can not be created. For the first time the last revision
			 * will not exist, so the lookup error is caught.
			 */
			Map stdOperMap = new HashMap();
			// An empty result from the current revision lookup means the standard operation is
			// new; the map then stays empty and the status check is skipped.
			try
			{
				stdOperMap = stdOprDaoImpl.getStdOperCurrentRev(plan.getPlanID().getPlanNo());
			}
			catch(EmptyResultDataAccessException erd)
			{
				log.debug("This is the new standard operation. No prior revision exists.");
			}
			if(!stdOperMap.isEmpty())
			{
				// Calling toUpperCase on a literal that is already upper case leaves the key as
				// "STATUS".
				String status = (String)stdOperMap.get("STATUS".toUpperCase());
				// Only "Complete" or "OBSOLETE" (any case) on the current revision allows a new
				// revision; any other status raises an error before anything is created.
				if( !"Complete".equalsIgnoreCase( status ) &&
					!"OBSOLETE".equalsIgnoreCase( status ) )
				{
					messageLoggerParams.setRef1(plan.getPlanID().getPlanNo());
					messageLoggerParams.setRef2(plan.getExternalPlanRev());
					message.raiseError("MFI_5E4805A176794733B13C612489DCF822", plan.getPlanID().getPlanNo()+","+" "+stdOperMap.get("EXTERNAL_PLAN_REV"));
				}
			}
			/* Get the iterator for the operation by calling getAllOperations in the plan object */
			Iterator operationIt = plan.getAllOperations();
			/* There must be only one operation per Standard Operation Plan */
			if(operationIt.hasNext())
			{
				/* Get the only 1st operation (as there should be only one) */
				Operation firstOper = (Operation)operationIt.next();
				
				// This check runs before the operation id is forced to 010, so an embedded
				// standard operation is rejected whatever operation id came in.
				raiseErrorIfExternalStdOperHavingStdOper (plan, firstOper);
				
				/*the operation should not have multiple operations*/
				if(operationIt.hasNext())
				{
					// A second operation raises the same error as having none, so every standard
					// operation plan holds exactly one operation.
					raiseNotEnoughOperations(messageLoggerParams, plan);
				}
				
				/* Set the operation id to 010 for all Std Oper */
				OperationID operationID = new OperationID("010");
				// Every standard operation is stored with operation id 010, whatever id it had in
				// the BOD.
				firstOper.changeOperationId(operationID);
				
				/* Default the occurrence rate to 1 */
				if(firstOper.getOccurRate() == null)
				{
					// A missing occurrence rate defaults to 1; a rate that was given is kept as it
					// is.
					firstOper.changeOccurRate(new BigDecimal("1"));
				}
				
			}
			else
			{
				raiseNotEnoughOperations(messageLoggerParams, plan);
			}
		}
	}
	
	/**
	 * Raise an error if the operation of a standard operation plan references another standard operation
	 * @param plan
	 * @param firstOper
	 */
	protected void raiseErrorIfExternalStdOperHavingStdOper (Plan plan, Operation firstOper)
	{
		/* Get the list of Instruction Objects */
		List<MultimediaObject> mmobjectlist = firstOper.getOperationInstruction().getMmObjectsList();
		/*Check if the Standard Operation Plan contains Standard Operation as Multimedia Object*/
		if("STDOPER".equalsIgnoreCase(plan.getPlanType()) && !mmobjectlist.isEmpty())
		{
			for (MultimediaObject mmobject : mmobjectlist)
			{ 
				String mmobjecttype = mmobject.getObjectType();
				// getObjectType is called on each entry without a null check, so an instruction
				// object with no type throws here.
				if (mmobjecttype.equalsIgnoreCase("STDOPER"))
				{
					message.raiseBISError("MFI_A6A91B104D8E4AB9AAB0427788F23203", mmobject.getObjectTag(), plan.getPlanID().getPlanNo());
				}
			}
		}
	}
	
	/**
	 * Raise an error when the plan does not have exactly one operation
	 * @param messageLoggerParams
	 * @param plan
	 */
	protected void raiseNotEnoughOperations(MessageLoggerParams messageLoggerParams, Plan plan)
	{
		messageLoggerParams.setRef1(plan.getPlanID().getPlanNo());
		messageLoggerParams.setRef2(plan.getExternalPlanRev());
		message.raiseError("MFI_473125092B34464EA9445B9D2D695DCA", plan.getPlanID().getPlanNo(), plan.getExternalPlanRev());
	}
	
	/**
	 * Create new Standard Operation Plan revisions
	 * @param stdOpersPlanList
	 * @param messageLoggerParams
	 */
	protected void createStdOperPlans(List stdOpersPlanList,
									  MessageLoggerParams messageLoggerParams)
	{
		// The logger reference fields take the key, version, revision and alterations of the first
		// plan only; later plans in the same message do not overwrite them.
		boolean msgLogParamsSet = false;
		Iterator iterator = stdOpersPlanList.iterator();
		while(iterator.hasNext())
		{
			PlanImpl plan = (PlanImpl) iterator.next();
			
			plan.changePwpId("API INBOUND");
        	plan.changeDocType("Standard Operation");
			plan.changeWorkFlow("STD_OPER_AUTH");
			
			/* Select the standard operation current rev info for the incoming plan No */
			Map stdOperMap = new HashMap();
			try
			{
				stdOperMap = stdOprDaoImpl.getStdOperCurrentRev(plan.getPlanID().getPlanNo());
			}
			catch(EmptyResultDataAccessException erd)
			{
				log.debug("This is the new standard operation. No prior revision exists.");
			}
			
			/* If there is no existing plan, then a new plan revision is to be created */
			if(stdOperMap.isEmpty())
			{
				/* Method "selectSequence" in DAO which selects the seq part number */
				String partNumber = stdOprDaoImpl.selectSequence();
	        	// A first revision gets a part number from the DAO sequence with part change "1",
	        	// and item type PART with subtype STDOPER.
	        	plan.setPartChg("1");
	        	
	        	plan.setItemType("PART");;
	        	plan.setItemSubtype("STDOPER");
	 			
	        	plan.getPlanID().setPartNumber(partNumber);
	        	
				/* Creates a new plan revision */
	        	planApplication.startPlanVersionRevision(plan);
	        	
	        	/* Creates the standard operation record for the new plan */
	        	stdOprImpl.createStandardOperationPlan(plan, plan.getPlanID().getPlanNo(), plan.getPlanTitle(), null, plan.getPlanType(), plan.getPwpId(),
	        										   plan.getWorkFlow(), null, null);
			}
			else
			{
				/* Mark the plan as a new revision */
				plan.changeNewRevision(true);
				
				/* If there is an existing plan, then a new plan revision is to be created and an appended Standard Operation revision is to be created */
				Map planInfoMap = planDaoImpl.getPlanInfo((String)stdOperMap.get("STDOPER_PLAN_ID"), (Number)stdOperMap.get("STDOPER_PLAN_VER"), (Number)stdOperMap.get("STDOPER_PLAN_REV"), (Number)stdOperMap.get("STDOPER_PLAN_ALT"));
            	
            	// A later revision reuses the plan key, alterations, part and item fields of the
            	// current revision so that startPlanVersionRevision adds a revision to the
            	// existing plan instead of starting a new one.
            	plan.setPlanKey((String)stdOperMap.get("STDOPER_PLAN_ID"));
            	// The alteration number is copied through intValue, so any fraction is dropped;
            	// for example 2.0 becomes 2.
            	plan.changePlanAlterations(new BigDecimal(((Number)stdOperMap.get("STDOPER_PLAN_ALT")).intValue()));
            	
            	plan.changePartNo((String)planInfoMap.get("PART_NO"));
            	plan.changePartChg((String)planInfoMap.get("PART_CHG"));
            	
            	plan.setItemType((String)planInfoMap.get("ITEM_TYPE"));
            	plan.setItemSubtype((String)planInfoMap.get("ITEM_SUBTYPE"));
      			
            	PlanID newPlanID = plan.getPlanID();
      			// The PlanID fields are set as well as the plan fields, because the plan ID is
      			// what carries the part number and item type into the revision.
      			newPlanID.setPartNumber((String)planInfoMap.get("PART_NO"));
      			newPlanID.setPartChange((String)planInfoMap.get("PART_CHG"));
      			newPlanID.setItemType((String)planInfoMap.get("ITEM_TYPE"));
      			newPlanID.setItemSubtype((String)planInfoMap.get("ITEM_SUBTYPE"));
      			plan.setPlanID(newPlanID);
            	
				planApplication.startPlanVersionRevision(plan);
			}
			
			/* Set message logger parameters */
			if (!msgLogParamsSet)
			{
				setMessageLoggerRefFields(messageLoggerParams, plan);
				msgLogParamsSet = true;
			}
			
		}
	}
	
    /**
     * Validates that Plan No is not empty.
     * @param plan
     */
    
    protected void validatePlanNumber(Plan plan)
    {
    	// A plan number made only of spaces, for example "   ", trims to empty and is rejected the
    	// same way as a null or empty number.
    	if(StringUtils.isEmpty(plan.getPlanID().getPlanNo()) || StringUtils.isEmpty(plan.getPlanID().getPlanNo().trim()) )
    	{
 	       message.raiseBISError("MFI_AC6E154840DA4652995E0CFD60A13C61");
    	}    	
    }
	
	/**
	 * Set message logger parameters
	 * @param messageLoggerParams
	 * @param plan
	 */
	protected void setMessageLoggerRefFields(MessageLoggerParams messageLoggerParams, Plan plan)
	{
		/* Set message logger parameters */
		messageLoggerParams.setRef1(plan.getPlanKey());
		// Null version, revision or alterations are logged as null instead of throwing.
		messageLoggerParams.setRef2(plan.getPlanID().getPlanVersion() != null ? plan.getPlanID().getPlanVersion().toString() : null);
		messageLoggerParams.setRef3(plan.getPlanID().getPlanRevision() != null ? plan.getPlanID().getPlanRevision().toString() : null);
		messageLoggerParams.setRef4(plan.getPlanAlterations() != null ? plan.getPlanAlterations().toString() : null);
	}

	/**
	 * Create new Standard Operation object revisions
	 * @param stdOpersPlanList
	 * @param messageLoggerParams
	 * @throws Exception 
	 */
	protected void updateStdOperPlans(List stdOpersPlanList, MessageLoggerParams messageLoggerParams) throws Exception
	{
		List messageList = new ArrayList();	
		List<ProcessingMessage> processingMessages = new ArrayList<ProcessingMessage>();
		// All plans are saved in a single call before any object revisions are created, because
		// createNewStdOperRevision reads each saved revision back by key, version, revision and
		// alterations.
		processingMessages = planApplication.savePlans((Plan[])stdOpersPlanList.toArray(new Plan[stdOpersPlanList.size()]));
		
		//collect any messages from save
		if (processingMessages != null && processingMessages.size() >0) {
			// Save messages go to the logger only when the list is non-null and non-empty.
			messageList.addAll(processingMessages);
		 }
        //add the collected messages to the logger params
        if (messageList.size() > 0)
        {
        	messageLoggerParams.addMessages(messageList);
        }
		
		Iterator iterator = stdOpersPlanList.iterator();
		while(iterator.hasNext())
		{
			PlanImpl plan = (PlanImpl) iterator.next();

        	createNewStdOperRevision(plan, messageLoggerParams);
        	
		}
	}
	
	/**
	 * Create a new Standard Operation object revision for a saved plan revision
	 * @param plan
	 * @param messageLoggerParams
	 */
	protected void createNewStdOperRevision(Plan plan, MessageLoggerParams messageLoggerParams)
	{
		/* This method is to create the object revisions */
    	Map planInfoMap = planDaoImpl.getPlanInfo(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations());
    	// PLAN_UPDT_NO is read back from the stored revision so that the later setPlanWorkflow
    	// call passes the update number the saved row now holds rather than the one mapped from
    	// the BOD.
    	plan.setPlanUpdtNo(new BigDecimal(((Number)planInfoMap.get("PLAN_UPDT_NO")).intValue()));
    	plan.setRevStatus((String)planInfoMap.get("REV_STATUS"));
		
		/* Get the iterator for the operation by calling getAllOperations in the plan object */
		Iterator operationIt = plan.getAllOperations();
		// validateStdOperPlans has already rejected plans with zero or several operations, so
		// next() here returns the single operation; calling this method on an unvalidated plan
		// with no operations throws NoSuchElementException.
		Operation firstOper = (Operation)operationIt.next();
		
		Number operKey = firstOper.getOperationKey();
		
		/* Create a revision in STANDARD_OPERATION table */
		if (plan.getPlanRevision().intValue() > 1)
		{
	        // One sequence value is used as the object id for the standard operation row, the
	        // multimedia object and both plan operation and plan step updates, so all four rows
	        // point at the same revision.
	        String stdOperObjectId = soluminaSequence.nextStringValue();
	        
	        stdOprDaoImpl.insertStandardOperationInformation(stdOperObjectId, plan.getPlanID().getPlanNo(), plan.getPlanRevision().toString(), plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), operKey, plan.getRevStatus(), plan.getPlanTitle());
	        
	        /* Create a revision in MULTIMEDIA_OBJECT table */
	        multiMediaObject.insertMultiMediaObject(ContextUtil.getUsername(), null, stdOperObjectId, plan.getPlanType(), plan.getPlanID().getPlanNo(),
	    	        plan.getPlanRevision().toString(), plan.getPlanTitle(), null, null, null, null, null, null, null, null, null, null, plan.getRevStatus(), plan.getPwpId(),
	    	        null, null, null, plan.getWorkFlow(), "Standard Operation", plan.getPlanType());    	
	        
	        /*	This method updates the plan object revision */
	        planDaoImpl.updateObjectRev(plan.getPlanID().getPlanNo(), plan.getPlanRevision());
	        
	        /*	This updates the StdOper revision into Plan Operation */ 
	        stdOprDaoImpl.updateStdOperPlanOper(stdOperObjectId, plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), operKey);
	        
	        /* 	This updates the StdOper revision into Plan Step */
	        stdOprDaoImpl.updateStdOperPlanStep(stdOperObjectId, plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), operKey);
		}
		
	}
	
    
    /**
	 * Assign workflow to the Standard Operation Plan
	 * @param stdOpersPlanList
	 * @param messageLoggerParams
	 */
	protected void setStdOperWorkflow(List stdOpersPlanList, MessageLoggerParams messageLoggerParams)
	{
		List messageList = new ArrayList();	
		
		Iterator iterator = stdOpersPlanList.iterator();
		while(iterator.hasNext())
		{
			PlanImpl plan = (PlanImpl) iterator.next();
			/* Select the active task info for this plan revision */
			Map taskMap = taskDaoImpl.selectActiveTaskInfo(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations());
			
			// A plan revision with no active task keeps its current workflow and status; only the
			// complete step below can still apply to it.
			if(!taskMap.isEmpty())
			{
				// The task, plan revision status, plan workflow and STANDARD_OPERATION status are
				// all set to the first queue of PLM_STDOPER_WORKFLOW, so these four rows agree.
				String taskId = (String)taskMap.get("TASK_ID");	
				/* To get the first queue for the given workflow */
				String toQueue = taskDaoImpl.selectFirstQueueForWorkflow(plan.getDocType(), plan.getPlanType(), "PLM_STDOPER_WORKFLOW");
				
				/* Set the workflow name to the plan object */
				plan.changeWorkFlow("PLM_STDOPER_WORKFLOW");
				/* Set the revision status(to the first queue) to the plan object */
				plan.setRevStatus(toQueue);
				
				/* Move the task to the PLM standard operation workflow */
				taskDaoImpl.setTaskToPLM(taskId, plan.getDocType(), plan.getPlanType() ,"PLM_STDOPER_WORKFLOW", toQueue);
				
				/* Update the plan revision status to the first queue */
				planDaoImpl.setPlanRevStatus(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), toQueue);
				/* Method in DAO updates the workflow to the plan */
				planDaoImpl.setPlanWorkflow(plan.getPlanKey(), plan.getPlanUpdtNo(), "PLM_STDOPER_WORKFLOW");
				
				/* Updates the status in STANDARD_OPERATION table for the Standard Operation Plan */
				stdOprDaoImpl.updateStandardOperationStatus(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations(), plan.getRevStatus());
			}
			
			// Completion is tried only when the incoming status is "Complete"; a plan with
			// incomplete linked multimedia objects gets a warning message instead.
			if ("Complete".equalsIgnoreCase(plan.getIncomingStatus()))
			{
				/* Method which checks the MM object associations with incomplete status*/
				if (planDaoImpl.isExternalIncompleteMmObjectExists(plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations()))
				{
					String incompleteDocumentsWarningMessage = message.buildMessage("","MFI_23DE14EA3335444E888A09F35C624970");
					ProcessingMessage processingMessage = new ProcessingMessage(plan.getPlanID(), incompleteDocumentsWarningMessage);
					messageList.add(processingMessage);
				}
				else
				{
					// A completion failure is recorded as a message for that plan and does not
					// stop the loop, so the other plans in the message are still processed.
					try 
					{
						planApplication.completePlan(plan);
					}
					catch (SoluminaException e) 
					{
						String messageText = e.getMessage();
						ProcessingMessage processingMessage = new ProcessingMessage(plan.getPlanID(), messageText);
						messageList.add(processingMessage);
					}				
				}
			}
		}
        //add the collected messages to the logger params
        if (messageList.size() > 0)
        {
        	messageLoggerParams.addMessages(messageList);
        }
	}
	
	/**
	 * Set IMessage
	 * @param IMessage
	 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}		
	
	/**
	 * Set PlanMapper
	 * @param PlanMapper
	 */
	public void setPlanMapper(PlanMapper planMapper)
	{
		this.planMapper = planMapper;
	}	

	/**
	 * Set PlanApplication
	 * @param PlanApplication
	 */
	public void setPlanApplication(PlanApplication planApplication)
	{
		this.planApplication = planApplication;
	}
	
	/**
	 * Set IStandardOperation
	 * @param IStandardOperation
	 */
	public void setStdOprImpl(IStandardOperation stdOprImpl)
	{
		this.stdOprImpl = stdOprImpl;
	}
	
	/**
	 * Set IStandardOperationDao
	 * @param IStandardOperationDao
	 */
	public void setStdOprDaoImpl(IStandardOperationDao stdOprDaoImpl)
	{
		this.stdOprDaoImpl = stdOprDaoImpl;
	}
	
	/**
	 * Set ITaskDao
	 * @param ITaskDao
	 */
	public void setTaskDaoImpl(ITaskDao taskDaoImpl)
	{
		this.taskDaoImpl = taskDaoImpl;
	}
	
	/**
	 * Set IPlanDao
	 * @param IPlanDao
	 */
	public void setPlanDaoImpl(IPlanDao planDaoImpl)
	{
		this.planDaoImpl = planDaoImpl;
	}

    /**
     * Set the sequence incrementer
     */
    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
    {
        this.soluminaSequence = soluminaSequence;
    }
    
	/**
	 * Set IMultiMediaObject
	 * @param IMultiMediaObject
	 */
	public void setMultiMediaObject(IMultiMediaObject multiMediaObject)
	{
		this.multiMediaObject = multiMediaObject;
	}    
}
