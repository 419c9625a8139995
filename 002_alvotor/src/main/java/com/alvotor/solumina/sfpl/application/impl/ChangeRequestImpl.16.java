package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.planning.ecn.EcnApplicationDao;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Suppresses unchecked warnings for the whole class because the raw List and Map types used here
 * carry no generic parameters.
 */
@SuppressWarnings("unchecked")
public class ChangeRequestImpl implements IChangeRequest   {

   
    /** message functionality */
    private IMessage message = null;

    /** The validator. */
    private IValidator validator = null;

    /** The planning ChangeRequestDao. */
    private IChangeRequestDao changeRequestDao = null;

    /** The planning PlanDao. */
    private IPlanDao planDao = null;

    /** Queue functionality */
    private IQueue queue = null;

    /** self privilege functionality */
    protected IUser privilege = null;

    /** The AutoNumberGenerator Dao. */
    private IAutoNumberGeneratorDao autoNumberGeneratorDao = null;

    /** The AutoNumberGenerator object. */
    private IAutoNumberGenerator autoNumberGenerator = null;

    /** The Parse object. */
    private IParse parse = null;

    /** The Task object. */
    private ITask task = null;
    /** The Task Dao. */
    private ITaskDao taskDao = null;

    /** The Event object. */
    private IEvent event = null;

    /** The Work Flow Dao. */
    private IWorkFlowDao workFlowDao = null;
    
    /** The Communication Dao. */
    private ICommunicationDao communicationDao = null;
    
    /** The Date Utils object. */
    private IDateUtils dateUtils = null;
    
    /** The File Dao. */
    private IFileDao fileDao = null;
    
    /** The Step object. */
    private IStep step = null;
    
    /** The Release Package Dao. */
    private IReleasePackageDao releasePackageDao = null;
    
    /** The Bom object. */
    private IBom bom = null;
    
    /** The Plan object. */
    private IPlan plan = null;
    
    /** The Work Package Dao. */
    private IWorkPackageDao workPackageDao = null;
    
    /** The Release Planning Dao. */
	private IReleasePlanningDao releasePlanningDao = null;
	
	 @Reference
    private IWrapUtils wrapUtils = null;
	 
	 /** The Order Dao. */
	private IOrderDao orderDao = null;
	
	/** The InspectionPlan Dao. */
	private IInspectionPlanDao inspectionPlanDao = null;
	
	/** The BOM Dao. */
	private IBomDao bomDao = null;
	
	/** The item Dao. */
	private IItemDao itemDao = null;
	
	/** The Inspection Definition Dao. */
	private IInspectionDefinitionDao  inspectionDefinitionDao = null;
	
	/** The Slide Dao. */
	private ISlideDao slideDao = null;
	
    /** The Event Publisher. */
    private SoluminaEventPublisher publisher = null;
    
    /** The Service Definition Dao. */
	private ServiceDefinitionDao serviceDefinitionDao = null;
	
	/** EcnApplicationDao. */
	private EcnApplicationDao ecnApplicationDao = null;
	
	/** Change Request Helper Field. */
	private IChangeRequestHelper changeRequestHelper = null;
	
	/** Document Type Dao. */
	private IDocumentTypeDao documentTypeDao = null;
	
    /**
     * Prepare empty pwp change req Hierarchy list.
     *
     * @return the  List
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	protected List prepareEmptypwpChangeReqHierarchyList() {
        
    	// Builds a one-row placeholder result for the change-request hierarchy view: every
    	// expected column key is present and every value is null, so callers get the same column
    	// set as a real query even when there is nothing to show.
    	List returnList = new ArrayList();

        // A ResultSetMetaDataHashMap is used rather than a plain map so that the row has the same
        // map type as rows produced from a query result set.
        Map resultRow = new ResultSetMetaDataHashMap();
        
        // Every key is mapped to null instead of being omitted, so a consumer that reads a column
        // by name gets a null value rather than a missing key; a column added to the real query
        // should be added here as well to keep the two shapes in step.
        resultRow.put("PWP_ID", null);
        resultRow.put("EXPLORER_ID_FIELD", null);
        resultRow.put("PWP_STATUS", null);
        resultRow.put("START_DATE", null);
        resultRow.put("END_DATE", null);
        resultRow.put("CHANGE_TYPE", null);
        resultRow.put("CHANGE_NO", null);
        resultRow.put("CHANGE_REQUEST_STATUS", null);    	   
        resultRow.put("TITLE", null);
        resultRow.put("CHANGE_REQUEST_ID", null);
        // The two row-order columns and the level are null here as well, so this row has no
        // position in the hierarchy and no depth.
        resultRow.put("ROW_ORDER1", null);
        resultRow.put("ROW_ORDER2", null);
        resultRow.put("LVL", null); 
        
 	    // These columns describe the work package itself; they stay null because no package exists
 	    // behind this row.
 	    resultRow.put("PWP_DESC", null); 
 	    resultRow.put("PWP_NOTE", null); 
 	    resultRow.put("PRIORITY", null); 
 	    resultRow.put("RESP_USER_ID", null); 
 	    resultRow.put("DISPOSITION", null); 
 	    
        // Effectivity and planned-action columns are included so that the placeholder also carries
        // the per-action columns, not only the header fields.
        resultRow.put("UNIT_TYPE", null); 
 	    resultRow.put("EFF_FROM", null); 
 	    resultRow.put("EFF_THRU", null); 
 	    resultRow.put("EFF_FROM_DATE", null); 
 	    resultRow.put("EFF_THRU_DATE", null);
 	    resultRow.put("PLANNED_ACTION_ID", null); 
 	    resultRow.put("PLANNED_ACTION_DESC", null);
 	    resultRow.put("PLANNED_ACTION_NOTE", null);
 	    resultRow.put("ACTION_STATUS", null);
 	    resultRow.put("IMPACTED_OBJECT_ID", null);
 	    resultRow.put("RESULTING_OBJECT_ID", null);
 	    resultRow.put("PLANNED_ACTION", null);
 	    resultRow.put("ACTION_OBJECT_TYPE", null);
 	    resultRow.put("CHANGE_STATUS", null);
        
    	// Display source and the plan obsolete flag are the last columns in this key set; they are
    	// nulled like the rest so that no flag reads as set.
    	resultRow.put("DISPLAY_SOURCE",null);
    	resultRow.put("PLAN_OBSOLETE_FLAG", null);

        //Add the row to the result set.
        returnList.add(resultRow);

        // The list always holds exactly one row and is never empty, so callers that test for an
        // empty list will not see it as empty.
        return returnList;
        
    }


    /**
     * Sets the Message object.
     *
     * @param message the new message.
     */
    public void setMessage(IMessage message) {
        // Each setter below only stores the given collaborator. No null check is made, so a setter
        // that is never called leaves its field at the null it was declared with.
        this.message = message;
    }
    /**
     * Sets the Validator object.
     *
     * @param validator the new validator.
     */
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * Sets the ChangeRequestDao object.
     *
     * @param changeRequestDao the new changeRequest Dao.
     */
    public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
        this.changeRequestDao = changeRequestDao;
    }

    /**
     * Sets the PlanDao object.
     *
     * @param planDao the new plan Dao.
     */
    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    /**
     * Sets the queue object.
     *
     * @param queue the messaging queue object to be set.
     */
    public void setQueue(IQueue queue) {
        this.queue = queue;
    }

    /**
     * Sets the privilege object.
     *
     * @param privilege the new privilege object.
     */
    public void setPrivilege(IUser privilege) {
        // This field is protected rather than private, so subclasses read the same privilege
        // object that this setter stores.
        this.privilege = privilege;
    }

    /**
     * Sets the AutoNumberGenerator Dao object.
     *
     * @param autoNumberGeneratorDao the new AutoNumberGenerator Dao.
     */
    public void setAutoNumberGeneratorDao(IAutoNumberGeneratorDao autoNumberGeneratorDao) {
        this.autoNumberGeneratorDao = autoNumberGeneratorDao;
    }

    /**
     * Sets the AutoNumberGenerator object.
     *
     * @param autoNumberGenerator the new AutoNumberGenerator object.
     */
    public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
        this.autoNumberGenerator = autoNumberGenerator;
    }
    /**
     * Sets the Parse object.
     *
     * @param parse the new parse object.
     */
    public void setParse(IParse parse) {
        this.parse = parse;
    }

    /**
     * Sets the Task object.
     *
     * @param task the new task.
     */
    public void setTask(ITask task) {
        this.task = task;
    }

    /**
     * Sets the Task Dao object.
     *
     * @param taskDao the new task Dao.
     */
    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    /**
     * Sets the Event object.
     *
     * @param event the new event.
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }

    /**
     * Sets the Work Flow Dao object.
     *
     * @param workFlowDao the new Work Flow Dao.
     */
    public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
        this.workFlowDao = workFlowDao;
    }
    
    /**
     * Sets the Communication Dao object.
     *
     * @param communicationDao the new Communication Dao.
     */
    public void setCommunicationDao(ICommunicationDao communicationDao) {
        this.communicationDao = communicationDao;
    }
    
    /**
     * Sets the Date Utils object.
     *
     * @param dateUtils the new dateUtils.
     */
    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }
    
    /**
     * Sets the File Dao object.
     *
     * @param fileDao the new File Dao.
     */
    public void setFileDao(IFileDao fileDao) {
        this.fileDao = fileDao;
    }
    
    /**
     * Sets the Work Package Dao object.
     *
     * @param workPackageDao the new Work Package Dao.
     */
    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
        this.workPackageDao = workPackageDao;
    }    
    
    /**
     * Sets the Release Planning Dao object.
     *
     * @param releasePlanningDao the new Release Planning Dao.
     */
   public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
       this.releasePlanningDao = releasePlanningDao;
   }     
   
   /**
    * Sets the Step object.
    *
    * @param step the new step object.
    */
   public void setStep(IStep step) {
       this.step = step;
   }

   /**
    * Sets the Release Package Dao object.
    *
    * @param releasePackageDao the new Release Package Dao.
    */
  public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
      this.releasePackageDao = releasePackageDao;
  }   
  
  /**
   * Sets the Bom Object.
   *
   * @param bom the new bom object.
   */
  public void setBom(IBom bom) {
      this.bom = bom;
  }     
  
  /**
   * Sets the Wrap Utils object.
   *
   * @param wrapUtils the new wrap Utils object.
   */
  public void setWrapUtils(IWrapUtils wrapUtils) {
      // Overwrites whatever the field already held, including any value set through the @Reference
      // annotation on the field.
      this.wrapUtils = wrapUtils;
  }    
  
  /**
   * Sets the OrderDao object.
   *
   * @param orderDao the new order Dao.
   */
  public void setOrderDao(IOrderDao orderDao) {
      this.orderDao = orderDao;
  }    
  /**
   * Sets the InspectionPlanDao object.
   *
   * @param inspectionPlanDao the new inspection plan Dao.
   */
  public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
      this.inspectionPlanDao = inspectionPlanDao;
  }
  
  /**
   * @param mBomDao the BomDao to set
   */
  public void setBomDao(IBomDao mBomDao) {
      // The parameter name differs from the field name here, so the assignment needs no
      // disambiguation.
      this.bomDao = mBomDao;
  }    
  
  /**
   * Set the item dao.
   * 
   * @param itemDao
   */
  public void setItemDao(IItemDao itemDao) {
  	this.itemDao = itemDao;
  }
  
  /** Sets the Inspection Definition Dao. */
	public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
	     this.inspectionDefinitionDao = inspectionDefinitionDao;
	}
	
	/** Sets the Slide Dao. */
	public void setSlideDao(ISlideDao slideDao) {
         this.slideDao = slideDao;
	}
	
	 /** 
     * Sets the Change Request Helper. 
     */
    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
        this.changeRequestHelper = changeRequestHelper;
    }
    
    /**
     * Sets the Event Publisher. 
     */
    public void setPublisher(SoluminaEventPublisher publisher) {
    	this.publisher = publisher;
    }
    
    /**
     * Sets the Service Definition Dao. 
     */
    public void setServiceDefinitionDao(ServiceDefinitionDao serviceDefinitionDao) {
    	this.serviceDefinitionDao=serviceDefinitionDao;
    }
    
    /**
     * Sets the EcnApplicationDao. 
     */
    public void setEcnApplicationDao(EcnApplicationDao ecnApplicationDao) {
    	this.ecnApplicationDao=ecnApplicationDao;
    }
    
    /**
     * Set DocumentTypeDao.
     *
     * @param documentTypeDao The DocumentTypeDao
     */
    public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
        this.documentTypeDao = documentTypeDao;
    }
    
    /**
     * Sets the Plan object. 
     */
    public void setPlan(IPlan plan) {
    	this.plan = plan;
    }
}
