/*
 * Backs a slide editor for plans and orders: it places data collections, parts, tools and buyoffs
 * on slides, works out how each reference on a slide is shown, copies slides and refreshes slide
 * references. Each drop method checks plan authoring for the block's edit mode, then opens an
 * update of the operation and step through startOperationStepUpdate. It rejects a second placement
 * of the same item, writes the slide reference and slide id, and refreshes the authoring embed.
 * getStatusSql walks a slide's references, finds each control in the plan or the order, and picks
 * an image, hint and UDVID for it. The private select*Info methods write those results into one
 * insertion-ordered map whose keys are numbered by the map's size, and the show*Hint methods
 * format the hint text.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;
import com.alvotor.solumina.sfpl.application.IGraphical;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IGraphicalDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationDataCollection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Methods never assign the fields; only the setters at the end do, and the methods call the
 * collaborators without null checks. getStatusSql and htRefCheckUpdate both return a list holding
 * exactly one ordered map.
 */
public class GraphicalImpl implements IGraphical {
    /**
     * Used only at debug level, to record the empty-result exceptions that the lookups below treat
     * as a normal "no row" outcome rather than a failure.
     */
    private final Log logger = LogFactory.getLog(getClass());
    
    /**
     * Supplies the edit mode for a block and starts operation and step updates, which hand back
     * the keys the drop methods must use afterwards.
     */
    private IOperationHelper            operation                    = null;           //injected bean from Spring context
    /**
     * Asked by each drop method whether the plan version, revision and alterations may be authored
     * in the current edit mode.
     */
    private IPlanOfd                    planOfd                      = null;           //injected bean from Spring context
    /**
     * Holds every slide-specific query and update used here: duplicate checks, control-type
     * lookups per slide reference, status rows, hint rows and the slide id rewrites.
     */
    private IGraphicalDao               graphicalDao                 = null;           //injected bean from Spring context
    /**
     * Raises the keyed error messages when a drop finds a missing id or an item already placed on
     * a slide.
     */
    private IMessage                    message                      = null;           //injected bean from Spring context
    private IWrapUtils                  wrapUtils                    = null;           //injected bean from Spring context
    /**
     * Used by getStatusSql to see whether the order operation is in alteration; a non-empty result
     * makes the order non-executable.
     */
    private IHtReferenceText            htReferenceText              = null;           //injected bean from Spring context
    /**
     * Provides the part caption that replaces an INCOMPLETE part status when the order is
     * executable.
     */
    private IOperation                  sfwidOperation               = null;           //injected bean from Spring context
    @Reference private IOperationDataCollection widOperationDataCollection = null;           //injected bean from Spring context
    /**
     * Gives the order control type that is passed on to the data collection lookup.
     */
    private IOrderDetails               orderDetails                 = null;           //injected bean from Spring context
    /**
     * Reads operation and step numbers, the planned work location and step keys, copies slides and
     * deletes multimedia HtRef rows.
     */
    private IStepDao                    stepDao                      = null;           //injected bean from Spring context
    /**
     * Refreshes the DcAuthoringEmbed alias after each drop.
     */
    private IEvent                      event                        = null;           //injected bean from Spring context
    /**
     * Answers whether an on-the-fly slide is still referenced, for htRefCheckUpdate.
     */
    private IOrderDao                   orderDao                     = null;           //injected bean from Spring context
    private IParameters                 parameters                   = null;           //injected bean from Spring context
    private ICDCVariableDao             sfplCdcVariableDao           = null;           //injected bean from Spring context

    /**
     * Reads the multimedia object row whose ACQUIRE_EXPRESS flag decides whether htRefCheckUpdate
     * checks references at all.
     */
    private IDrawingDao                 drawingDao                   = null; //injected bean from Spring context

    /**
     * The edit mode comes from the block, so the authoring check depends on which block the drop
     * happened in. The keys passed in are overwritten with those returned from
     * startOperationStepUpdate before any slide query runs. Every later query therefore uses the
     * keys of the opened update rather than the caller's.
     */
    public void dropOperDataCollection(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, Number stepUpdtNo, String dataCollectionId, String blockId, String slideReferenceId, String slideId) {
        /*
         * Places a data collection on a slide by updating its slide
         * reference and slide id.
         */
        boolean dcRefToSlideExists;                  //Declared to check whether reference slide ID exists or not

        String editMode = operation.getEditMode(blockId);
        planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
        
        // Single-element arrays act as output parameters: startOperationStepUpdate writes the
        // resulting keys into slot 0, and the three assignments after the call copy them back over
        // the method parameters.
        Number[] newOperationKey = new Number[1];
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1]; 
        
        startOperationStepUpdate(planId, planVersion, planRevision, planAlterations, operKey, stepKey, stepUpdtNo, newOperationKey, newStepKey, newStepUpdateNumber);
        
        operKey = newOperationKey[0];
        stepKey = newStepKey[0];
        stepUpdtNo = newStepUpdateNumber[0];
        
        // The duplicate check runs against the reissued keys; a data collection already tied to a
        // slide reference calls raiseError before the update is reached.
        dcRefToSlideExists = graphicalDao.selectDCRefToSlideExists( planId, operKey, stepKey, stepUpdtNo, dataCollectionId);
        
        if(dcRefToSlideExists){
            message.raiseError("MFI_2CB459E5D5A14BE28320B2598F4F493E");
        }  
        
        // Writes the slide reference and slide id onto the data collection row, then refreshes the
        // authoring embed alias.
        graphicalDao.updateSlideInfoOfDatCol(planId, operKey, stepKey, stepUpdtNo, dataCollectionId, slideReferenceId, slideId);
        event.refresh_alias("DcAuthoringEmbed");
    }

    /**
     * Convenience overload that passes a null part data collection id; with a null id, the check
     * in the full overload raises its error whenever the block id is also empty.
     */
    public void dropOperPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, Number stepUpdtNo, String itemId, String blockId, String slideReferenceId, String slideId) {
        dropOperPart(planId, planVersion, planRevision, planAlterations, operKey, stepKey, stepUpdtNo, itemId, blockId, slideReferenceId, slideId, null);
    }

    /**
     * Same sequence as dropOperDataCollection, but the duplicate check and the update are keyed by
     * partDataCollectionId.
     */
    public void dropOperPart(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, Number stepUpdtNo, String itemId, String blockId, String slideReferenceId, String slideId, String partDataCollectionId) {
        /*
         * Places a part on a slide by updating its slide
         * reference and slide id.
         */
        boolean           dcRefToSlideExists;              //Declared to check whether reference slide ID exists or not

        String editMode = operation.getEditMode(blockId);
        planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
        // The drop is refused only when both the part data collection id and the block id are
        // empty; either one being present passes this check.
        if(StringUtils.isEmpty(partDataCollectionId) && StringUtils.isEmpty(blockId)){
            message.raiseError("MFI_1DADA575A734480FA666FEC98D5FA895");
        }
        
        Number[] newOperationKey = new Number[1];
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1]; 
        
        // Runs after the authoring and empty-id checks, and the returned keys replace the caller's
        // before the duplicate check.
        startOperationStepUpdate(planId, planVersion, planRevision, planAlterations, operKey, stepKey, stepUpdtNo, newOperationKey, newStepKey, newStepUpdateNumber);

        operKey = newOperationKey[0];
        stepKey = newStepKey[0];
        stepUpdtNo = newStepUpdateNumber[0];

        
        // Checks with the reissued keys whether this part data collection already points at a
        // slide.
        dcRefToSlideExists = graphicalDao.selectPartRefToSlideExists(planId, operKey, stepKey, stepUpdtNo, partDataCollectionId);
        if(dcRefToSlideExists){
            message.raiseError("MFI_5671F23413DC0915E0440003BA041A64");
        }
                    
        graphicalDao.updateSlideInfoOfPart(planId, operKey, stepKey, stepUpdtNo, partDataCollectionId, slideReferenceId, slideId);
        event.refresh_alias("DcAuthoringEmbed");
    }

    /**
     * Same sequence as the other drops, keyed by toolId, except that the empty-id check runs
     * before the authoring check here.
     */
    public void dropOperTool(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, Number stepUpdtNo, String toolId, String blockId, String slideReferenceId, String slideId) {
        /*
         * Places a tool on a slide by updating its slide
         * reference and slide id.
         */
        boolean               dcRefToSlideExists;              //Declared to check whether reference slide ID exists or not

        String editMode = operation.getEditMode(blockId);
        // Tool id and block id both empty is refused with the same message key as the part drop.
        if(StringUtils.isEmpty(toolId) && StringUtils.isEmpty(blockId)){
            message.raiseError("MFI_1DADA575A734480FA666FEC98D5FA895");
        }

        planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
        
        Number[] newOperationKey = new Number[1];
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1]; 
        
        startOperationStepUpdate(planId, planVersion, planRevision, planAlterations, operKey, stepKey, stepUpdtNo, newOperationKey, newStepKey, newStepUpdateNumber);

        operKey = newOperationKey[0];
        stepKey = newStepKey[0];
        stepUpdtNo = newStepUpdateNumber[0];
        
        // The duplicate check and the update both use the tool id against the reissued keys.
        dcRefToSlideExists = graphicalDao.selectToolRefToSlideExists(planId, operKey, stepKey, stepUpdtNo, toolId);
        
        if(dcRefToSlideExists){
            message.raiseError("MFI_4B04876197D44F41A9404FFD635A0503");
        }

        graphicalDao.updateSlideInfoOfTool(planId, operKey, stepKey, stepUpdtNo, toolId, slideReferenceId, slideId);
        event.refresh_alias("DcAuthoringEmbed");
    }

    /**
     * Follows the data collection drop step for step, keyed by buyoffId, with its own
     * duplicate-placement message.
     */
    public void dropOperBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String blockId, String slideReferenceId, String slideId) {
        /*
         * Places a buyoff on a slide by updating its slide
         * reference and slide id.
         */
        boolean               dcRefToSlideExists;              //Declared to check whether reference slide ID exists or not

        String editMode = operation.getEditMode(blockId);
        planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);  
        
        Number[] newOperationKey = new Number[1];
        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1]; 
        
        startOperationStepUpdate(planId, planVersion, planRevision, planAlterations, operKey, stepKey, stepUpdtNo, newOperationKey, newStepKey, newStepUpdateNumber);

        operKey = newOperationKey[0];
        stepKey = newStepKey[0];
        stepUpdtNo = newStepUpdateNumber[0];
        
        // A buyoff already referencing a slide triggers raiseError before the slide info update.
        dcRefToSlideExists = graphicalDao.selectBuyoffRefToSlideExists(planId, operKey, stepKey, stepUpdtNo, buyoffId);
        
        if(dcRefToSlideExists){
            message.raiseError("MFI_7F7BF3AE6D7F4F2BB3BB5F543F74C1E0");
        }

        graphicalDao.updateSlideInfoOfBuyoff(planId, operKey, stepKey, stepUpdtNo, buyoffId, slideReferenceId, slideId);
        event.refresh_alias("DcAuthoringEmbed");
    }
    
    /**
     * Turns the given keys into operation and step numbers, opens an update of the operation (and,
     * for a normal step, of the step) and writes the keys of the opened update into slot 0 of the
     * three output arrays. Callers must pass arrays of length at least one. The incoming stepKey
     * and stepUpdtNo survive only when the "..." branch finds no step row; the incoming operKey is
     * always replaced.
     */
    private void startOperationStepUpdate(
        String planId, 
        Number planVersion, 
        Number planRevision, 
        Number planAlterations, 
        Number operKey,
        Number stepKey,
        Number stepUpdtNo,
        Number[] newOperationKey,
        Number[] newStepKey,
        Number[] newStepUpdateNumber){                       

        // The start-update calls take operation and step numbers, not keys, so the keys are
        // translated first; the map carries OPER_NO and STEP_NO.
        Map selectOperNo = stepDao.selectOperationStepNumbers(planId, planVersion, planRevision, planAlterations, operKey, stepKey);
        String operationNumber = (String) selectOperNo.get("OPER_NO");
        String stepNumber = (String) selectOperNo.get("STEP_NO");

        Number[] operationUpdateNumber = new Number[1];

        // Stays null when the operation has no planned work location: the empty result is caught
        // and only logged, and null is then passed to startOperationUpdate.
        String plannedLocationId  = null;
        try {
            Map row1 = stepDao.selectPlannedWorkLocation(planId, planVersion, planRevision, planAlterations, operationNumber);
            plannedLocationId = (String) row1.get("PLND_LOCATION_ID");    
        } catch (EmptyResultDataAccessException noData) { 
            logger.debug(noData.getMessage(), noData);
        }

                                        
        // A step number equal to the literal "..." takes the operation-level path: only the
        // operation update is started, and the step key and update number come from the first
        // matching step row under the new operation key.
        if(StringUtils.equals(stepNumber, "...")){

            // Here the value returned by startOperationUpdate becomes the operation key; the
            // upper-cased literal passed is "STEP".
            operKey = operation.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, StringUtils.upperCase("Step"), operationUpdateNumber, plannedLocationId);
            List stepKeyAndUpdateNumber = stepDao.selectStepKeysAndUpdateNumbers(planId, planVersion, planRevision, planAlterations, operKey, stepNumber); 
            
            // When no step row matches, stepKey and stepUpdtNo keep the caller's values and those
            // are written to the output arrays; with several rows only the first is used.
            if(stepKeyAndUpdateNumber.size() > 0){
                Map row = (Map) stepKeyAndUpdateNumber.get(0);
                stepKey = (Number) row.get("STEP_KEY");
                stepUpdtNo = (Number) row.get("STEP_UPDT_NO");
            }
        }
        else {
            /*
             * Start updating the operation, then the step, which
             * returns the new step key and step update number
             */
            operation.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, StringUtils.upperCase("Step"), operationUpdateNumber, plannedLocationId);

            // For a real step the operation update is started first with its returned key ignored.
            // startStepUpdate then supplies the operation key, and through these two arrays the
            // step key and step update number.
            Number[] tempStepKey1 = new Number[1];
            Number[] stepUpdateNumber = new Number[1];
                                 
            operKey = operation.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, StringUtils.upperCase("Step"), tempStepKey1, stepUpdateNumber);          
            stepKey = tempStepKey1[0];
            stepUpdtNo = stepUpdateNumber[0];
        }

        // Copies the resolved keys into slot 0 of each output array, which is how the drop methods
        // receive them.
        newOperationKey[0] = operKey;
        newStepKey[0] = stepKey;
        newStepUpdateNumber[0] = stepUpdtNo;
                    
    }
        
    /**
     * Shortest overload: forwards with calledFrom and groupJobNo both null, so an order id, when
     * given, is treated as executable if its operation is not in alteration.
     */
    public List getStatusSql(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, Number operKey, Number stepKey, String controlReferencePassed, String slideId) {
        return getStatusSql(planId, planVersion, planRevision, planAlterations, orderId, operKey, stepKey, controlReferencePassed, slideId, null);
    }

    /**
     * Forwards with a null groupJobNo, which is otherwise handed through to the order status and
     * data collection lookups.
     */
    public List getStatusSql(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, Number operKey, Number stepKey, String controlReferencePassed, String slideId, String calledFrom) {
        return getStatusSql(planId, planVersion, planRevision, planAlterations, orderId, operKey, stepKey, controlReferencePassed, slideId, calledFrom, null);
    }

    /**
     * Builds one ListOrderedMap for the whole slide and returns it wrapped in a one-element list.
     * A hidden reference adds one Visible=N entry; a shown one adds Visible, Hint, UDVID and Image
     * entries, each keyed by its kind plus the map size plus one and valued as
     * "reference$Kind=value". Example: SECURITY_GROUP is put first, so a shown first reference R1
     * yields keys Visible2, Hint3, UDVID4 and Image5, and a hidden R2 after it yields Visible6
     * with value "R2$Visible=N".
     */
    public List getStatusSql(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, Number operKey, Number stepKey, String controlReferencePassed, String slideId, String calledFrom, String groupJobNo) {
        /*
         * Determines the visibility, multimedia image and hint text
         * for all the data collections, tools, parts and buyoffs
         * referenced on a slide.
         */
        List slideReferenceList = graphicalDao.selectSlideReferences( slideId );
        ListIterator slideReferenceIterator = slideReferenceList.listIterator();
        
        List returnStatusSql = new ArrayList();
        // Insertion order is kept, so entries reach the caller in the order references were
        // processed; because every key carries the current size plus one, no put ever overwrites
        // an earlier entry.
        Map  returnStatusSqlMap = new ListOrderedMap();
        
        // Takes the first position with a null SECURITY_GROUP entry, which is why the numbered
        // keys start at 2.
        returnStatusSqlMap.put("SECURITY_GROUP", null);
            
        boolean isOrderExecutable = false;
        String orderControlType = null;
        
        // Comparison calls pick one side when both ids are present: "Order To Plan" drops the
        // order id so the plan path runs, and "Plan To Order" drops the plan id so the order path
        // runs. Any other calledFrom leaves both ids, and a non-empty order id then selects the
        // order path.
        if(StringUtils.equals(calledFrom, "Order To Plan")){
            if(StringUtils.isNotEmpty(orderId) && StringUtils.isNotEmpty(planId)){
                orderId = null;
            }
        } else if(StringUtils.equals(calledFrom, "Plan To Order")){
            if(StringUtils.isNotEmpty(orderId) && StringUtils.isNotEmpty(planId)){
                planId = null;
            }
        }

        // Example: calledFrom "Plan To Order" with both ids keeps the order id but contains
        // "Order", so isOrderExecutable stays false and the order path shows authoring-style
        // hints. With calledFrom null and no alteration for this operation, contains returns false
        // and the order is executable.
        if(!(StringUtils.isEmpty(orderId))){
            orderControlType = orderDetails.orderControl(orderId);
            //The order is executable only when it is not in alteration and not called from an order comparison
            if(StringUtils.isEmpty(htReferenceText.getAlteration(orderId, operKey)) && !StringUtils.contains(calledFrom, "Order")){
                isOrderExecutable = true;
            }            
        }

        // Default image names per control type; the plan path resets all four for each reference
        // before adding any prefix.
        String dataCollectionImage = "IGO_DataCollection";
        String partDataCollectionImage = "IGO_Part";
        String toolDataCollectionImage = "IGO_Tool";
        String buyoffImage = "IGO_Buyoff";
        
        while ( slideReferenceIterator.hasNext() ){ 
            Map slideRefRow = (Map) slideReferenceIterator.next();
            // REF_ID of the reference row is the key used by every per-reference lookup and is the
            // prefix of each value written to the map.
            String slideReference = (String) slideRefRow.get("REF_ID");
            
            // Plan path: no order id, so the control is looked up in the plan and the image
            // depends only on the control type, the highlight and the info lookup.
            if(StringUtils.isEmpty(orderId)){
                String controlType = null;
                Number controlStepKey = null;

                // Reset here because a "Highlight_" prefix added for the previous reference would
                // otherwise be carried into this one.
                dataCollectionImage = "IGO_DataCollection";
                partDataCollectionImage = "IGO_Part";
                toolDataCollectionImage = "IGO_Tool";
                buyoffImage = "IGO_Buyoff";

                // A reference with no control row leaves controlType null, which falls to the
                // final else and hides the label.
                try{
                    Map controlMap = graphicalDao.selectControlTypeFromPlan(planId, planVersion, planRevision, planAlterations, operKey, stepKey, slideReference, slideId);
                    
                    controlType = (String) controlMap.get("CONTROL_TYPE");
                    controlStepKey = (Number) controlMap.get("STEP_KEY");
                }catch(EmptyResultDataAccessException exception){
                    logger.debug(exception.getMessage(), exception);
                }

                // The step key from the control row, not the caller's stepKey, is passed to each
                // info lookup, so a control is read at the step it belongs to.
                if(StringUtils.equals(controlType, "DATCOL")){                                                    //Check whether control type is "DATCOL"

                    // Highlighting applies when the caller's reference matches this one; for R1
                    // passed and current R1, "IGO_DataCollection" becomes
                    // "Highlight_IGO_DataCollection".
                    if(StringUtils.equals(controlReferencePassed, slideReference)){
                        dataCollectionImage = "Highlight_" + dataCollectionImage;
                    }
                    /*
                     * Get the data collection information for displaying
                     * Data Collection Information in Hint
                     */
                    selectDataCollectionInfo(planId, planVersion, planRevision, planAlterations, operKey, controlStepKey, slideReference, slideId, dataCollectionImage, controlReferencePassed, returnStatusSqlMap);
                }else if(StringUtils.equals(controlType, "PART")){                                               //Check whether control type is "Part"

                    if(StringUtils.equals(controlReferencePassed, slideReference)){
                        partDataCollectionImage = "Highlight_" + partDataCollectionImage;
                    }
                    /*
                     * Get the part data collection information for displaying
                     * Part Data Collection Information in Hint Text
                     */
                    selectPartDataCollectionInfo(planId, planVersion, planRevision, planAlterations, operKey, controlStepKey, slideReference, slideId, partDataCollectionImage, returnStatusSqlMap);
                }else if(StringUtils.equals(controlType, "TOOL")){             //Check whether control type is "Tool"
                    
                    if(StringUtils.equals(controlReferencePassed, slideReference)){
                        toolDataCollectionImage = "Highlight_" + toolDataCollectionImage;
                    }

                    /*
                     * Get the tool data collection information for displaying
                     * Tool Data Collection Information in Hint Text
                     */
                    selectToolDataCollectionInfo(planId, planVersion, planRevision, planAlterations, operKey, controlStepKey, slideReference, slideId, toolDataCollectionImage, returnStatusSqlMap);     
                }else if(StringUtils.equals(controlType, StringUtils.upperCase("Buyoff"))){               //Check whether control type is "Buyoff"
    
                    if(StringUtils.equals(controlReferencePassed, slideReference)){
                        buyoffImage = "Highlight_" + buyoffImage;
                    }

                    /*
                     * Get the buyoff information for displaying
                     * Buyoff Information in Hint Text
                     */
                    selectBuyoffInfo(planId, planVersion, planRevision, planAlterations, operKey, controlStepKey, slideReference, slideId, buyoffImage, returnStatusSqlMap);
                }
                else{
                    // Missing or unrecognised control type: only a Visible=N entry is added, with
                    // no hint, UDVID or image.
                    returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
                }
            }
            else{
                // Order path: the control row supplies the type, its step key, both primary ids
                // and the reference id used by the status and execution lookups.
                String controlType = null;
                Number controlStepKey = null;
                String controlPrimaryId1 = null;
                String controlPrimaryId2 = null;
                String controlReferenceId = null;
                
                // Each flag starts false and is set only when the order is executable and the
                // status allows it; it later chooses the executable UDVID over "SKIP".
                boolean isDataCollectionExecutable = false;
                boolean isPartDataCollectionExecutable = false;
                boolean isToolDataCollectionExecutable = false;
                boolean isBuyoffExecutable = false;

                try{
                    // Every lookup in this try shares the catch below, so an empty result from a
                    // later status query also ends the block, with controlType already set.
                    Map controlMap = graphicalDao.selectControlTypeFromOrder(orderId, operKey, stepKey, slideReference, slideId);

                    controlType = (String) controlMap.get("CONTROL_TYPE");
                    controlStepKey = (Number) controlMap.get("STEP_KEY");
                    controlPrimaryId1 = (String) controlMap.get("PRIMARY_ID1");
                    controlPrimaryId2 = (String) controlMap.get("PRIMARY_ID2");
                    controlReferenceId = (String) controlMap.get("REF_ID");

                    if(StringUtils.equals(controlType, "DATCOL")){

                        // Non-executable orders skip the status lookup, so the data collection
                        // keeps its current image and is never executable.
                        if(isOrderExecutable){

                            /*
                             * To Get the Data Collection Status
                             */
                            List operationDataCollectionList = widOperationDataCollection.getOperationDataCollection(orderId, operKey, controlStepKey, controlReferenceId, orderControlType, null, null, groupJobNo);
                            
                            // Scans for the row whose DAT_COL_ID equals the control's first
                            // primary id and stops at the first match via exitLoop; with no match
                            // the image is neither changed nor highlighted.
                            ListIterator operationDataCollectionListIterator = operationDataCollectionList.listIterator();

                            boolean exitLoop = false;
                            while(operationDataCollectionListIterator.hasNext() && !exitLoop) {
                                Map row = (Map ) operationDataCollectionListIterator.next();
               
                                if(StringUtils.equals(controlPrimaryId1, (String) row.get("DAT_COL_ID"))){
                                    String dcStatusDisplay = (String) row.get("DC_STATUS_DISP");
                                    
                                    if(StringUtils.isNotEmpty(dcStatusDisplay)){
                                        // The status text becomes the image name, with "Buyoff"
                                        // added for a complete status: "Complete" gives
                                        // "IGO_CompleteBuyoff" and "Collect Data" gives
                                        // "IGO_Collect Data".
                                        dataCollectionImage = "IGO_" + dcStatusDisplay;
                                        if(StringUtils.equalsIgnoreCase(dcStatusDisplay, "Complete")){
                                            dataCollectionImage = dataCollectionImage + "Buyoff";
                                        }
                                    }

                                    if(StringUtils.equals(controlReferencePassed, slideReference)){
                                        dataCollectionImage = "Highlight_" + dataCollectionImage;
                                    }

                                    // Only a "Collect Data" or "CALCULATED_DC" status, compared
                                    // ignoring case, makes the data collection executable.
                                    if(StringUtils.equalsIgnoreCase(dcStatusDisplay, "Collect Data") || StringUtils.equalsIgnoreCase(dcStatusDisplay, "CALCULATED_DC")){
                                        isDataCollectionExecutable = true;
                                    }
                                    exitLoop = true;
                                }
                            
                            }
                        }
                    } else if(StringUtils.equals(controlType, "PART")){

                        // Reset per reference because a null or status-based image from an earlier
                        // part would otherwise carry over.
                        partDataCollectionImage = "IGO_Part";

                        // The part status row is read whether or not the order is executable,
                        // because PART_ACCESSIBLE can clear the image in both cases.
                        Map row = graphicalDao.selectPartStatus(orderId, operKey, controlStepKey, controlReferenceId, controlPrimaryId1, controlPrimaryId2, slideReference, slideId, groupJobNo);
                        String partAccessible = (String) row.get("PART_ACCESSIBLE");

                        // In an executable order any PART_ACCESSIBLE value but "Y" gives a null
                        // image; in a non-executable one only an explicit "N" does, otherwise
                        // "IGO_Part" stays.
                        if(isOrderExecutable){

                            if(StringUtils.equals(partAccessible, "Y")){

                                boolean partExists = false;

                                // Only the string "Y" counts as existing, and the part must exist
                                // to be executable.
                                String partExistsString = graphicalDao.selectPartExists(orderId, operKey, controlStepKey, controlReferenceId, controlPrimaryId1, controlPrimaryId2, slideReference, slideId);

                                if (StringUtils.equals(partExistsString, "Y")){
                                    partExists = true;
                                }

                                /*
                                 * To get Part Status
                                 */          
                                String partNoChgRefDes = (String) row.get("PART_NO_CHG_REFDES");
                                String partStatusDisplay = (String) row.get("PART_STATUS_DISP");

                                // An INCOMPLETE status is replaced by the caption computed for
                                // this part from its serial, lot, expiration, spool and optional
                                // data flags. The caption "Acknowledge" is shortened to "ACK",
                                // which is one of the executable statuses below.
                                if(StringUtils.equals(partStatusDisplay, "INCOMPLETE")){

                                    String serialFlag = (String) row.get("SERIAL_FLAG");
                                    String lotFlag = (String) row.get("LOT_FLAG");
                                    String expirationFlag = (String) row.get("EXP_FLAG");
                                    String spoolFlag = (String) row.get("SPOOL_FLAG");
                                    String optDC1Flag = (String) row.get("OPT_DC1_FLAG");
                                    String optDC2Flag = (String) row.get("OPT_DC2_FLAG");
                                    String optDC3Flag = (String) row.get("OPT_DC3_FLAG");
                                    String optDC4Flag = (String) row.get("OPT_DC4_FLAG");

                                    String partCaption = sfwidOperation.getOperationPartCaption(orderId, operKey, controlStepKey, controlPrimaryId1, controlPrimaryId2, null, serialFlag, lotFlag, expirationFlag, spoolFlag, optDC1Flag, optDC2Flag, optDC3Flag, optDC4Flag);

                                    if(StringUtils.equals(partCaption, "Acknowledge")){
                                        partStatusDisplay = "ACK";
                                    }
                                    else{
                                        partStatusDisplay = partCaption;
                                    }
                                }

                                if(StringUtils.isNotEmpty(partStatusDisplay)){

                                    // For example status "ACCEPT" gives "IGO_ACCEPT", and
                                    // "Complete" gives "IGO_CompleteBuyoff"; an empty status keeps
                                    // "IGO_Part".
                                    partDataCollectionImage = "IGO_" + partStatusDisplay;

                                    if(StringUtils.equalsIgnoreCase(partStatusDisplay, "Complete")){
                                        partDataCollectionImage = partDataCollectionImage + "Buyoff";
                                    }
                                }

                                if(StringUtils.equals(controlReferencePassed, slideReference)){
                                        partDataCollectionImage = "Highlight_" + partDataCollectionImage;
                                }

                                // Executable only for "Collect Data", "ACCEPT" or "ACK", and only
                                // when PART_NO_CHG_REFDES is present and the part exists.
                                if(!StringUtils.equalsIgnoreCase(partStatusDisplay, "PENDING") && StringUtils.isNotEmpty(partNoChgRefDes) && partExists 
                                        && (StringUtils.equalsIgnoreCase(partStatusDisplay, "Collect Data") || 
                                            StringUtils.equalsIgnoreCase(partStatusDisplay, "ACCEPT") || 
                                            StringUtils.equalsIgnoreCase(partStatusDisplay, "ACK"))){
                                            
                                            isPartDataCollectionExecutable = true;
                                } 
                            } else {
                                // A null image here makes selectPartDataCollectionInfo pass a null
                                // slide id to its lookups.
                                partDataCollectionImage = null;
                            }
                        } else if(StringUtils.equals(partAccessible, "N")){
                            partDataCollectionImage = null;
                        }
                    } else if(StringUtils.equals(controlType, "TOOL")){

                        // Reset per reference for the same reason as the part image above.
                        toolDataCollectionImage = "IGO_Tool";

                        // As with parts, TOOL_ACCESSIBLE is read regardless of executability; an
                        // executable order clears the image for any value but "Y", a
                        // non-executable one only for "N".
                        Map row = graphicalDao.selectToolStatus(orderId, operKey, controlStepKey, controlReferenceId, controlPrimaryId1, controlPrimaryId2, slideReference, slideId, groupJobNo);
                        String toolAccessible = (String) row.get("TOOL_ACCESSIBLE");

                        if(isOrderExecutable){

                            if(StringUtils.equals(toolAccessible, "Y")){

                                /*
                                 * To get the Tool Status
                                 */          

                                String toolStatusDisplay = (String) row.get("TOOL_STATUS_DISP");

                                if(StringUtils.isNotEmpty(toolStatusDisplay)){
                                    // For example "Collect Data" gives "IGO_Collect Data" and
                                    // "Complete" gives "IGO_CompleteBuyoff".
                                    toolDataCollectionImage = "IGO_" + toolStatusDisplay;
                                
                                    if(StringUtils.equalsIgnoreCase(toolStatusDisplay, "Complete")){
                                        toolDataCollectionImage = toolDataCollectionImage + "Buyoff";
                                    }

                                }

                                if(StringUtils.equals(controlReferencePassed, slideReference)){
                                    toolDataCollectionImage = "Highlight_" + toolDataCollectionImage;
                                }

                                // Only "Collect Data" makes a tool executable; other statuses
                                // still change its image.
                                if(StringUtils.equalsIgnoreCase(toolStatusDisplay, "Collect Data")){
                                    isToolDataCollectionExecutable = true;                      
                                } 

                            } else {
                                toolDataCollectionImage = null;
                            }
                        } else if(StringUtils.equals(toolAccessible, "N")){
                            toolDataCollectionImage = null;
                        }
                    } else if(StringUtils.equals(controlType, StringUtils.upperCase("Buyoff"))){
                        // Buyoffs of non-executable orders keep their current image and are never
                        // executable.
                        if(isOrderExecutable){

                            /*
                             * To Get Buyoff Status
                             */     
                            
                            Map acceptBuyoff = graphicalDao.selectBuyoffStatus(orderId, operKey, controlStepKey, controlReferenceId, controlPrimaryId1, slideReference, slideId, groupJobNo);
                            
                            // rejectStatus and acceptStatus are both derived from BUYOFF_STATUS
                            // and then combined into a single image name.
                            String buyoffStatus = (String) acceptBuyoff.get("BUYOFF_STATUS");

                            String rejectStatus = "NOT_REJECT";                              //Set the return status to default value "No reject"

                            // ENABLE-prefixed statuses and the two "CANBE_ACCEPTED" statuses map
                            // to REJECT; exactly REJECTED keeps REJECTED; anything else stays
                            // NOT_REJECT.
                            if(buyoffStatus.startsWith("Enable".toUpperCase()) || StringUtils.equals(buyoffStatus, "SKIP_BUYOFF_CANBE_ACCEPTED") || StringUtils.equals(buyoffStatus, "COMPLETE_SKIP_CANBE_ACCEPTED")){
                                rejectStatus = "REJECT";
                            } else if(StringUtils.equals(buyoffStatus, "Rejected".toUpperCase())){
                                rejectStatus = "Rejected".toUpperCase();
                            }

                            String acceptStatus = "NOT_ACCEPT";                              //Set the default return status to  "No Accept"

                            // ENABLE-prefixed, REJECTED and COMPLETE_SKIP_CANBE_ACCEPTED map to
                            // ACCEPT; COMPLETE maps to COMPLETEBUYOFF; SKIP_BUYOFF and
                            // SKIP_BUYOFF_CANBE_ACCEPTED map to SKIP_BUYOFF; others remain
                            // NOT_ACCEPT.
                            if(buyoffStatus.startsWith("Enable".toUpperCase()) || StringUtils.equals(buyoffStatus, "Rejected".toUpperCase()) || StringUtils.equals(buyoffStatus, "COMPLETE_SKIP_CANBE_ACCEPTED")){
                                acceptStatus = "ACCEPT";
                            } else if(StringUtils.equals(buyoffStatus, "COMPLETE")){
                                acceptStatus = "COMPLETEBUYOFF";
                            } else if(StringUtils.equals(buyoffStatus, "SKIP_BUYOFF") || StringUtils.equals(buyoffStatus, "SKIP_BUYOFF_CANBE_ACCEPTED")){
                                acceptStatus = "SKIP_BUYOFF";
                            } 
                            
                            // Traces: an ENABLE-prefixed status gives REJECT and ACCEPT, so
                            // IGO_NOT_ACCEPT here and IGO_ACCEPTREJECT below. REJECTED gives
                            // IGO_REJECTED, which stays. COMPLETE gives IGO_COMPLETEBUYOFF, and
                            // SKIP_BUYOFF_CANBE_ACCEPTED gives IGO_SKIP_BUYOFF.
                            if(!StringUtils.equalsIgnoreCase(rejectStatus, StringUtils.upperCase("Rejected")) && !StringUtils.equalsIgnoreCase(acceptStatus, StringUtils.upperCase("CompleteBuyoff")) && !StringUtils.equalsIgnoreCase(acceptStatus, "SKIP_Buyoff")){
                                buyoffImage = "IGO_NOT_ACCEPT";
                            }
                            else if(StringUtils.equalsIgnoreCase(rejectStatus, StringUtils.upperCase("Rejected"))) {
                                    buyoffImage = "IGO_" + rejectStatus;
                            }
                            else {
                                buyoffImage = "IGO_" + acceptStatus;
                            }

                            // Any ACCEPT state makes the buyoff executable, so REJECTED is
                            // executable too, while COMPLETE and the skip states are not.
                            if(StringUtils.equalsIgnoreCase(acceptStatus, "ACCEPT")){
                                if(StringUtils.contains(buyoffImage, "NOT_ACCEPT")){
                                    buyoffImage = "IGO_ACCEPTREJECT";
                                } 
                                isBuyoffExecutable = true;
                            }

                            // Highlighting comes last so it prefixes the final image, for example
                            // "Highlight_IGO_ACCEPTREJECT".
                            if(StringUtils.equals(controlReferencePassed, slideReference)){
                                buyoffImage = "Highlight_" + buyoffImage;
                            }
                        }
                    }
                } catch(EmptyResultDataAccessException exception){
                    /*
                     * If no control is found, the control type stays empty
                     * and the label is hidden below
                     */
                    logger.debug(exception.getMessage(), exception);
                }

                // After the status work, the control type alone chooses the info method; the image
                // and executable flag computed above are passed in together with the order's
                // executability.
                if(StringUtils.equals(controlType, "DATCOL")){    
                    selectDataCollectionInfo(orderId, operKey, controlStepKey, slideReference, slideId, controlPrimaryId1, controlPrimaryId2, controlReferenceId, isOrderExecutable, isDataCollectionExecutable, dataCollectionImage, controlReferencePassed, returnStatusSqlMap);
                } else if(StringUtils.equals(controlType, "PART")){
                    selectPartDataCollectionInfo(orderId, operKey, controlStepKey, slideReference, slideId, controlPrimaryId1, controlPrimaryId2, controlReferenceId, isOrderExecutable, isPartDataCollectionExecutable, partDataCollectionImage, returnStatusSqlMap);
                } else if(StringUtils.equals(controlType, "TOOL")){
                    selectToolDataCollectionInfo(orderId, operKey, controlStepKey, slideReference, slideId, controlPrimaryId1, controlPrimaryId2, controlReferenceId, isOrderExecutable, isToolDataCollectionExecutable, toolDataCollectionImage, returnStatusSqlMap);
                } else if(StringUtils.equals(controlType, StringUtils.upperCase("Buyoff"))){
                    selectBuyoffInfo(orderId, operKey, controlStepKey, slideReference, slideId, controlPrimaryId1, controlPrimaryId2, controlReferenceId, isOrderExecutable, isBuyoffExecutable, buyoffImage, returnStatusSqlMap);
                }
                else{
                    // No control row, or a type other than the four handled, hides the reference.
                    returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
                }
            }
        }
        
        returnStatusSql.add(returnStatusSqlMap);
        return returnStatusSql;
    }
                    
    /**
     * Plan version: a found row adds Visible=Y, an authoring hint, the display UDVID and the
     * image; no row adds only Visible=N. The map is filled in place and also returned, though
     * getStatusSql does not use the returned value.
     */
    private Map selectDataCollectionInfo(String planId,  Number planVersion,  Number planRevision,  Number planAlterations,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String dataCollectionImage,  String controlReferencePassed ,  Map returnStatusSqlMap){ 
        try {
            Map datColMap = graphicalDao.selectDataCollectionInfo(planId, planVersion, planRevision, planAlterations, operKey, stepKey, slideReference, slideId);
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");
            returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showDataCollectionHint(datColMap, true));
            returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_5680ACBF694A5FA4E0440003BA041A64");
            // A calculated data collection replaces the type image with IGO_CALCULATED_DC and
            // reapplies the highlight, since the highlighted name passed in is discarded.
            if(StringUtils.equals((String) datColMap.get("CALC_DC_FLAG"), "Y")){
                dataCollectionImage = "IGO_CALCULATED_DC";
                if(StringUtils.equals(controlReferencePassed, slideReference)){
                    dataCollectionImage = "Highlight_" + dataCollectionImage;
                }
            }
            // Image is put last, so each shown reference's entries read Visible, Hint, UDVID,
            // Image in the ordered map.
            returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + dataCollectionImage);
        }catch(EmptyResultDataAccessException e){
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
        }
        return returnStatusSqlMap;
    }
        
    /**
     * Order version: the same four entries, but the hint and UDVID depend on executability.
     * Non-executable orders get the authoring-style hint and a display UDVID; executable ones get
     * the execution hint and either the executable UDVID or "SKIP".
     */
    private Map selectDataCollectionInfo(String orderId,  Number operKey,  Number stepKey, String slideReference, String slideId, String controlPrimaryId1, String controlPrimaryId2, String controlReferenceId, boolean isOrderExecutable, boolean isDataCollectionExecutable, String dataCollectionImage, String controlReferencePassed, Map returnStatusSqlMap){
        try {
            Map datColMap = graphicalDao.selectDataCollectionInfo(orderId, operKey, stepKey, slideReference, slideId);

            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");

            // The calculated-data-collection image replaces the incoming image only when the order
            // is not executable; an executable order keeps the status image from getStatusSql.
            if(!isOrderExecutable){
                if(StringUtils.equals((String) datColMap.get("CALC_DC_FLAG"), "Y")){
                    dataCollectionImage = "IGO_CALCULATED_DC";
                    if(StringUtils.equals(controlReferencePassed, slideReference)){
                        dataCollectionImage = "Highlight_" + dataCollectionImage;
                    }
                }
                returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showDataCollectionHint(datColMap, true));
                returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_56FE3B82A29D3E13E0440003BA041A64");
            }else{
                try{
                    // If the execution query does not return exactly one row, Spring raises
                    // IncorrectResultSizeDataAccessException (EmptyResultDataAccessException is a
                    // subclass). The assignment then never happens, so datColMap still holds the
                    // first row, which the fallback formats without the authoring-only lines.
                    datColMap = graphicalDao.selectDataCollectionInfoExe(orderId, operKey, stepKey, controlReferenceId, controlPrimaryId1, slideReference, slideId);
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showDataCollectionHintExe(datColMap));
                }catch(IncorrectResultSizeDataAccessException ex){
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showDataCollectionHint(datColMap, false));
                }
                // The flag from getStatusSql picks the UDVID: the executable id or the literal
                // "SKIP".
                if(isDataCollectionExecutable){
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=MFI_57A2424F233D51DCE0440003BA041A64");
                } else{
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=" + "SKIP");
                }
            }
            returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + dataCollectionImage);    
        }catch(EmptyResultDataAccessException e){ 
            // Only the first lookup can end up here; a missing execution row is handled by the
            // inner catch.
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
        }
        return returnStatusSqlMap;
                    
    }

    /**
     * Plan version for parts: the image gets the part action as a suffix, and the label is shown
     * only when PART_ACCESSIBLE is "Y".
     */
    private Map selectPartDataCollectionInfo(String planId,  Number planVersion,  Number planRevision,  Number planAlterations,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String partDataCollectionImage,  Map returnStatusSqlMap){
        try {
            Map datColMap = graphicalDao.selectPartDataCollectionInfo(planId, planVersion, planRevision, planAlterations, operKey, stepKey, slideReference, slideId);

            String partAccessible = (String) datColMap.get("PART_ACCESSIBLE");
                                                    
            String partAction = (String) datColMap.get("PART_ACTION");

            // Only the actions USE and REMOVE are appended: "IGO_Part" becomes "IGO_Part_USE", and
            // a highlighted one becomes "Highlight_IGO_Part_REMOVE"; other actions leave the image
            // as passed.
            if(StringUtils.equals(partAction, StringUtils.upperCase("USE"))){
                partDataCollectionImage = partDataCollectionImage + "_" + partAction;
            }else if(StringUtils.equals(partAction, StringUtils.upperCase("Remove"))){
                partDataCollectionImage = partDataCollectionImage + "_" + partAction;
            }


            // A part whose flag is not "Y", including null, is hidden with a single Visible=N
            // entry even though its row exists.
            if(StringUtils.equals(partAccessible, "Y")){
                returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");
                returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showPartDataCollectionHint(datColMap, true));
                returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_5C030E3B47AF296AE0440003BA041A64");
                returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + partDataCollectionImage);
            }
            else{
                returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
            }  
                         
        }catch(EmptyResultDataAccessException e){
            /*
             * Set Visibility to N, since no rows found
             */
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");

        }
        return returnStatusSqlMap;                    
    }
        
    /**
     * Order version for parts: appends the action suffix only when selectOrderInAlteration returns
     * false, and splits hint and UDVID by executability like the data collection version.
     */
    private Map selectPartDataCollectionInfo(String orderId,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String controlPrimaryId1,   String controlPrimaryId2,   String controlReferenceId,   boolean isOrderExecutable, boolean isPartDataCollectionExecutable,  String partDataCollectionImage,  Map returnStatusSqlMap){
        try {

            // A null or empty image, set by getStatusSql for an inaccessible part, turns the slide
            // id passed to both lookups into null.
            slideId = StringUtils.isEmpty(partDataCollectionImage)?null:slideId;
                                                    
            Map datColMap = graphicalDao.selectPartDataCollectionInfo(orderId, operKey, stepKey, slideReference, slideId);

            String partAction = (String) datColMap.get("PART_ACTION");

            // Called with NumberUtils.INTEGER_MINUS_ONE as its third argument; when it returns
            // true the action suffix is left off.
            boolean isOrderInExecution = graphicalDao.selectOrderInAlteration(orderId, operKey, NumberUtils.INTEGER_MINUS_ONE);

            if(!isOrderInExecution){
                if(StringUtils.equals(partAction, StringUtils.upperCase("USE"))){
                    partDataCollectionImage = partDataCollectionImage + "_" + partAction;
                }
                else if(StringUtils.equals(partAction, StringUtils.upperCase("Remove"))){
                    partDataCollectionImage = partDataCollectionImage + "_" + partAction;
                }
            }
                                                    
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");

            if(!isOrderExecutable){
                returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showPartDataCollectionHint(datColMap, true));
                returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_5C030E3B47AF296AE0440003BA041A64");
            }else{
                try{
                    // The execution row is keyed by reference id and both primary ids. If it is
                    // not a single row, the first row is formatted as a part hint without the Qty
                    // and flag lines.
                    datColMap = graphicalDao.selectPartDataCollectionInfoExe(orderId, operKey, stepKey, controlReferenceId, controlPrimaryId1, controlPrimaryId2, slideReference, slideId);
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showPartDataCollectionHintExe(datColMap));

                }catch(IncorrectResultSizeDataAccessException ex){
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showPartDataCollectionHint(datColMap, false));
                }
                // Executable parts get their own UDVID; all others get "SKIP".
                if(isPartDataCollectionExecutable){
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=MFI_57C6306B93AE4A67E0440003BA041A64");
                } else {
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=" + "SKIP");
                }
            }
                                                    
            returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + partDataCollectionImage);

        }catch(EmptyResultDataAccessException e){
            /*
             * Set Visibility to N, since no rows found
             */
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
        }

        return returnStatusSqlMap;
    }

    /**
     * Plan version for tools: shown with all four entries only when TOOL_ACCESSIBLE is "Y",
     * otherwise a single Visible=N, the same as for a missing row.
     */
    private Map selectToolDataCollectionInfo(String planId,  Number planVersion,  Number planRevision,  Number planAlterations,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String toolDataCollectionImage,  Map returnStatusSqlMap){
        try {
            Map datColMap = graphicalDao.selectToolDataCollectionInfo(planId, planVersion, planRevision, planAlterations, operKey, stepKey, slideReference, slideId);

            String toolAccessible = (String) datColMap.get("TOOL_ACCESSIBLE");

            if(StringUtils.equals(toolAccessible, "Y")){

                returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");
                returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showToolDataCollectionHint(datColMap, true));
                returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_573E388F05FE53A6E0440003BA041A64");
                returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + toolDataCollectionImage);

            } 
            else {
                returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
            }
        }catch(EmptyResultDataAccessException e){
            /*
             * No tool row is found for this slide and slide reference,
             * so hide this label
             */
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
        }
        return returnStatusSqlMap;

    }

    /**
     * Order version for tools: there is no accessibility check here, and the hint and UDVID split
     * by executability as for data collections.
     */
    private Map selectToolDataCollectionInfo(String orderId,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String controlPrimaryId1,   String controlPrimaryId2,   String controlReferenceId,   boolean isOrderExecutable, boolean isToolDataCollectionExecutable, String toolDataCollectionImage,Map returnStatusSqlMap){
        try {

            // A null or empty image from getStatusSql makes the slide id passed to both lookups
            // null.
            slideId = StringUtils.isEmpty(toolDataCollectionImage)?null:slideId;
                                                    
            Map datColMap = graphicalDao.selectToolDataCollectionInfo(orderId, operKey, stepKey, slideReference, slideId);
                                                    
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");

            if(!isOrderExecutable){

                returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showToolDataCollectionHint(datColMap, true));
                returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_5734AACEA4744ABCE0440003BA041A64");
            }else{
                try{
                    // The fallback hint formats the first row without the Qty, flag, Orientation
                    // and Cross Order? lines.
                    datColMap = graphicalDao.selectToolDataCollectionInfoExe(orderId, operKey, stepKey, controlReferenceId, controlPrimaryId1, controlPrimaryId2, slideReference, slideId);
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showToolDataCollectionHintExe(datColMap));

                }catch(IncorrectResultSizeDataAccessException ex){
                    /*
                     * Fall back to the specification hint when no single
                     * execution row is found
                     */

                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showToolDataCollectionHint(datColMap, false));
                }
                                                    
                // Executable tool UDVID or "SKIP", chosen by the flag from getStatusSql.
                if(isToolDataCollectionExecutable){
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=MFI_57F3186C6A6F735DE0440003BA041A64");
                } else {
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=" + "SKIP");
                }

            }
                                                                                            
            returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + toolDataCollectionImage);


        }catch(EmptyResultDataAccessException e){
            /*
             * No tool row is found for this slide and slide reference,
             * so hide this label
             */
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");

        }
        return returnStatusSqlMap;
    }

    /**
     * Plan version for buyoffs: no accessibility flag is read, so any found row is shown with the
     * authoring hint, the display UDVID and the image chosen by getStatusSql.
     */
    private Map selectBuyoffInfo(String planId,  Number planVersion,  Number planRevision,  Number planAlterations,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String buyoffImage,  Map returnStatusSqlMap){
        
        try {
            Map buyoffMap = graphicalDao.selectBuyoffInfo(planId, planVersion, planRevision, planAlterations, operKey, stepKey, slideReference, slideId);
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");
            returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showBuyoffHint(buyoffMap, true));
            returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_574D79A32B022307E0440003BA041A64");
            returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + buyoffImage);
        }catch(EmptyResultDataAccessException e){
            /*
             * No buyoff row is found for this slide and slide reference,
             * so hide this label
             */
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
        }

        return returnStatusSqlMap;
    }

    /**
     * Order version for buyoffs, structured like the data collection one, with its own display and
     * executable UDVIDs.
     */
    private Map selectBuyoffInfo(String orderId,  Number operKey,  Number stepKey,  String slideReference,  String slideId,  String controlPrimaryId1,   String controlPrimaryId2,   String controlReferenceId,   boolean isOrderExecutable, boolean isBuyoffExecutable, String buyoffImage,  Map returnStatusSqlMap){
        try {
            Map buyoffMap = graphicalDao.selectBuyoffInfo(orderId, operKey, stepKey, slideReference, slideId);

            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=Y");

            if(!isOrderExecutable){

                returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showBuyoffHint(buyoffMap, true));
                returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=DisplayUdv:MFI_573A0F8ED98C49EBE0440003BA041A64");

            } else{
                                      
                try{
                    // The execution row adds status and comments to the hint; when it is not a
                    // single row, the first row is formatted without the Optional? and Cross
                    // Order? lines.
                    buyoffMap = graphicalDao.selectBuyoffInfoExe(orderId, operKey, stepKey, controlReferenceId, controlPrimaryId1, slideReference, slideId);
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showBuyoffHintExe(buyoffMap));
                }catch(IncorrectResultSizeDataAccessException ex){
                    returnStatusSqlMap.put("Hint" + (returnStatusSqlMap.size()+1), slideReference + "$Hint=" + showBuyoffHint(buyoffMap, false));
                }
                if(isBuyoffExecutable){
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=MFI_57F3186C6A6D735DE0440003BA041A64");
                }else{
                    returnStatusSqlMap.put("UDVID" + (returnStatusSqlMap.size()+1), slideReference + "$UDVID=" + "SKIP");
                }
            }
            returnStatusSqlMap.put("Image" + (returnStatusSqlMap.size()+1), slideReference + "$Image=" + buyoffImage);

        }catch(EmptyResultDataAccessException e){
            /*
             * No buyoff row is found for this slide and slide reference,
             * so hide this label
             */
            returnStatusSqlMap.put("Visible" + (returnStatusSqlMap.size()+1), slideReference + "$Visible=N");
        }
        return returnStatusSqlMap;
    }
        
    /**
     * Formats one "Label : value" line per field, each ending in a newline; null or empty text
     * fields print as empty, while the three limits go through wrapUtils.wrapValue with any single
     * quotes removed. With isAuthoringStatus false, as in the execution fallback, the text stops
     * after Reqd Cert.
     */
    private String showDataCollectionHint(Map dataCollectionMap,  boolean isAuthoringStatus){
        StringBuffer dataCollectionInfo = new StringBuffer();

        String dataCollectionType = (String) dataCollectionMap.get("DAT_COL_TYPE");
        String dataCollectionTitle = (String) dataCollectionMap.get("DAT_COL_TITLE");
        String uom = (String) dataCollectionMap.get("DAT_COL_UOM");
        String lsl = (String) dataCollectionMap.get("LOWER_LIMIT");
        String usl = (String) dataCollectionMap.get("UPPER_LIMIT");
        String targetValue = (String) dataCollectionMap.get("TARGET_VALUE");
        String cert = (String) dataCollectionMap.get("DAT_COL_CERT");
        String optionalFlag = (String) dataCollectionMap.get("OPTIONAL_FLAG");
        String orientation = (String) dataCollectionMap.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) dataCollectionMap.get("CROSS_ORDER_FLAG");


        // Lines appear as Type, Title, UOM, LSL, Target Value, USL, Reqd Cert; a title "Torque"
        // with no UOM yields "Data Collection Title : Torque" followed by "UOM : ".
        dataCollectionInfo.append("Data Collection Type : " + StringUtils.defaultIfEmpty(dataCollectionType, "")).append("\n")
                          .append("Data Collection Title : " + StringUtils.defaultIfEmpty(dataCollectionTitle, "")).append("\n")
                          .append("UOM : " + StringUtils.defaultIfEmpty(uom, "")).append("\n")
                          .append("LSL : " + StringUtils.replace(wrapUtils.wrapValue(lsl), "'", "")).append("\n")
                          .append("Target Value : " + StringUtils.replace(wrapUtils.wrapValue(targetValue), "'", "")).append("\n")
                          .append("USL : " + StringUtils.replace(wrapUtils.wrapValue(usl), "'", "")).append("\n")
                          .append("Reqd Cert : " + StringUtils.defaultIfEmpty(cert, "")).append("\n");   

        // Authoring callers also see the Optional?, Orientation and Cross Order? flags.
        if(isAuthoringStatus){
            dataCollectionInfo.append("Optional? : " + StringUtils.defaultIfEmpty(optionalFlag, "")).append("\n")
                              .append("Orientation : " + StringUtils.defaultIfEmpty(orientation, "")).append("\n")
                              .append("Cross Order? : " + StringUtils.defaultIfEmpty(crossOrderFlag, "")).append("\n");
        }
                    
        return dataCollectionInfo.toString();
    }
        
    /**
     * Execution hint: same leading lines, but Reqd Cert comes before the limits, and the recorded
     * Value and Comments are added; no authoring flag lines appear.
     */
    private String showDataCollectionHintExe(Map dataCollectionMap){

        StringBuffer dataCollectionInfo = new StringBuffer();
                 
        String dataCollectionType = (String) dataCollectionMap.get("DAT_COL_TYPE");
        String dataCollectionTitle = (String) dataCollectionMap.get("DAT_COL_TITLE");
        String uom = (String) dataCollectionMap.get("DAT_COL_UOM");
        String cert = (String) dataCollectionMap.get("DAT_COL_CERT");
        String lsl = (String) dataCollectionMap.get("LOWER_LIMIT");
        String usl = (String) dataCollectionMap.get("UPPER_LIMIT");
        String targetValue = (String) dataCollectionMap.get("TARGET_VALUE");
        String dcValue = (String) dataCollectionMap.get("DCVALUE");
        String comments = (String) dataCollectionMap.get("COMMENTS");

        dataCollectionInfo.append("Data Collection Type : " + StringUtils.defaultIfEmpty(dataCollectionType, "")).append("\n")
                          .append("Data Collection Title : " + StringUtils.defaultIfEmpty(dataCollectionTitle, "")).append("\n")
                          .append("UOM : " + StringUtils.defaultIfEmpty(uom, "")).append("\n")
                          .append("Reqd Cert : " + StringUtils.defaultIfEmpty(cert, "")).append("\n")
                          .append("LSL : " + StringUtils.replace(wrapUtils.wrapValue(lsl), "'", "")).append("\n")
                          .append("Target Value : " + StringUtils.replace(wrapUtils.wrapValue(targetValue), "'", "")).append("\n")
                          .append("USL : " + StringUtils.replace(wrapUtils.wrapValue(usl), "'", "")).append("\n")
                          .append("Value : " + StringUtils.defaultIfEmpty(dcValue, "")).append("\n")
                          .append("Comments : " + StringUtils.defaultIfEmpty(comments, "")).append("\n");
        
        return dataCollectionInfo.toString();   
                    
    }
    
    /**
     * Built in stages: the fixed lines Part Action through Find No, then Qty only for authoring,
     * UOM for both, then the flag lines only for authoring. With isAuthoringStatus false the lines
     * are Part Action, Part No, Part Rev, Part Title, Ref Des, Ref Des Rank, Find No and UOM.
     */
    private String showPartDataCollectionHint(Map dataCollectionMap,  boolean isAuthoringStatus){

        String partAction = (String) dataCollectionMap.get("PART_ACTION");
        String partNumber = (String) dataCollectionMap.get("PART_NO");
        String partChange = (String) dataCollectionMap.get("PART_CHG");
        String partTitle = (String) dataCollectionMap.get("PART_TITLE");
        String referenceDesignation = (String) dataCollectionMap.get("REF_DES");
        // REF_DES_PREF_RANK is read as a Number and printed through wrapUtils.wrapValue with
        // single quotes removed.
        Number referenceDesignationRank = (Number) dataCollectionMap.get("REF_DES_PREF_RANK");
        String findNumber = (String) dataCollectionMap.get("FIND_NO");
        String quantity = (String) dataCollectionMap.get("ITEM_QTY");
        String uom = (String) dataCollectionMap.get("UOM");
        String consumeRemove = (String) dataCollectionMap.get("OVER_CONSUMPTION_FLAG");
        String serialFlag = (String) dataCollectionMap.get("SERIAL_FLAG");
        String lotFlag = (String) dataCollectionMap.get("LOT_FLAG");
        String spoolFlag = (String) dataCollectionMap.get("SPOOL_FLAG");
        String expirationFlag = (String) dataCollectionMap.get("EXP_FLAG");
        String optionalFlag = (String) dataCollectionMap.get("OPTIONAL_FLAG");
        String orientationFlag = (String) dataCollectionMap.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) dataCollectionMap.get("CROSS_ORDER_FLAG");

        String dataCollectionInfo =
                                                   new StringBuilder().append("Part Action : ").append(StringUtils.defaultIfEmpty(partAction, "")).append("\n")
                                                   .append("Part No : ").append(StringUtils.defaultIfEmpty(partNumber, "")).append("\n")
                                                   .append("Part Rev : ").append(StringUtils.defaultIfEmpty(partChange, "")).append("\n")
                                                   .append("Part Title : ").append(StringUtils.defaultIfEmpty(partTitle, "")).append("\n")
                                                   .append("Ref Des : ").append(StringUtils.defaultIfEmpty(referenceDesignation, "")).append("\n")
                                                   .append("Ref Des Rank : ").append(StringUtils.replace(wrapUtils.wrapValue(referenceDesignationRank), "'", ""))
                                                   .append("\n")
                                                   .append("Find No : ").append(StringUtils.defaultIfEmpty(findNumber, "")).append("\n")
                                                .toString();
        // Qty sits between Find No and UOM, so it is inserted before the shared UOM line.
        if(isAuthoringStatus){
            dataCollectionInfo = dataCollectionInfo + "Qty : " + StringUtils.defaultIfEmpty(quantity, "") + "\n";
        }
                        
        dataCollectionInfo = dataCollectionInfo + "UOM : " + StringUtils.defaultIfEmpty(uom, "") + "\n";
        if(isAuthoringStatus){
            dataCollectionInfo = new StringBuilder().append(dataCollectionInfo).append("Over Consume/Remove? : ").append(StringUtils.defaultIfEmpty(consumeRemove, "")).append("\n")
                        .append("Serial No? : ").append(StringUtils.defaultIfEmpty(serialFlag, "")).append("\n")
                        .append("Lot No? : ").append(StringUtils.defaultIfEmpty(lotFlag, "")).append("\n")
                        .append("Spool No? : ").append(StringUtils.defaultIfEmpty(spoolFlag, "")).append("\n")
                        .append("Exp Date? : ").append(StringUtils.defaultIfEmpty(expirationFlag, "")).append("\n")
                        .append("Optional? : ").append(StringUtils.defaultIfEmpty(optionalFlag, "")).append("\n")
                        .append("Orientation : ").append(StringUtils.defaultIfEmpty(orientationFlag, "")).append("\n")
                        .append("Cross Order? : ").append(StringUtils.defaultIfEmpty(crossOrderFlag, "")).append("\n")
                      .toString();
        }
                                                    
        return dataCollectionInfo;
    }
                        
    /**
     * Execution part hint: the quantity and flags are replaced by the recorded serial, lot and
     * spool numbers, the formatted expiration date and comments.
     */
    private String showPartDataCollectionHintExe(Map dataCollectionMap){

        StringBuffer dataCollectionInfo = new StringBuffer();
                 
        String partAction = (String) dataCollectionMap.get("PART_ACTION");
        String partNumber = (String) dataCollectionMap.get("PART_NO");
        String partChange = (String) dataCollectionMap.get("PART_CHG");
        String partTitle = (String) dataCollectionMap.get("PART_TITLE");
        String referenceDesignation = (String) dataCollectionMap.get("REF_DES");
        Number referenceDesignationRank = (Number) dataCollectionMap.get("REF_DES_PREF_RANK");
        String findNumber = (String) dataCollectionMap.get("FIND_NO");
        String uom = (String) dataCollectionMap.get("UOM");
        String serialNumber = (String) dataCollectionMap.get("SERIAL_NO");
        String lotNumber = (String) dataCollectionMap.get("LOT_NO");
        String spoolNumber = (String) dataCollectionMap.get("SPOOL_NO");
        java.util.Date expirationDateDt = (java.util.Date) dataCollectionMap.get("EXP_DATE");
        String expirationDate = "";
        // The pattern is read from the @DATE_MASK client session parameter on each call; a null
        // EXP_DATE prints as an empty Exp Date line.
        SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
        if (expirationDateDt != null){
            expirationDate = formatter.format(expirationDateDt);
        }
        String comments = (String) dataCollectionMap.get("COMMENTS");

        dataCollectionInfo.append("Part Action : " + StringUtils.defaultIfEmpty(partAction, "")).append("\n")
                          .append("Part No : " + StringUtils.defaultIfEmpty(partNumber, "")).append("\n")
                          .append("Part Rev : " + StringUtils.defaultIfEmpty(partChange, "")).append("\n")
                          .append("Part Title : " + StringUtils.defaultIfEmpty(partTitle, "")).append("\n")
                          .append("Ref Des : " + StringUtils.defaultIfEmpty(referenceDesignation, "")).append("\n")
                          .append("Ref Des Rank : " + StringUtils.replace(wrapUtils.wrapValue(referenceDesignationRank), "'", "")).append("\n")
                          .append("Find No : " + StringUtils.defaultIfEmpty(findNumber, "")).append("\n")
                          .append("UOM : " + StringUtils.defaultIfEmpty(uom, "")).append("\n")
                          .append("Serial No : " + StringUtils.defaultIfEmpty(serialNumber, "")).append("\n")
                          .append("Lot No : " + StringUtils.defaultIfEmpty(lotNumber, "")).append("\n")
                          .append("Spool No : " + StringUtils.defaultIfEmpty(spoolNumber, "")).append("\n")
                          .append("Exp Date : " + StringUtils.defaultIfEmpty(expirationDate, "")).append("\n")
                          .append("Comments : " + StringUtils.defaultIfEmpty(comments, "")).append("\n");

         return dataCollectionInfo.toString();   
                    
    }

    /**
     * Authoring lines appear in two places: Qty, Serial No?, Exp Date? and Optional? go between
     * Tool Type and Notes, and Orientation and Cross Order? follow Notes. With isAuthoringStatus
     * false only the four tool lines and Notes remain.
     */
    private String showToolDataCollectionHint(Map dataCollectionMap,  boolean isAuthoringStatus){
                 
        String toolNumber = (String) dataCollectionMap.get("TOOL_NO");
        String toolChange = (String) dataCollectionMap.get("TOOL_CHG");
        String toolTitle = (String) dataCollectionMap.get("TOOL_TITLE");
        String toolType = (String) dataCollectionMap.get("ITEM_SUBTYPE");
        String quantity = (String) dataCollectionMap.get("QTY");
        String serialFlag = (String) dataCollectionMap.get("SERIAL_FLAG");
        String expirationFlag = (String) dataCollectionMap.get("EXP_FLAG");
        String optionalFlag = (String) dataCollectionMap.get("OPTIONAL_FLAG");
        String notes = (String) dataCollectionMap.get("TOOL_NOTES");
        String orientation = (String) dataCollectionMap.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) dataCollectionMap.get("CROSS_ORDER_FLAG");

        String dataCollectionInfo = new StringBuilder().append("Tool No : ").append(StringUtils.defaultIfEmpty(toolNumber, "")).append("\n")
                          .append("Tool Chg : ").append(StringUtils.defaultIfEmpty(toolChange, "")).append("\n")
                          .append("Tool Title : ").append(StringUtils.defaultIfEmpty(toolTitle, "")).append("\n")
                          .append("Tool Type : ").append(StringUtils.defaultIfEmpty(toolType, "")).append("\n")
                        .toString();
        // These flag lines must precede Notes, hence the split around the shared Notes line.
        if(isAuthoringStatus){
            dataCollectionInfo = new StringBuilder().append(dataCollectionInfo).append("Qty : ").append(StringUtils.defaultIfEmpty(quantity, "")).append("\n")
                          .append("Serial No? : ").append(StringUtils.defaultIfEmpty(serialFlag, "")).append("\n")
                          .append("Exp Date? : ").append(StringUtils.defaultIfEmpty(expirationFlag, "")).append("\n")
                          .append("Optional? : ").append(StringUtils.defaultIfEmpty(optionalFlag, "")).append("\n")
                        .toString();
        }
        dataCollectionInfo = dataCollectionInfo + "Notes : " + StringUtils.defaultIfEmpty(notes, "") + "\n";

        if(isAuthoringStatus){
            dataCollectionInfo = new StringBuilder().append(dataCollectionInfo).append("Orientation : ").append(StringUtils.defaultIfEmpty(orientation, "")).append("\n")
                          .append("Cross Order? : ").append(StringUtils.defaultIfEmpty(crossOrderFlag, "")).append("\n")
                        .toString();
        }
        return dataCollectionInfo;
    }
        
    /**
     * Execution tool hint: the tool lines and Notes, then the recorded serial number, the
     * expiration date and comments.
     */
    private String showToolDataCollectionHintExe(Map dataCollectionMap){

       StringBuffer dataCollectionInfo = new StringBuffer();
                 
        String toolNumber = (String) dataCollectionMap.get("TOOL_NO");
        String toolChange = (String) dataCollectionMap.get("TOOL_CHG");
        String toolTitle = (String) dataCollectionMap.get("TOOL_TITLE");
        String toolType = (String) dataCollectionMap.get("ITEM_SUBTYPE");
        String notes = (String) dataCollectionMap.get("TOOL_NOTES");
        String serialNumber = (String) dataCollectionMap.get("SERIAL_NO");
        java.util.Date expirationDateDt = (java.util.Date) dataCollectionMap.get("EXP_DATE");
        String expirationDate = "";
        // Same @DATE_MASK formatting as the part hint; a null EXP_DATE leaves the Exp Date line
        // empty.
        SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
        if (expirationDateDt != null){
            expirationDate = formatter.format(expirationDateDt);
        }
        String comments = (String) dataCollectionMap.get("COMMENTS");

         dataCollectionInfo.append("Tool No : " + StringUtils.defaultIfEmpty(toolNumber, "")).append("\n")
                          .append("Tool Chg : " + StringUtils.defaultIfEmpty(toolChange, "")).append("\n")
                          .append("Tool Title : " + StringUtils.defaultIfEmpty(toolTitle, "")).append("\n")
                          .append("Tool Type : " + StringUtils.defaultIfEmpty(toolType, "")).append("\n")
                          .append("Notes : " + StringUtils.defaultIfEmpty(notes, "")).append("\n")
                          .append("Serial No : " + StringUtils.defaultIfEmpty(serialNumber, "")).append("\n")
                          .append("Exp Date : " + StringUtils.defaultIfEmpty(expirationDate, "")).append("\n")
                          .append("Comments : " + StringUtils.defaultIfEmpty(comments, "")).append("\n");
        
        return dataCollectionInfo.toString();   
                    
    }

    /**
     * Execution buyoff hint: adds Buyoff Status and Comments after the Reqd Cert line.
     */
    private String showBuyoffHintExe(Map buyoffMap){
        StringBuffer buyoffInfo = new StringBuffer();

        String buyoffType = (String) buyoffMap.get("BUYOFF_TYPE");
        String requiredCertification = (String) buyoffMap.get("BUYOFF_CERT");
        String buyoffStatus = (String) buyoffMap.get("BUYOFF_STATUS");
        String comments = (String) buyoffMap.get("COMMENTS");
        String buyoffTitle = (String) buyoffMap.get("BUYOFF_TITLE");

        buyoffInfo.append("Buyoff Type : " + StringUtils.defaultIfEmpty(buyoffType, "")).append("\n")
                  .append("Buyoff Title : " + StringUtils.defaultIfEmpty(buyoffTitle, "")).append("\n")
                  .append("Reqd Cert : " + StringUtils.defaultIfEmpty(requiredCertification, "")).append("\n")
                  .append("Buyoff Status : " + StringUtils.defaultIfEmpty(buyoffStatus, "")).append("\n")
                  .append("Comments : " + StringUtils.defaultIfEmpty(comments, "")).append("\n");
        
        return buyoffInfo.toString();  
                    
    }
                        
    /**
     * Used for authoring and as the execution fallback: Type, Title and Reqd Cert always appear,
     * while Optional? and Cross Order? appear only when isAuthoringStatus is true.
     */
    private String showBuyoffHint(Map buyoffMap,  boolean isAuthoringStatus){

        StringBuffer buyoffInfo = new StringBuffer();
                 
        String buyoffType = (String) buyoffMap.get("BUYOFF_TYPE");
        String requiredCertification = (String) buyoffMap.get("BUYOFF_CERT");
        String optionalFlag = (String) buyoffMap.get("OPTIONAL_FLAG");
        String crossOrderFlag = (String) buyoffMap.get("CROSS_ORDER_FLAG");
        String buyoffTitle = (String) buyoffMap.get("BUYOFF_TITLE");

        buyoffInfo.append("Buyoff Type : " + StringUtils.defaultIfEmpty(buyoffType, "")).append("\n")
                          .append("Buyoff Title : " + StringUtils.defaultIfEmpty(buyoffTitle, "")).append("\n")
                          .append("Reqd Cert : " + StringUtils.defaultIfEmpty(requiredCertification, "")).append("\n");
        if(isAuthoringStatus){
            buyoffInfo.append("Optional? : " + StringUtils.defaultIfEmpty(optionalFlag, "")).append("\n")
                      .append("Cross Order? : " + StringUtils.defaultIfEmpty(crossOrderFlag, "")).append("\n");
        }

        return buyoffInfo.toString();   
    }

    /**
     * Copies the slide, then moves the references from the old slide id to the new one. In the
     * plan case the text and HtRef text tables are picked by whether a step number is given, and
     * slide ids are rewritten in four plan step tables. In the order case the order text, HtRef
     * text and four order operation tables are rewritten without update numbers. Returns the id
     * from copySlide.
     */
    public String getDuplicateSlideId( String planId, String orderId, Number operationKey, Number stepKey, String slideId, String textType, String stepNumber, Number operationUpdtNo, Number stepUpdtNo, String slideTag) {
        /*
         * Creates a copy of the slide and points the operation or step text,
         * the HTRef text and the slide references to the new slide
         */
        String                  newSlideId;                    //To store the created slide id
          
        // "Y" and slideTag are handed to copySlide as given; the returned id is what the rewrites
        // below point to.
        newSlideId = stepDao.copySlide( slideId, "Y", slideTag );
                                                        
        if(StringUtils.isEmpty(orderId))
        {
            String textTable = StringUtils.upperCase("Step");
            String htRefTable = StringUtils.upperCase("Step");
            boolean isOperLevel = false;
            
            // An empty step number means operation-level text: the tables become
            // SFPL_OPERATION_TEXT and SFFND_HTREF_OPER_TEXT instead of SFPL_STEP_TEXT and
            // SFFND_HTREF_STEP_TEXT, and isOperLevel is true.
            if(StringUtils.isEmpty(stepNumber)){
                textTable = StringUtils.upperCase("Operation");
                htRefTable = "OPER";
                isOperLevel = true;
            }
            
            graphicalDao.updateOperationText("SFPL_" + textTable + "_TEXT", planId, operationKey, stepKey, operationUpdtNo, stepUpdtNo, textType, slideId, newSlideId, isOperLevel);
            graphicalDao.updateHtRefOperationText("SFFND_HTREF_" + htRefTable + "_TEXT", planId, operationKey, stepKey, operationUpdtNo, stepUpdtNo, textType, slideId, newSlideId, isOperLevel);
            // The same rewrite runs for data collections, buyoffs, tools and items, so all four
            // kinds of slide references follow the copy.
            graphicalDao.updateSlideId(planId, operationKey, stepKey, stepUpdtNo, slideId, newSlideId, "SFPL_STEP_DAT_COL");
            graphicalDao.updateSlideId(planId, operationKey, stepKey, stepUpdtNo, slideId, newSlideId, "SFPL_STEP_BUYOFF");
            graphicalDao.updateSlideId(planId, operationKey, stepKey, stepUpdtNo, slideId, newSlideId, "SFPL_STEP_TOOL");
            graphicalDao.updateSlideId(planId, operationKey, stepKey, stepUpdtNo, slideId, newSlideId, "SFPL_STEP_ITEMS");
        }
        else
        {
            // Order-side rewrites take no update numbers; operationUpdtNo and stepUpdtNo matter
            // only in the plan branch.
            graphicalDao.updateOrderOperationText(orderId, operationKey, stepKey, textType, slideId, newSlideId);
            graphicalDao.updateHtReferenceOperationText(orderId, operationKey, stepKey, textType, slideId, newSlideId);
            graphicalDao.updateSlideId(orderId, operationKey, stepKey, slideId, newSlideId, "SFWID_OPER_DAT_COL");
            graphicalDao.updateSlideId(orderId, operationKey, stepKey, slideId, newSlideId, "SFWID_OPER_BUYOFF");
            graphicalDao.updateSlideId(orderId, operationKey, stepKey, slideId, newSlideId, "SFWID_OPER_TOOL");
            graphicalDao.updateSlideId(orderId, operationKey, stepKey, slideId, newSlideId, "SFWID_OPER_ITEMS");
        }
        return newSlideId;   
    }
        
    /**
     * Overload without a discrepancy id; it passes null, so only the plan or order branch can run.
     */
    public void announceOpenForEdit(String planId, String orderId, Number operationKey, Number stepKey, Number stepUpdateNo, String slideId){
        announceOpenForEdit(planId, orderId, null, operationKey, stepKey, stepUpdateNo, slideId);
    }

    /**
     * Exactly one of the plan, order or discrepancy ids must be non-empty for anything to happen.
     * Any other combination, such as a plan id and an order id together, fails all three tests and
     * changes nothing.
     */
    public void announceOpenForEdit(String planId, String orderId, String discId, Number operationKey, Number stepKey, Number stepUpdateNo, String slideId){
        /*
         * Refreshes the slide references of a plan or order when a
         * slide is opened for edit.
         */
        String                  slideEmbeddedRefId;              //Reference id embedded in the slide
 
        if(StringUtils.isEmpty(orderId) && StringUtils.isEmpty(discId) && StringUtils.isNotEmpty(planId)){
    
           // A plan caller may give only the operation key; the step key is then looked up from
           // the operation key and step update number before the four updates.
           if(stepKey == null && operationKey != null){
            stepKey = graphicalDao.selectStepKey(planId, operationKey, stepUpdateNo);
           } 
           // Slide references are refreshed in the plan step tables for data collections, buyoffs,
           // tools and items, before the unreferenced HtRef rows are looked up.
           graphicalDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNo, "SFPL_STEP_DAT_COL");
           graphicalDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNo, "SFPL_STEP_BUYOFF");
           graphicalDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNo, "SFPL_STEP_TOOL");
           graphicalDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNo, "SFPL_STEP_ITEMS");            
           /*
            * Loop through the 'multi media htref with no reference' list
            * and delete the MM HtRef records with no reference, if any
            */


           List mmHtrefList = graphicalDao.selectMultimediaHtReferenceWithNoReference(planId, operationKey, stepKey, stepUpdateNo, slideId);
           // For each returned row, deleteMMHtRef removes the HtRef record of this slide for that
           // row's REF_ID; an empty list deletes nothing.
           Iterator mmHtrefIterator = mmHtrefList.listIterator();
           
           while(mmHtrefIterator.hasNext())
           {                                                    
               Map mmtHtrefMap = (Map) mmHtrefIterator.next();
               slideEmbeddedRefId = (String) mmtHtrefMap.get("REF_ID");  
               stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                
           }
        }
        else if(StringUtils.isNotEmpty(orderId) && StringUtils.isEmpty(discId) && StringUtils.isEmpty(planId)){
           // Order counterpart over the order operation tables, keyed without a step update
           // number.
           graphicalDao.updateSlideReferenceToOrder(orderId, operationKey, stepKey, "SFWID_OPER_DAT_COL");
           graphicalDao.updateSlideReferenceToOrder(orderId, operationKey, stepKey, "SFWID_OPER_BUYOFF");
           graphicalDao.updateSlideReferenceToOrder(orderId, operationKey, stepKey, "SFWID_OPER_TOOL");
           graphicalDao.updateSlideReferenceToOrder(orderId, operationKey, stepKey, "SFWID_OPER_ITEMS");

            /*
            * Loop through the 'multi media htref with no reference' list
            * and delete the MM HtRef records with no reference, if any
            */


           List mmHtrefList = graphicalDao.selectMultimediaHtReferenceWithNoReferenceInOrder(orderId, operationKey, stepKey, slideId);
           // Same cleanup as the plan branch, using the rows found for the order.
           Iterator mmHtrefIterator = mmHtrefList.listIterator();

           while(mmHtrefIterator.hasNext())
           {
                
                Map mmtHtrefMap = (Map) mmHtrefIterator.next();
                slideEmbeddedRefId = (String) mmtHtrefMap.get("REF_ID");  
                stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                
           }
        }
        else if(StringUtils.isEmpty(orderId) && StringUtils.isNotEmpty(discId) && StringUtils.isEmpty(planId)){
            // Nothing is updated for a discrepancy
        }   
            
    }  

    /**
     * Returns a one-element list whose map carries ReturnCode, a single-space ReturnMsg and a null
     * SECURITY_GROUP. ReturnCode is "OK" only when the multimedia object has ACQUIRE_EXPRESS "Y"
     * and orderDao reports the slide as no longer referenced; any other flag value, or a
     * still-referenced slide, gives "LOCKED".
     */
    public List htRefCheckUpdate(String objectId ,String objectType){
        boolean isOnTheFlySlideNoMoreReferenced = false;
        String isOnTheFlyObject =(String)drawingDao.selectMultiMediaObject(objectId).get("ACQUIRE_EXPRESS");
        if (StringUtils.equals(isOnTheFlyObject, "Y")){
        // The reference check runs only for objects flagged "Y", so other objects never reach
        // orderDao.
        isOnTheFlySlideNoMoreReferenced = orderDao.isSlideNoMoreReferenced(objectId);
        }
        List returnList = new ArrayList();
        Map returnListMap = new ListOrderedMap();
        String returnCode = "LOCKED";
        if(isOnTheFlySlideNoMoreReferenced){
            returnCode = "OK";
        }
        returnListMap.put("ReturnCode", returnCode);
        returnListMap.put("ReturnMsg", " ");
        returnListMap.put("SECURITY_GROUP", null);
        returnList.add(returnListMap);

        return returnList;
    }

    /**
     * Setter injection for each collaborator; every setter below simply stores the reference
     * without validating it.
     */
    public void setOperation(IOperationHelper operation) {
        this.operation = operation;
    }

    public void setPlanOfd(IPlanOfd planOfd) {
        this.planOfd = planOfd;
    }

    public void setGraphicalDao(IGraphicalDao graphicalDao) {
        this.graphicalDao = graphicalDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setHtReferenceText(IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }

    public void setSfwidOperation(IOperation sfwidOperation) {
        this.sfwidOperation = sfwidOperation;
    }

    public void setOrderDetails(IOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setStepDao(IStepDao stepDao) {
        this.stepDao = stepDao;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    public void setSfplCdcVariableDao(ICDCVariableDao sfplCdcVariableDao) {
        this.sfplCdcVariableDao = sfplCdcVariableDao;
    }

    public void setDrawingDao(IDrawingDao drawingDao) {
        this.drawingDao = drawingDao;
    }
}
