package com.alvotor.solumina.planning.plan.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.multimedia.ThreeDModel;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.ReferencedObject;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sfcore.application.IBookmark;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.Errors;

/**
 * Saves a plan's referenced objects as 3D models and its multimedia objects, fills plan defaults,
 * resolves the workflow, and starts new plan versions and revisions.
 */
public class PlanApplicationImpl implements PlanApplication
{
    /**
     * Used when a plan has no alterations count, so it starts at 0; DEFAULT_PLAN_UPDT_NO gives a
     * missing update number the value 1.
     */
    private BigDecimal DEFAULT_PLAN_ALTERATIONS = new BigDecimal(0);
    private BigDecimal DEFAULT_PLAN_UPDT_NO = new BigDecimal(1);

    protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);

    private PlanDao planApplicationDao;
    protected ItemApplication partApplication;
    private MultimediaObjectApplication multimediaObjectApplication;    

    private IBookmark bookmark;

    private IDocumentTypeDao documentTypeDao = null;
    
    private IItemDao itemDao = null;

    private IMessage message;
    
    /**
     * Builds a 3D model from a referenced object, copying part, item and program details from the
     * plan so each new model is tied to that plan's item.
     */
    protected ThreeDModel newThreeDModel(Plan plan, ReferencedObject ro)
    {
        ThreeDModel mmObject = multimediaObjectApplication.newThreeDModelInstance( ro.getObjectTag());
        String directoryPath = null;
        if (ro.getFileName() != null)
        {
            // The file name is joined to the prefix with no separator, so "a.cgr" becomes
            // "@DelmiaSourceDir" + "a.cgr". With no file name, the object reference is set to
            // null.
            directoryPath = "@DelmiaSourceDir" + ro.getFileName();
        }
        mmObject.changeObjectDesc(ro.getDescription());
        mmObject.changeObjectReference(directoryPath);
        // strip removes any of the characters V, w, I, D and _ from both ends, not the literal
        // prefix. "VwID_12" gives "12", but "VwID_Door" gives "oor". Null notes stay null, so no
        // bookmark is set.
        String note = StringUtils.strip(ro.getNotes(), "VwID_");
        if (!StringUtils.isEmpty(note))
        {
            mmObject.changeBookmark(bookmark.convert3DViaViewToBookmark(note));
        }
        mmObject.changePartNumber(plan.getPlanID().getPartNumber());
        mmObject.changePartChange(plan.getPartChg());
        mmObject.changeItemType(plan.getPlanID().getItemType());
        mmObject.changeItemSubtype(plan.getPlanID().getItemSubtype());
        mmObject.changeProgram(plan.getPlanID().getProgram());
        mmObject.changeModel(plan.getModel());
        // The work location is set only when the plan has one; otherwise the model keeps its own
        // value.
        if(plan.getPlndWorkLoc() != null)
        {
            mmObject.changeWorkLocation(plan.getPlndWorkLoc().getValue());
        }
        return mmObject;
    }

    /*
     * Returns a 3D model revision object for the step, carrying the given slide ID.
     */
    protected ThreeDModel createThreeDModelRevision(Plan plan, Step step, ReferencedObject ro, String slideId)
    {
        // The slide ID is passed in because, for steps, the caller does not set it after creation.
        ThreeDModel mmObject = createNew3DModel(plan, step, ro);
        mmObject.changeNewRevision(true);
        mmObject.changePreviousRevisionObjectId(ro.getObjectId());
        mmObject.changeSlideId(slideId);

        return mmObject;
    }


    protected ThreeDModel createThreeDModelRevision(Plan plan, Operation operation, ReferencedObject ro)
    {
        ThreeDModel mmObject = createNew3DModel(plan, operation, ro);
        mmObject.changeNewRevision(true);
        mmObject.changePreviousRevisionObjectId(ro.getObjectId());
        return mmObject;
    }


    protected ThreeDModel createThreeDModelRevision(Plan plan, ReferencedObject ro)
    {
        ThreeDModel mmObject = createNew3DModel(plan, ro);
        mmObject.changeNewRevision(true);
        mmObject.changePreviousRevisionObjectId(ro.getObjectId());
        return mmObject;
    }


    protected ThreeDModel createNew3DModel(Plan plan, ReferencedObject ro)
    {
        ThreeDModel mmObject = newThreeDModel(plan, ro);
        // Any non-empty external PLM number on the plan marks the model with the fixed value
        // "DELMIA"; the plan's own number is not copied.
        if (StringUtils.isNotEmpty(plan.getExternalPlmNo()))
        {
            mmObject.changeExternalPlmNo("DELMIA");
        }
        return mmObject;
    }


    protected ThreeDModel createNew3DModel(Plan plan, Step step, ReferencedObject ro)
    {
        ThreeDModel mmObject = newThreeDModel(plan, ro);
        if (StringUtils.isNotEmpty(plan.getExternalPlmNo()))
        {
            mmObject.changeExternalPlmNo("DELMIA");
        }
        // The step must belong to an operation, since the operation number is read through
        // step.getOperation().
        mmObject.changeOperationNumber(step.getOperation().getOperationId().getOperationNumber());
        return mmObject;
    }


    protected ThreeDModel createNew3DModel(Plan plan, Operation operation, ReferencedObject ro)
    {
        ThreeDModel mmObject = newThreeDModel(plan, ro);
        if (StringUtils.isNotEmpty(plan.getExternalPlmNo()))
        {
            mmObject.changeExternalPlmNo("DELMIA");
        }
        // Only the operation variant copies the external ERP number; the plan and step variants
        // leave it unset.
        mmObject.changeExternalErpNo(operation.getExternalErpNo());
        mmObject.changeOperationNumber(operation.getOperationId().getOperationNumber());
        return mmObject;
    }


    /**
     * Save referenced objects by converting to 3d model if applicable
     * 
     * @param plan
     */
    protected void saveReferencedObjects(Plan plan)
    {

        // save plan referenced objects
        List planRoList = plan.getPlanInstruction().getRefObjectList();
        if (planRoList != null && !planRoList.isEmpty())
        {

            ListIterator planRoIter = planRoList.listIterator();
            // One sequence value is drawn per instruction list, and every object in that list
            // shares it. Empty or null lists draw none.
            String refId = planApplicationDao.getNextStringSequence();
            boolean isFirstMmObject = true;
            while (planRoIter.hasNext())
            {
                // hasPrevious is true from the second element on, so only the first object of each
                // list is saved with isFirstMmObject true.
                if (planRoIter.hasPrevious())
                {
                    isFirstMmObject = false;
                }

                ReferencedObject ro = (ReferencedObject) planRoIter.next();
                ThreeDModel planThreeDModel = null;
                // Plain saves always create a new model. Only for a new revision or version is the
                // plan's current CADDRAWING object looked up so its model can be revised.
                if(!plan.isNewRevision() && !plan.isNewVersion()){
                	planThreeDModel = createNew3DModel(plan, ro);
                }
                else{
                	
                	String slideId = "";
                	
                	// The lookup is keyed by the plan's current update number. An empty result
                	// means there is nothing to revise, so a new model is created.
                	String currentObjectId = planApplicationDao.selectHtrefPlanTextInfo(plan.getPlanKey(), plan.getPlanUpdtNo(), "CADDRAWING");
                    if(StringUtils.isNotEmpty(currentObjectId))
                    {
                        String embeddedObjectId = planApplicationDao.selectMmHtrefEmbeddedObjectId(currentObjectId, "CADDRAWING");
                        
                        // When the stored object ID refers to a slide, use its embedded object ID and keep the slide ID.
                        if(StringUtils.isNotEmpty(embeddedObjectId))
                        {
                        	slideId = currentObjectId;
                        	currentObjectId = embeddedObjectId;
                        }
                        
                        // A revision is made only when the resolved ID is a "3D Models" object.
                        // Otherwise a fresh model is created, and the slide ID is dropped.
                        String objectTag = planApplicationDao.selectMmObjectTag(currentObjectId, "3D Models");
                        if(currentObjectId != null && StringUtils.isNotEmpty(objectTag))
                        {
                            // The referenced object's ID is replaced before the revision is built,
                            // so the previous-revision ID points at the found object and not the
                            // incoming one.
                            ro.changeObjectId(currentObjectId);
                            planThreeDModel = createThreeDModelRevision(plan, ro);
                            // The slide ID is empty unless the stored ID referred to a slide.
                            planThreeDModel.changeSlideId(slideId);
                        }
                        else
                        {
                            planThreeDModel = createNew3DModel(plan, ro);
                        }
                    }
                    else
                    {
                        planThreeDModel = createNew3DModel(plan, ro);
                    }
                	
                }

                // Add 3D models
                multimediaObjectApplication.saveMultimediaObject(planThreeDModel);
                // New revisions update the existing text reference. Other models add a reference
                // using the shared refId and the first-object flag.
                saveMMObjectInText(plan, planThreeDModel, isFirstMmObject, refId);

            }
        }

        // save operation referenced objects
        Iterator operIter = plan.getAllOperations();
        while (operIter.hasNext())
        {
            Operation operation = (Operation) operIter.next();
            List operRoList = operation.getOperationInstruction().getRefObjectList();

            if (operRoList != null && !operRoList.isEmpty())
            {
                ListIterator roIter = operRoList.listIterator();
                String refId = planApplicationDao.getNextStringSequence();
                boolean isFirstMmObject = true;
                while (roIter.hasNext())
                {
                    if (roIter.hasPrevious())
                    {
                        isFirstMmObject = false;
                    }
                    
                    ReferencedObject ro = (ReferencedObject) roIter.next();
                    // Add 3D models
                    ThreeDModel operThreeDModel = null;
                    // The same new-versus-revision rule as the plan level applies, but the lookup
                    // also uses the operation key and the operation update number.
                    if(!plan.isNewRevision() && !plan.isNewVersion()){
                        operThreeDModel = createNew3DModel(plan, operation, ro);
                    }
                    else{
                    	String slideId = "";
                    	
                        String currentObjectId = planApplicationDao.selectHtrefOperTextInfo(plan.getPlanKey(), operation.getOperationKey(),operation.getOperUpdtNo(), "CADDRAWING");
                        if(StringUtils.isNotEmpty(currentObjectId))
                        {
                            String embeddedObjectId = planApplicationDao.selectMmHtrefEmbeddedObjectId(currentObjectId, "CADDRAWING");

                            // When the stored object ID refers to a slide, use its embedded object ID and keep the slide ID.
                            
                            if(StringUtils.isNotEmpty(embeddedObjectId))
                            {
                            	slideId = currentObjectId;
                            	currentObjectId = embeddedObjectId;
                            }
                            
                            String objectTag = planApplicationDao.selectMmObjectTag(currentObjectId, "3D Models");
                            if(currentObjectId != null && StringUtils.isNotEmpty(objectTag))
                            {
                                ro.changeObjectId(currentObjectId);
                                operThreeDModel = createThreeDModelRevision(plan, operation, ro);
                                operThreeDModel.changeSlideId(slideId);
                            }
                            else
                            {
                                operThreeDModel = createNew3DModel(plan, operation, ro);
                            }
                        }
                        else
                        {
                            operThreeDModel = createNew3DModel(plan, operation, ro);
                        }
                    	
                    }
                    multimediaObjectApplication.saveMultimediaObject(operThreeDModel);
                    saveMMObjectInText(plan, operation, operThreeDModel, isFirstMmObject, refId);
                }
            }

            // save steps in each operation
            Iterator stepIter = operation.getAllSteps();
            while (stepIter.hasNext())
            {
                Step step = (Step) stepIter.next();
                List stepRoList = step.getStepInstruction().getRefObjectList();

                if (stepRoList != null && !stepRoList.isEmpty())
                {
                    ListIterator stepRoIter = stepRoList.listIterator();
                    String refId = planApplicationDao.getNextStringSequence();
                    boolean isFirstMmObject = true;
                    while (stepRoIter.hasNext())
                    {
                        if (stepRoIter.hasPrevious())
                        {
                            isFirstMmObject = false;
                        }
                        ReferencedObject ro = (ReferencedObject) stepRoIter.next();
                        // Add 3D models
                        ThreeDModel stepThreeDModel = null;
                        if(!plan.isNewRevision() && !plan.isNewVersion()){
                            stepThreeDModel = createNew3DModel(plan, step, ro);
                        }
                        else{
                            String currentObjectId = "";
                            String slideId = "";
                            // The step-level lookup adds the step key and step update number to
                            // the plan and operation keys.
                            currentObjectId = planApplicationDao.selectHtrefStepTextInfo(plan.getPlanKey(), operation.getOperationKey(),
                                    step.getStepKey(), step.getStepUpdtNo(), "CADDRAWING");
                            if(StringUtils.isNotEmpty(currentObjectId))
                            {
                                String embeddedObjectId = planApplicationDao.selectMmHtrefEmbeddedObjectId(currentObjectId, "CADDRAWING");

                                // When the stored object ID refers to a slide, use its embedded object ID and keep the slide ID.
                                
                                if(StringUtils.isNotEmpty(embeddedObjectId))
                                {
                                	slideId = currentObjectId;
                                	currentObjectId = embeddedObjectId;
                                }
                                
                                String objectTag = planApplicationDao.selectMmObjectTag(currentObjectId, "3D Models");
                                if(currentObjectId != null && StringUtils.isNotEmpty(objectTag))
                                {
                                    ro.changeObjectId(currentObjectId);
                                    stepThreeDModel = createThreeDModelRevision(plan, step, ro, slideId);

                                } else {
                                    stepThreeDModel = createNew3DModel(plan, step, ro);
                                }
                            } else {
                                stepThreeDModel = createNew3DModel(plan, step, ro);
                            }
                        }
                        multimediaObjectApplication.saveMultimediaObject(stepThreeDModel);
                        saveMMObjectInText(plan, step, stepThreeDModel, isFirstMmObject, refId);
                    }
                }
            }
        }
    }     

    /**
     * Save multimedia objects
     * 
     * @param plan
     */
    protected void saveMultiMediaObjects(Plan plan)
    {
        List<MultimediaObject> planMmObjects = plan.getPlanInstruction().getMmObjectsList();
        // Validation errors from the plan, operation and step lists all collect here and are
        // thrown together only after every object has been saved.
        List errorList = new ArrayList();

        if (planMmObjects != null && !planMmObjects.isEmpty())
        {
            // Each list is validated before its objects are saved, but validation errors do not
            // stop the saves that follow.
            this.multimediaObjectApplication.validateMultimediaObject(planMmObjects.toArray(new MultimediaObject[planMmObjects.size()]), false, errorList);
            String refId = planApplicationDao.getNextStringSequence();
            boolean isFirstMmObject = true;
            ListIterator planMmObjectsItr = planMmObjects.listIterator();
           
            while (planMmObjectsItr.hasNext())
            {
                if (planMmObjectsItr.hasPrevious())
                {
                    isFirstMmObject = false;
                }
                MultimediaObject planMmObject = (MultimediaObject) planMmObjectsItr.next();
                // A STDOPER object at plan or step level raises an error right away. At operation
                // level it is skipped without error.
                checkAndRaiseErrorForStdOper(plan,planMmObject);
                multimediaObjectApplication.saveMMObject((MultimediaObject) planMmObject,null);
                updateHtrefText(plan, planMmObject, isFirstMmObject, refId);
            }
        }

        // save operation multimedia objects
        Iterator operIter = plan.getAllOperations();
        while (operIter.hasNext())
        {
        	
            Operation operation = (Operation) operIter.next();
            
            List<MultimediaObject> operMmObjects = operation.getOperationInstruction().getMmObjectsList();

            if (operMmObjects != null && !operMmObjects.isEmpty())
            {
                this.multimediaObjectApplication.validateMultimediaObject(operMmObjects.toArray(new MultimediaObject[operMmObjects.size()]), false, errorList);
                String refId = planApplicationDao.getNextStringSequence();
                ListIterator operMmObjectsItr = operMmObjects.listIterator();
                boolean isFirstMmObject = true;
                
                while (operMmObjectsItr.hasNext())
                {
                    if (operMmObjectsItr.hasPrevious())
                    {
                        isFirstMmObject = false;
                    }
                    MultimediaObject operMmObject = (MultimediaObject) operMmObjectsItr.next();
                    // STDOPER objects in an operation are neither saved nor referenced in the
                    // text, and they still count toward the first-object flag.
                    if(!SoluminaUtils.stringEquals(operMmObject.getObjectType(), "STDOPER"))
                    {
                    	multimediaObjectApplication.saveMMObject(operMmObject, null);
                        
                        // Save the text reference in HTML text 
                        updateHtrefText(plan, operMmObject, operation, isFirstMmObject, refId);
                    }
                    
                }
            }

            // save steps in each operation
            Iterator stepIter = operation.getAllSteps();
            while (stepIter.hasNext())
            {
                Step step = (Step) stepIter.next();
                List<MultimediaObject> stepMmObjects = step.getStepInstruction().getMmObjectsList();

                if (stepMmObjects != null && !stepMmObjects.isEmpty())
                {
                    this.multimediaObjectApplication.validateMultimediaObject(stepMmObjects.toArray(new MultimediaObject[stepMmObjects.size()]), false, errorList);
                    String refId = planApplicationDao.getNextStringSequence();
                    boolean isFirstMmObject = true;
                    ListIterator stepMmObjectsItr = stepMmObjects.listIterator();
                    while (stepMmObjectsItr.hasNext())
                    {
                        if (stepMmObjectsItr.hasPrevious())
                        {
                            isFirstMmObject = false;
                        }
                        MultimediaObject stepMmObject = (MultimediaObject) stepMmObjectsItr.next();
                        checkAndRaiseErrorForStdOper(plan,stepMmObject);
                        multimediaObjectApplication.saveMMObject((MultimediaObject) stepMmObject,null);
                        // Save the text reference in HTML text 
                        updateHtrefText(plan, stepMmObject, step, isFirstMmObject, refId);
                    }
                }
            }
        }
        // Thrown after all saves, so objects saved before this point are not undone here.
        if (errorList.size() > 0)
        {
            throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
        }
        
        
    }
        
    protected void checkAndRaiseErrorForStdOper(Plan plan,MultimediaObject mmObject) 
	{	
        if(SoluminaUtils.stringEquals(mmObject.getObjectType(), "STDOPER"))
    	{
    		List<Errors> errorList = new ArrayList<Errors>();
	    	Errors e = getErrorMessageForPlan(plan);
	        // The message carries the object's tag and version so the user can see which object
	        // was rejected.
	        e.reject("",message.buildMessage("", "MFI_1D24B5A500FB4950BF2033359A577650",mmObject.getObjectTag(),mmObject.getObjectVer()));
	        throwValidationException(true, errorList, e);
    	}
	}


	/**
     * Save the reference in HTML text for the image object.
     * 
     * @param plan
     * @param imageObject
     * @param refId
     */
    protected void saveMMObjectInText(Plan plan, ThreeDModel imageObject, boolean isFirstMmObject, String refId)
    {
        // Routes by the model's revision flag, which the revision builders set to true.
        if (imageObject.isNewRevision())
        {
            updateNewRevMMObjectInText(plan, (ThreeDModel) imageObject);
        }
        else
        {
            updateHtrefText(plan, imageObject, isFirstMmObject, refId);
        }

    }


    /**
     * Save the reference in HTML text for the image object.
     * 
     * @param plan
     * @param step
     * @param imageObject
     * @param refId
     */
    protected void saveMMObjectInText(Plan plan, Step step, ThreeDModel imageObject, boolean isFirstMmObject, String refId)
    {
        if (imageObject.isNewRevision())
        {
            updateNewRevMMObjectInText(plan, (ThreeDModel) imageObject, step);
        }
        else
        {
            updateHtrefText(plan, imageObject, step, isFirstMmObject, refId);
        }

    }


    /**
     * Save the reference in HTML text for the image object.
     * 
     * @param plan
     * @param operation
     * @param imageObject
     * @param refId
     */
    protected void saveMMObjectInText(Plan plan, Operation operation, ThreeDModel imageObject, boolean isFirstMmObject, String refId)
    {
        if (imageObject.isNewRevision())
        {
            updateNewRevMMObjectInText(plan, (ThreeDModel) imageObject, operation);
        }
        else
        {
            updateHtrefText(plan, imageObject, operation, isFirstMmObject, refId);
        }

    }

    
    
    public void saveAttachments(Plan plan) 
        {
        }

    private void setDefaultPlanValues(Plan plan)
    {
        // The PWP ID is set before the other defaults.
        setPwpId(plan);
        if (plan.getPlgGroup() == null)
        {
            plan.changePlgGroup("N/A");
        }
        // The casts require the plan to be a PlanImpl.
        if (plan.getPlanAlterations() == null)
        {
            ((PlanImpl) plan).setPlanAlterations(DEFAULT_PLAN_ALTERATIONS);
        }
        if (plan.getPlanUpdtNo() == null)
        {
            ((PlanImpl) plan).setPlanUpdtNo(DEFAULT_PLAN_UPDT_NO);
        }

        Iterator iter = plan.getAllOperations();
        while (iter.hasNext())
        {
            Operation oper = (Operation) iter.next();
            if (oper.getOccurRate() == null)
            {
                // Operations with no occurrence rate default to 1.
                oper.changeOccurRate(new BigDecimal("1"));
            }
        }
        if (StringUtils.isEmpty(plan.getDocType()))
        {
            plan.changeDocType("Process Plan");
        }
        if (StringUtils.isEmpty(plan.getPlanType()))
        {
            plan.changePlanType("Manufacturing");
        }

        // Workflow resolution runs last because it reads the document and plan types, which may
        // have just been defaulted.
        validateAndSetPlanWorkFlow(plan);

    }


    /**
     * A workflow already entered is kept. Otherwise PLM_WORKFLOW is chosen when that subtype
     * exists; failing that, the subtype's default workflow is used.
     */
    protected void validateAndSetPlanWorkFlow(Plan plan)
    {

        // workflow checking, and always use entered workflow value as priority
        if (StringUtils.isEmpty(plan.getWorkFlow()))
        {

            // Check the PLM workflow for the document subtype first to find the default workflow.
            if (planApplicationDao.selectDocumentSubTypeExists(plan.getDocType(), plan.getPlanType(), "PLM_WORKFLOW"))
            {
                plan.changeWorkFlow("PLM_WORKFLOW");
            }
            else
            {
                if (!documentTypeDao.selectDocumentSubTypeExists(plan.getDocType(), plan.getPlanType()))
                {
                    // Raised when no document subtype exists for this document type and plan type.
                    message.raiseBISError("MFI_CF1F694973494551B369D989F1212B40", plan.getPlanType());
                }
                else
                {
                    try
                    {
                        String defaultWorkFlow = documentTypeDao.selectDefaultWorkFlow(plan.getDocType(), plan.getPlanType());
                        plan.changeWorkFlow(defaultWorkFlow);
                    }
                    catch (IncorrectResultSizeDataAccessException e)
                    {
                        // Spring throws this when the default-workflow query does not return
                        // exactly one row, for example none or several.
                        message.raiseBISError("MFI_7B9538E342D94E22895CCCAA86E1DC2E", plan.getDocType(), plan.getPlanType());
                    }
                }
            }
        }

    }


    /**
     * Retrieves the next plan revision for versioning and sets it to the supplied plan.
     * 
     * @param plan
     */
    protected void setNextPlanRevision(Plan plan)
    {
        PlanID planID = plan.getPlanID();
        String nextPlanRev = planApplicationDao.selectNextPlanRevision(planID.getPlanNo(), planID.getPlanVersion());
        // A null or non-numeric revision from the query makes the BigDecimal constructor throw.
        // The revision is set on the plan's own PlanID.
        planID.setPlanRevision(new BigDecimal(nextPlanRev));
    }


    /**
     * Start a new plan version's revisions
     * 
     * @param plan
     * @throws ValidationException
     * @throws SoluminaApplicationException
     */
    public void startPlanVersionRevision(Plan plan) throws ValidationException, SoluminaApplicationException
    {

        // Defaults must be in place before the revision lookup and validation, which read document
        // type, workflow and update number.
        setDefaultPlanValues(plan);
        setNextPlanRevision(plan);
        
        // Validation runs while the new-version and new-revision flags are still set.
        validatePlan(plan, true);

        // The flags are cleared before the program is created and the version is validated. The
        // header is inserted only if both are still false at the end.
        plan.changeNewVersion(false);
        plan.changeNewRevision(false);
        checkExistanceAndCreateProgram(plan);
       
        validateVersionRevision(plan, true);

        // Now that the plan is validated, we should be able to create the item
        ItemId partId = new ItemId(plan.getPlanID().getPartNumber(), plan.getPartChg());
        String UOM = getUOMFromPlanOrPalnnedItem(plan);

        // The item type is upper-cased, so a null item type fails here.
        Item part = partApplication.createItem(partId, plan.getItemType().toUpperCase(), plan.getItemSubtype(), UOM, null, null, null);
        part.setUserField("SERVICE_NAME", plan.getUserField("SERVICE_NAME"));
        part.changeTitle((String) plan.getUserField("partTitle"));
        // The returned item ID is stored on the plan.
        String itemId = partApplication.checkExistanceAndCreateItem(part);
        ((PlanImpl) plan).setItemId(itemId);

        List<Item> newPartsList = new ArrayList<Item>();
        addNewlyCreatedItemsToList(newPartsList, part);
        // Lists the items created here under a plan user field so later steps can read them.
        plan.setUserField("NEW_PART_LIST", newPartsList);

        if (!plan.isNewVersion() && !plan.isNewRevision())
            insertPlanHeader(plan);

    }


    /**
     * Starts at "EA", takes a non-blank UOM user field, then gives way to the existing item's
     * stock UOM.
     */
    protected String getUOMFromPlanOrPalnnedItem(Plan plan)
    {
        String UOM = "EA";
        if (plan.getUserField("UOM") != null && StringUtils.isNotBlank(plan.getUserField("UOM").toString()))
        {
            UOM = plan.getUserField("UOM").toString();
        }

        Map itemDetails = itemDao.selectItemDescription(plan.getPlanID().getPartNumber(), plan.getPartChg());

        // When the item already exists, its stock UOM wins over the user field. A null stock UOM
        // returns null even if a UOM was entered.
        if (itemDetails != null && !itemDetails.isEmpty())
        {
            String dbItemType = itemDetails.get("ITEM_TYPE").toString();
            // The plan's item type must match the stored item's type. A null ITEM_TYPE in the
            // result fails on toString.
            if (!SoluminaUtils.stringEquals(plan.getItemType(), dbItemType))
            {
                message.raiseBISError("MFI_26E16B1F22C147CF802A31DF522A26CE");
            }

            if (itemDetails.get("STOCK_UOM") != null)
            {
                UOM = itemDetails.get("STOCK_UOM").toString();
            }
            else
            {
                UOM = null;
            }
        }

        return UOM;
    }


    private List<ProcessingMessage> savePlan(Plan plan) throws ValidationException, SoluminaApplicationException
    {
        // The message list starts as null and is passed through each stage, which may replace it.
        List<ProcessingMessage> messageList = null;
        
        validatePlan(plan, true);

        checkExistanceAndCreatePlanAttributes( plan);

        updatePlanDisplaySequence(plan);

        messageList = createNewPlanOrVersionOrRevision(plan, messageList);
        // The PLM number is set only after the plan, version or revision has been created.
        setPlanPMLNo(plan);

        // STDOPER plans, matched without regard to case, skip completion.
        if (!"STDOPER".equalsIgnoreCase(plan.getPlanType()))
        {
            messageList = completePlan(plan, messageList);
        }

        logger.debug("Plan saved...planId " + plan.getPlanKey());

        return messageList;
    }
    
}
