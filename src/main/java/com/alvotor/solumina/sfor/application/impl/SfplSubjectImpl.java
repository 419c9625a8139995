package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfor.application.ISfplSubject;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfor.dao.ISfplSubjectDao;
import com.alvotor.solumina.sfor.dao.ISfwidSubjectDao;
import com.alvotor.solumina.sfor.dao.IWidSubjectDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

/**
 * Implements SfplSubject interface.
 */
public class SfplSubjectImpl 
       implements ISfplSubject {
    
    private Log logger = LogFactory.getLog(getClass());
    
    private ISfplSubjectDao sfplSubjectDao = null;
    private IValidator validator = null;
    private IOperation sfplOperation = null;
    private IHtReferenceText htReferenceText = null;
    private IOperationDao operationDao = null;
    private IParse parse = null;
    private IPlanOfd planOfd = null;
    private com.alvotor.solumina.sfwid.application.IOperation sfwidOperation = null;
    private IEvent event = null;
    private IMessage message = null;
    private IOrderDao orderDao = null;
    private IOfdLink ofdLink = null;
    private IOperationAlteration operationAlteration = null;
    
    @Reference
    private ISfwidSubjectDao sfwidSubjectDao = null;
    private IPlanDao planDao = null;
    
    private com.alvotor.solumina.sfpl.dao.IOperationDao sfplOperationDao = null;
    private ISfplPlanDao sfplPlanDao = null;

    @Reference
    private IWidSubjectDao widSubjectDao = null;

    @Reference
    private IHoldDao holdDao = null;

    @Reference
    private IHold hold = null;

    @Reference
    private IOrderDetails orderDetails = null;
    
    @Reference
    private IExecutionOrderNode executionOrderNode;
    
    @Reference
    private IAlterationGet alterationGet;
    
    /**
     * Retrieve all task group numbers associated to an Operation in a Plan/Order.
     * 
     * @param planId
     *            the PlanID to search.
     * @param planRevision
     *            the planRevison of the plan to search.
     * @param partNumber
     *            the partNumber that we wish to query against.
     * @param operationKey
     *            the key of the operation.
     * @param stringType
     *            the type of String - "OPER" or "PART"
     */
    public String getSubject(String planId,
                             Number planRevision,
                             String partNumber,
                             Number operationKey,
                             String stringType) {
        // Default operation updte number to null.
        return getSubject(planId, planRevision, partNumber, operationKey, stringType, null);
    }

    /**
     * Retrieve all task group numbers associated to an Operation in a Plan/Order.
     * 
     * @param planId
     *            the PlanID to search.
     * @param planRevision
     *            the planRevison of the plan to search.
     * @param partNumber
     *            the partNumber that we wish to query against.
     * @param operationKey
     *            the key of the operation.
     * @param stringType
     *            the type of String - "OPER" or "PART"
     * @param operUpdtNo
     *            operation update number.
     */
    public String getSubject(String planId,
                             Number planRevision,
                             String partNumber,
                             Number operationKey,
                             String stringType,
                             Number operUpdtNo) {
        // Default part change number to null.
        String partChange = null;
        
        return getSubject(planId, planRevision, partNumber, operationKey, stringType, operUpdtNo, partChange);
    }

    /**
     * Retrieve all task group numbers associated to an Operation in a Plan/Order.
     * 
     * @param planId
     *            the PlanID to search.
     * @param planRevision
     *            the planRevison of the plan to search.
     * @param partNumber
     *            the partNumber that we wish to query against.
     * @param operationKey
     *            the key of the operation.
     * @param stringType
     *            the type of String - "OPER" or "PART"
     * @param operUpdtNo
     *            operation update number.
     * @param partChange
     *            part change number.
     */
    @Override
    public String getSubject(String planId,
                             Number planRevision,
                             String partNumber,
                             Number operationKey,
                             String stringType,
                             Number operUpdtNo,
                             String partChange) {
        // Declare variables.
        StringBuffer subjectString = new StringBuffer();
        
        // stringType is matched ignoring case. Any value other than OPER or PART returns an empty
        // string.
        if (StringUtils.equalsIgnoreCase(stringType, "OPER")) {
            List subjectNumberList = sfplSubjectDao.selectSubjectNumber(planId, planRevision, operationKey, operUpdtNo);
            
            for (Iterator subjectNumberIterator = subjectNumberList.listIterator(); subjectNumberIterator.hasNext(); ) {
                Map subjectNumberMap = (Map)subjectNumberIterator.next();
                Number subjectNumber = (Number)subjectNumberMap.get("SUBJECT_NO");
                
                // Numbers are joined with a comma and a space, e.g. rows 3 and 5 give "3, 5".
                if (StringUtils.isEmpty(subjectString.toString())) {
                    subjectString.append(subjectNumber);
                } else {
                    subjectString.append(", ").append(subjectNumber);
                }
            }
            
            // Only the OPER form falls back to NONE. PART with no rows returns an empty string.
            if (StringUtils.isEmpty(subjectString.toString())) {
                subjectString.append("NONE");
            }
        } else if (StringUtils.equalsIgnoreCase(stringType, "PART")) {
            List subjectNumberList = sfplSubjectDao.selectSubjectNumber(planId, planRevision, partNumber, partChange);
            
            for (Iterator subjectNumberIterator = subjectNumberList.listIterator(); subjectNumberIterator.hasNext(); ) {
                Map subjectNumberMap = (Map)subjectNumberIterator.next();
                Number subjectNumber = (Number)subjectNumberMap.get("SUBJECT_NO");
                
                if (StringUtils.isEmpty(subjectString.toString())) {
                    subjectString.append(subjectNumber);
                } else {
                    subjectString.append(", ").append(subjectNumber);
                }
            }
        }
        
        // Return the string buffer.
        return subjectString.toString();
    }

    /**
     * Checks if the specified operation to find exists in the list.
     * 
     * @param operationCopyList
     *            list of Operations that we wish to copy.
     * @param operationToFind
     *            the operation number to search for.
     */
    private boolean operationExistsInCopyList(List operationCopyList,
                                              String operationToFind) {
        // Declare variables
        boolean isExistsInCopyList = false;

        for (int i = 0; i < operationCopyList.size(); i++) {
            Map map = (Map)operationCopyList.get(i);
            // Matches on TO_OPER_NO, the number already assigned in the destination, case
            // included. operationToFind must not be null.
            if (operationToFind.equals(map.get("TO_OPER_NO"))) {
                return true;
            }
        }

        // Return the results.
        return isExistsInCopyList;
    }

    /**
     * Copy taskGroup/subject from plan or order to plan/order.
     * 
     * @param fromPlanId
     *            the PlanID of source plan.
     * @param fromPlanVersion
     *            the version of the source plan.
     * @param fromPlanRevision
     *            plan revision number.
     * @param fromPlanAlteration
     *            alteration number of source plan.
     * @param toPlanId
     *            plan ID of destination plan.
     * @param toPlanVersion
     *            version number of destination plan.
     * @param toPlanRevision
     *            revision number of destination plan.
     * @param toPlanAlteration
     *            alteration of destination plan.
     * @param fromOrderId
     *            order ID of source order.
     * @param toOrderId
     *            order ID of destination order.
     * @param source
     *            source of copy taskgroup operation.
     * @param destination
     *            destination of copy taskgroup operation.
     * @param fromTaskGroupNumberList
     *            list of source taskgroup.
     */
    public void copyTaskGroup(String fromPlanId,
                              Number fromPlanVersion,
                              Number fromPlanRevision,
                              Number fromPlanAlteration,
                              String toPlanId,
                              Number toPlanVersion,
                              Number toPlanRevision,
                              Number toPlanAlteration,
                              String fromOrderId,
                              String toOrderId,
                              String source,
                              String destination,
                              String fromTaskGroupNumberList) {
        
        // 1. Validate that user selected Task Groups to copy.
        validator.checkMandatoryField("Task Group No", fromTaskGroupNumberList);
        
        // 2. Raise Error on Build Item Type mismatch
        upgradeItemTypeNotMatchErrorRaise(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration, toPlanId, toPlanVersion,
                                          toPlanRevision, toPlanAlteration, fromOrderId, toOrderId, null, null, "COPY_TASK_GROUP_PART",
                                          fromTaskGroupNumberList);
        
        // 3. Parse the Task Groups that are to be copied
        String[] fromTaskGroupNumbers = parse.parse(fromTaskGroupNumberList, ",", false);

        // 4. Create a place holder for the new Task Group numbers in the destination plan/Order.
        Number[] toTaskGroupNumbers = new Number[fromTaskGroupNumbers.length];
        Number[] fromTaskGroupNumberArray = new Number[fromTaskGroupNumbers.length];
        
        // 5. Convert String Array to Number Array for easy execution of database calls
        for (int i = 0; i < fromTaskGroupNumbers.length; i++) {
            // A non-numeric entry throws NumberFormatException here, before anything is written.
            fromTaskGroupNumberArray[i] = NumberUtils.createNumber(fromTaskGroupNumbers[i]);
        }
        
        // Declare variables
        Number fromPlanUpdateNumber = null;
        Number toPlanUpdateNumber = null;
        String userName = ContextUtil.getUsername();  
        List<Map<String, Object>> taskGroupOperations = null;
        List<Map<String, Object>> sourceTaskGroupNumbers = new ArrayList<>();
        // Row i holds [source task group number, destination task group number]. It is filled in
        // the loop below and read when operations and parts are linked.
        Number[][] taskGroupMapping = new Number[fromTaskGroupNumberArray.length][2];

       // convert Number Array to a comma separated list of quoted strings [1,2,3] => '1','2','3'
        String fromTaskGroupNumberString = getCommaSeparatedString(fromTaskGroupNumberArray);
        
        // fromPlanUpdateNumber is set only for a plan source and stays null when copying from an
        // order.
        if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
           // 6. Select the update number of the source plan and a list of all the operations within the plan against the there respective Task Group Numbers
            // select the update number if the source is PL
            fromPlanUpdateNumber = sfplSubjectDao.selectPlanUpdateNumber(fromPlanId, fromPlanVersion,fromPlanRevision, fromPlanAlteration);
            
            // select all the operation List of (Map) which is 'OPER_KEY', 'OPER_TITLE', 'OPER_NO', 'OPER_UPDT_NO', 'EXE_ORDER'
            taskGroupOperations = sfplSubjectDao.selectTaskGroupOperations(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration, fromTaskGroupNumberArray);
            
            // select the source plan subjects for the given task group numbers
            sourceTaskGroupNumbers =  sfplSubjectDao.selectPlanSubjects(fromPlanId, fromPlanUpdateNumber, fromTaskGroupNumberString);
        } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
            taskGroupOperations =  sfplSubjectDao.selectTaskGroupOperations(fromOrderId, fromTaskGroupNumberArray, NumberUtils.INTEGER_MINUS_ONE);
            sourceTaskGroupNumbers = sfplSubjectDao.selectOrderSubjects(fromOrderId, fromTaskGroupNumberString);
        }
        
        // 7. Start a plan update if destination is PLAN, get the alteration if destination is ORDER
        String alterationId = "";
        String alterationType = "";
        if (StringUtils.equalsIgnoreCase(destination, "PLAN")){
            // 7.1. Create a new PLan Update Number for the destination plan.
            toPlanUpdateNumber = planOfd.startPlanUpdate(toPlanId, "0", "PART",
                                                         "0", "0",
                                                         "0", toPlanVersion, toPlanRevision, toPlanAlteration, 
                                                         null, null, null, null, null);
        } else if (StringUtils.equalsIgnoreCase(destination, "ORDER")) {
            alterationType = htReferenceText.getType(toOrderId);
            if (StringUtils.equalsIgnoreCase(alterationType, StringUtils.upperCase("Operation"))) {
                // 7.2. Reject an operation alteration.
                message.raiseError("MFI_1DF05060E12D18B3E0440003BA041A64");
            }
            
            // 7.3. Get Alteration Id for Order.
            alterationId = htReferenceText.getAlteration(toOrderId);
            
            // Both order checks raise before any task group or operation is written.
            boolean alterationDescriptionExists = orderDao.selectAlterationDescriptionExists(alterationId, "DISPOSITION_APPEND"); 
            if (alterationDescriptionExists) {
                // 7.4. Reject an alteration that already has a disposition append description.
                message.raiseError("MFI_81950");
            }
        }
        
        // Each task group keeps its source number unless that number is already used in the
        // destination; then the next free number is taken. The subject row is inserted in the same
        // pass, before the next group's number is checked.
        for (int i = 0; i < fromTaskGroupNumberArray.length; i++) {

            if (StringUtils.equalsIgnoreCase(destination, "PLAN")) {
                // if all destination is PLAN
                toTaskGroupNumbers[i] = fromTaskGroupNumberArray[i];
                
                // 8. Check if taskgroup number is already exist or no and get next available taskgrouop number
                boolean taskGroupNumberExists = sfplSubjectDao.selectTaskGroupNumberExists(fromTaskGroupNumberArray[i], toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                if(taskGroupNumberExists){
                    toTaskGroupNumbers[i] = sfplSubjectDao.selectNextTaskGroupNumber(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                }
                
                if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
                    sfplSubjectDao.insertPlanSubject(toPlanId, toPlanUpdateNumber, toTaskGroupNumbers[i], NumberUtils.INTEGER_ONE, userName,
                                                     fromPlanId, fromPlanUpdateNumber, fromTaskGroupNumberArray[i]);
                } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
                    sfplSubjectDao.insertPlanSubject(toPlanId, toPlanUpdateNumber, toTaskGroupNumbers[i], NumberUtils.INTEGER_ONE, userName,
                                                     fromOrderId, fromTaskGroupNumberArray[i]);
                }
            } else if (StringUtils.equalsIgnoreCase(destination, "ORDER")) {
                toTaskGroupNumbers[i] = fromTaskGroupNumberArray[i];
                
                boolean taskGroupNumberExists = sfplSubjectDao.selectTaskGroupNumberExists(fromTaskGroupNumberArray[i], toOrderId);
                
                if (taskGroupNumberExists) {
                    toTaskGroupNumbers[i] = sfplSubjectDao.selectNextTaskGroupNumber(toOrderId);
                }
                
                if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
                    sfplSubjectDao.insertPlanSubject(toOrderId, toTaskGroupNumbers[i], NumberUtils.INTEGER_ONE, userName,
                                                     "EXCLUDED", "N", fromPlanId,
                                                     fromPlanUpdateNumber, fromTaskGroupNumberArray[i], alterationId);
                } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
                    sfplSubjectDao.insertPlanSubject(toOrderId, toTaskGroupNumbers[i], NumberUtils.INTEGER_ONE, userName,
                                                     "EXCLUDED", "N", fromOrderId,
                                                     fromTaskGroupNumberArray[i], alterationId);
                }
            } // end if of destination
            
            // record the from and to Taskgroup Number
            taskGroupMapping[i][0] = fromTaskGroupNumberArray[i];
            taskGroupMapping[i][1] = toTaskGroupNumbers[i]; 
        } // end for loop
        
        List operationsToCopy = new ArrayList<>(); 
        // source must be PLAN or ORDER by this point; otherwise taskGroupOperations is still null.
        Iterator taskGroupOperationIterator = taskGroupOperations.listIterator();
        List<Map<String, Object>> destinationOperationList = new ArrayList<>();
        Set<String> destinationOperationSet = new HashSet<>();
        // Destination order numbers are read once here; a plan destination is checked against the
        // database on every try.
        if (StringUtils.equalsIgnoreCase(destination, "ORDER")) {
            destinationOperationList = sfplSubjectDao.selectOrderOperations(toOrderId);
            
            for(Map<String, Object> operationMap : destinationOperationList){
                destinationOperationSet.add((String)operationMap.get("OPER_NO"));
            }
        }
        while (taskGroupOperationIterator.hasNext()) {
            Map taskGroupOperationMap = (Map)taskGroupOperationIterator.next();
            
            Number operationKey = (Number)taskGroupOperationMap.get("OPER_KEY");
            String operationNumber = (String)taskGroupOperationMap.get("OPER_NO");
            String operationTitle = (String)taskGroupOperationMap.get("OPER_TITLE");
            Number operationUpdtNumber = (Number)taskGroupOperationMap.get("OPER_UPDT_NO");
            Number sequenceNumber = (Number)taskGroupOperationMap.get("EXE_ORDER");
            String operationNumberTemp = operationNumber;
            String toOperationNumber = operationNumberTemp;
            boolean newOperationNumberExists = false;
            boolean continueOperNumberCheck = true;
            int count = 0;

            // Tries the source operation number first, then a higher -count suffix on each pass,
            // until a number is free in the destination.
            while(continueOperNumberCheck){
                if (StringUtils.equalsIgnoreCase(destination, "PLAN")) {
                    // The database only knows numbers already in the destination plan. Numbers
                    // handed out earlier in this call are also checked against operationsToCopy.
                    newOperationNumberExists = sfplSubjectDao.selectOperationNumberExists(operationNumberTemp, toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                    
                    if(!newOperationNumberExists){
                        newOperationNumberExists = operationExistsInCopyList(operationsToCopy, operationNumberTemp);
                    }
                } else if (StringUtils.equalsIgnoreCase(destination, "ORDER")) {
                    newOperationNumberExists = destinationOperationSet.contains(operationNumberTemp);
                }
                
                if(newOperationNumberExists){                
                    count++;
                    // Renumbering keeps the part of the original number before its first dash, or
                    // at most its first 8 characters when there is no dash, and adds -count.
                    // toOperationNumber stays the original until the loop ends, so suffixes
                    // replace each other instead of piling up. If 10 and 10-1 are both taken, the
                    // tries are 10-1 and then 10-2, never 10-1-1. A colliding 20-3 becomes 20-1,
                    // and ABCDEFGHIJKL becomes ABCDEFGH-1.
                    int dash = StringUtils.indexOf(toOperationNumber, "-"); 
                    if(dash == -1){
                     dash = toOperationNumber.length();
                        if(dash > 8){
                            dash = 8; 
                        }
                   }
                    operationNumberTemp = StringUtils.substring(toOperationNumber, 0, dash) + "-" + count;
                }else{
                    continueOperNumberCheck = false;
                    toOperationNumber = operationNumberTemp; 
                    destinationOperationSet.add(toOperationNumber);
                }
            }  
            
            Map operationsToCopyMap = new HashMap<>();
            operationsToCopyMap.put("FROM_OPER_KEY", operationKey);
            operationsToCopyMap.put("TO_OPER_NO", toOperationNumber);
            operationsToCopyMap.put("FROM_OPER_NO", operationNumber);
            operationsToCopyMap.put("OPER_TITLE", operationTitle);
            operationsToCopyMap.put("FROM_OPER_UPDT_NO", operationUpdtNumber);
            operationsToCopyMap.put("FROM_EXE_ORDER", sequenceNumber);
            operationsToCopy.add(operationsToCopyMap);
        }

        // operationMapping receives each operationsMap after TO_OPER_KEY and NEW_OPER_UPDT_NO are
        // added. The linking loop below reads those keys.
        List operationMapping = new ArrayList<>();
        String displaySequence = null;
        String toOrderDisplaySequence = null;
        
        if (StringUtils.equalsIgnoreCase(destination, "PLAN")) {
            try{ 
                // A plan with no display sequence leaves null here, which the default below turns
                // into Auto Parallel.
                displaySequence = planDao.selectPlanDisplaySequence(toPlanId, toPlanUpdateNumber);
            }catch(EmptyResultDataAccessException ex){
                logger.debug(ex.getMessage(), ex);
            }
        } else if (StringUtils.equalsIgnoreCase(destination, "ORDER")) {
            toOrderDisplaySequence = orderDao.selectDisplaySequence(toOrderId);
        }
        
        // 11.1. If the display sequence is <Null>, set the display sequence for Plan to 'Auto Parallel'.
        displaySequence = StringUtils.defaultIfEmpty(displaySequence, "Auto Parallel");
        
        Iterator operationsIterator = operationsToCopy.listIterator();
     
            while (operationsIterator.hasNext()) {
            
            Map operationsMap = (Map)operationsIterator.next();
            
            Number fromOperationKey = (Number)operationsMap.get("FROM_OPER_KEY");
            String toOperationNumber = (String)operationsMap.get("TO_OPER_NO");
            String fromOperationNumber = (String)operationsMap.get("FROM_OPER_NO");
            String operationTitle = (String)operationsMap.get("OPER_TITLE");
            Number fromSequenceNumber = (Number)operationsMap.get("FROM_EXE_ORDER");
            
            if (StringUtils.equalsIgnoreCase(destination, "PLAN")) {
                
                if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
                
                    sfplOperation.copyOperation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration, fromOperationNumber,
                                                toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration, toOperationNumber,
                                                "Y", "Y", operationTitle,
                                                "COPY", null, fromSequenceNumber);
                    
                    // The new key and update number are read back by the destination operation
                    // number, which the renumbering above made unique in the plan.
                    Map newOperationKeyMap = sfplSubjectDao.selectOperationKey(toOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                    Number newOperationKey = (Number)newOperationKeyMap.get("OPER_KEY");
                    Number newOperationUpdateNumber = (Number)newOperationKeyMap.get("OPER_UPDT_NO");
                    operationsMap.put("NEW_OPER_UPDT_NO", newOperationUpdateNumber); 
                    operationsMap.put("TO_OPER_KEY", newOperationKey);
                    operationMapping.add(operationsMap);
   
                } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
                    
                    sfplOperation.copyOperationFromWid(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision,
                                                       toPlanAlteration, toOperationNumber, "Y",
                                                       operationTitle, fromSequenceNumber);
                    
                    Map newOperationKeyMap = sfplSubjectDao.selectOperationKey(toOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                    Number newOperationKey = (Number)newOperationKeyMap.get("OPER_KEY");
                    Number newOperationUpdateNumber = (Number)newOperationKeyMap.get("OPER_UPDT_NO");
                    operationsMap.put("NEW_OPER_UPDT_NO", newOperationUpdateNumber); 
                    operationsMap.put("TO_OPER_KEY", newOperationKey);
                    operationMapping.add(operationsMap);
                }
            
                // A display sequence other than these four moves nothing to the diagram.
                if (StringUtils.equalsIgnoreCase(displaySequence, "Flow Diagram") ||
                    StringUtils.equalsIgnoreCase(displaySequence, "Auto Parallel")) {
                    planOfd.moveOperationToOfd(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration, toPlanUpdateNumber,
                                               toOperationNumber, "OPER_INS");
                } else if (StringUtils.equalsIgnoreCase(displaySequence, "Auto Serial") ||
                           StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
                    planOfd.moveOperationToBackgroundOfd(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration, toPlanUpdateNumber,
                                                         toOperationNumber, displaySequence, "OPER_INS", fromSequenceNumber);
                }
            } else if (StringUtils.equalsIgnoreCase(destination, "ORDER")) {
                // copy the operation into the order under a new operation key
                Number toOperationKey = null;
                if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
                    // For an order, the key is taken from the sequence first and handed to the
                    // copy. No read-back is needed, and the new update number stays null.
                    toOperationKey = operationDao.selectNextSequenceNumber();
                    sfplOperation.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration, fromOperationKey,
                                               toOrderId, toOperationKey, toOperationNumber, "Y", operationTitle,
                                               "COPY_TASK_GROUP_FROM_PLAN", null, null, null, null);
                    operationsMap.put("NEW_OPER_UPDT_NO", null); 
                    operationsMap.put("TO_OPER_KEY", toOperationKey);
                    operationMapping.add(operationsMap);
                    
                } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
                    
                    toOperationKey = operationDao.selectNextSequenceNumber();
                    sfwidOperation.copyOperation(fromOrderId, fromOperationKey, toOrderId, toOperationNumber, toOperationKey,
                                                 "Y", operationTitle, fromSequenceNumber,"COPY_TASK_GROUP_FROM_ORDER");
                    // Only the order-to-order copy sets the alteration id on the new operation
                    // here.
                    operationAlteration.updateAlterationId(toOrderId, toOperationKey, NumberUtils.INTEGER_MINUS_ONE, alterationId);
                    operationsMap.put("NEW_OPER_UPDT_NO", null); 
                    operationsMap.put("TO_OPER_KEY", toOperationKey);
                    operationMapping.add(operationsMap);       
                }
                
                // only an Execution Order display sequence keeps the source sequence number
                if (!StringUtils.equalsIgnoreCase(toOrderDisplaySequence, "Execution Order") ){
                    // A null order display sequence also takes this branch.
                    ofdLink.moveToOfd(toOrderId, toOperationNumber);
                } else {
                    ofdLink.moveOperWithSeqNumberToOfd(toOrderId, toOperationNumber, "EXCLUDED",
                                                      fromSequenceNumber, null, null);
                }
            } // end if to PLAN/WO 
        } // end while operationsIterator
    
    // copy task group Subject and Subjects Operatoin and based on the operation mapping as From and To operation number are different for destination is Order
    
    Set<Number> operationKeySet = new HashSet<>();
    // The outer loop runs over the copied task groups and the inner loop over all copied
    // operations, so the body runs groups × operations times.
    for(int i= 0; i < taskGroupMapping.length; i++){
        
        Number fromTaskGroupNumber = taskGroupMapping[i][0];
        Number toTaskGroupNumber = taskGroupMapping[i][1];
        
        for (Iterator operationIterator = operationMapping.listIterator(); operationIterator.hasNext();) {
            Map operationsMap = (Map)operationIterator.next();

            Number fromOperationKey = (Number)operationsMap.get("FROM_OPER_KEY");
            Number toOperationKey = (Number)operationsMap.get("TO_OPER_KEY");
            Number newOperationUpdateNumber = (Number)operationsMap.get("NEW_OPER_UPDT_NO"); //to operation update number
            Number fromOperationUpdateNumber = (Number)operationsMap.get("FROM_OPER_UPDT_NO");
            
            if (StringUtils.equalsIgnoreCase(destination, "PLAN")) {
                
                if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
                    // For a plan destination, every copied operation is passed to this insert for
                    // every task group, together with the source keys. No check against
                    // sourceTaskGroupNumbers is made here.
                    sfplSubjectDao.insertPlanSubjectOperation(toPlanId, toPlanUpdateNumber, toTaskGroupNumber,
                                                              NumberUtils.INTEGER_ONE, toOperationKey, userName,
                                                              newOperationUpdateNumber, fromPlanId,
                                                              fromPlanUpdateNumber, fromTaskGroupNumber,
                                                              fromOperationKey, fromOperationUpdateNumber);
                } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
                    sfplSubjectDao.insertPlanSubjectOperation(toPlanId, toPlanUpdateNumber, toTaskGroupNumber,
                                                              NumberUtils.INTEGER_ONE, toOperationKey, userName,
                                                              newOperationUpdateNumber, fromOrderId,
                                                              fromTaskGroupNumber, fromOperationKey);
                }             
            } else if (StringUtils.equalsIgnoreCase(destination, "ORDER")){ 
                // for taskgroup and subject
                if (StringUtils.equalsIgnoreCase(source, "PLAN")) {
                    
                    // Keys are compared as text, so Number values of different types match when
                    // they print the same, e.g. Integer 5 and BigDecimal 5. A link is copied only
                    // when the source plan holds it for this task group, operation key and update
                    // number.
                    boolean taskGroupExistsInSourcePlan = sourceTaskGroupNumbers.stream()
                                                .anyMatch(map -> StringUtils.equalsIgnoreCase(fromTaskGroupNumber.toString(), ((Number)map.get("SUBJECT_NO")).toString()) &&
                                                                 StringUtils.equalsIgnoreCase(fromOperationKey.toString(), ((Number)map.get("OPER_KEY")).toString()) &&
                                                                 StringUtils.equalsIgnoreCase(fromOperationUpdateNumber.toString(), ((Number)map.get("OPER_UPDT_NO")).toString()));
                    // only operations linked to the task group in the source plan
                    if (taskGroupExistsInSourcePlan){
                        
                        sfplSubjectDao.insertOrderSubjectOperation(toOrderId, toTaskGroupNumber,
                                                                   NumberUtils.INTEGER_ONE, toOperationKey, userName,
                                                                   "N", "EXCLUDED",
                                                                   alterationId, fromPlanId, fromPlanUpdateNumber, fromTaskGroupNumber, fromOperationKey,
                                                                   fromOperationUpdateNumber ); 
                    }
                } else if (StringUtils.equalsIgnoreCase(source, "ORDER")) {
                    
                    // This uses the same text comparison, but order links are matched on task
                    // group and operation key only.
                    boolean taskGroupExistsInSourceOrder = sourceTaskGroupNumbers.stream()
                                                                                 .anyMatch(map -> StringUtils.equalsIgnoreCase(fromTaskGroupNumber.toString(), ((Number)map.get("SUBJECT_NO")).toString()) &&
                                                                                                  StringUtils.equalsIgnoreCase(fromOperationKey.toString(), ((Number)map.get("OPER_KEY")).toString()));
                    if (taskGroupExistsInSourceOrder){
                        // only operations linked to the task group in the source order
                        
                        sfplSubjectDao.insertOrderSubjectOperation(toOrderId, toTaskGroupNumber,
                                                                   NumberUtils.INTEGER_ONE, toOperationKey, userName,
                                                                   "N", "EXCLUDED",
                                                                   alterationId, fromOrderId, fromTaskGroupNumber, fromOperationKey); 
                    }
                } 
                
                // The inner loop visits each operation once per task group. The set makes the
                // EXCLUDED update run once per destination operation key.
                if (!operationKeySet.contains(toOperationKey)) {
                    operationKeySet.add(toOperationKey);
                    sfplSubjectDao.updateIncluded("EXCLUDED", toOrderId, toOperationKey, NumberUtils.INTEGER_MINUS_ONE);
                }
            } // end if to be PLAN/ORDER
        }// end for operation mapping loop
        
        // The circular-reference check and the parts copy run once per task group, only for a
        // plan-to-plan copy, and only after that group's operations are linked.
        if (StringUtils.equalsIgnoreCase(destination, "PLAN") && 
            StringUtils.equalsIgnoreCase(source, "PLAN")) {
            
            // 20.1. Check for circular reference.
            checkCircularReference(fromPlanId, toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration, fromPlanUpdateNumber, fromTaskGroupNumber);
            
            sfplSubjectDao.insertPlanSubjectParts(toPlanId, toPlanUpdateNumber, toTaskGroupNumber, NumberUtils.INTEGER_ONE, userName,
                                                  fromPlanId, fromPlanUpdateNumber, fromTaskGroupNumber);
        }
    
    } // end task group mapping loop
    
    // Gap filling runs once, after all operations are placed, and only for an MRO order shown in
    // Execution Order.
    if (StringUtils.equalsIgnoreCase(destination, "ORDER") && 
        StringUtils.equalsIgnoreCase(toOrderDisplaySequence, "Execution Order") &&
        executionOrderNode.isMRO(toOrderId)) {
        
        executionOrderNode.fillOperationSequenceGap(toOrderId, null, null);
    }
    
    event.refreshTool();

    }
    
    /**
     * The method returns a comma separated string from provided numeric array.
     * 
     * @param taskGroupNumberArray
     *            the array of task group no.          
     */
    protected String getCommaSeparatedString(Number[] taskGroupNumberArray) {
        
        // 1. convert numeric array to the list of string values. 
        List<String> valueListOfString = new ArrayList<>();
        // An empty array gives an empty string.
        for (Number value : taskGroupNumberArray) {
            valueListOfString.add("'"+value.toString()+"'");
        }
        
        // 2. Concat all task group number as comma separated string.
        return String.join(",", valueListOfString);
    }
    
    /**
     * The method checks for a circular reference on multi-level build parts.
     * 
     * @param fromPlanId
     *            the Plan ID from where subject will be copied.
     * @param toPlanId
     *            the Plan ID to where subject will be copied.
     * @param toPlanVersion
     *            the Plan Version number to where subject will be copied.
     * @param toPlanRevision
     *            the Plan Revision to where subject will be copied.
     * @param toPlanAlteration
     *            the Plan Alteration to where subject will be copied.
     * @param fromPlanUpdateNumber
     *            the plan update number from where subject will be copied.
     * @param fromTaskGroupNumber
     *            the taskgroup number from where subject will be copied.
     */
    protected void checkCircularReference(String fromPlanId, String toPlanId, Number toPlanVersion, Number toPlanRevision,
                                          Number toPlanAlteration, Number fromPlanUpdateNumber, Number fromTaskGroupNumber) {
        
        // 1.1. Get the Instruction Type.
        String instructionsType = planDao.selectPlanInstructionsType(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
            
        // Only plans whose instructions type equals MRO-Upgrade, ignoring case, are checked. The
        // item-type check uses contains instead.
        if (instructionsType.equalsIgnoreCase("MRO-Upgrade")) {
                    
            // 1.1.1. Get all the Subject Parts Data.
            List<Map<String, String>> subjectItemList = sfplSubjectDao.selectPlanSubjectParts(fromPlanId, fromPlanUpdateNumber, fromTaskGroupNumber);
        
            String partNo = "";
            String partChange = "";
        
            // 1.1.2. Get the Build Part Number from the Plan.
            List<Map<String, String>> buildItemList = planDao.selectBuildPartFromPlan(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                                        
            // Only the first build item row is used. With none, partNo and partChange keep their
            // initial values.
            if (buildItemList != null && buildItemList.isEmpty() == false) {
                Map<String, String> buildMap = buildItemList.get(0);
                partNo = buildMap.get("PART_NO");
                partChange = buildMap.get("PART_CHG");
            }
        
            for (Map<String, String> subjectNumberMap : subjectItemList) {
                        
                String itemPartNo = subjectNumberMap.get("PART_NO");
                String itemPartChg = subjectNumberMap.get("PART_CHG");
                        
                try {
                        
                    // 1.1.3 Check Circular reference.
                    boolean refOccurs = sfplPlanDao.checkPartCircularReference(partNo, partChange, itemPartNo, itemPartChg);
                            
                    if (refOccurs) {
                        message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA", partNo + "/" + partChange);
                    }
                } catch (UncategorizedSQLException usqle) {
                    logger.debug(usqle.getMessage(), usqle);
                            
                    message.raiseError("MFI_6D830CFE928D41E18A59B4B2C7DA2ADA", partNo + "/" + partChange);
                }
            }
        }
    }
    
    /**
     * Delete task group from specific order.
     * 
     * @param orderId
     *            the ID of order.
     * @param subjectNumber
     *            the subject number of taskgroup.
     */
    public void deleteTaskGroup(String orderId,
                                Number subjectNumber) {
        
        // Fetch task group information
        Map orderTaskGroupInfoMap = sfplSubjectDao.selectOrderTaskGroup(orderId, subjectNumber);
        String standardFlag = (String)orderTaskGroupInfoMap.get("STANDARD_FLAG");
        String subjectStatus = (String)orderTaskGroupInfoMap.get("SUBJECT_STATUS");
        
        // try to close task group hold associated to taskgroup
        closeAssociatedTaskGroupHold(orderId, subjectNumber, subjectStatus);
        
            // if standrd flag is N is  because if standard flag(Y) of pseudo taskgroup should never be deleted
        if (StringUtils.equalsIgnoreCase(standardFlag, "N")) {
            // Operation links are removed before the task group row. Operations left with no task
            // group are then given the default one.
            sfplSubjectDao.deleteSubjectOperation(orderId, subjectNumber);
            sfplSubjectDao.deleteOrderSubject(orderId, subjectNumber);
            assignDefaultTaskGroupForStandAloneOperation(orderId);
        } else {
            // 3. Standard task group is not deleted.
            message.raiseError("MFI_EC9FBFC2397241B0BE5F673A1382D7B7");
        }
        
    }
    
    /**
     * Check to see if the parent taskgroup is on hold. If yes try to close hole associated with taskgroup.
     * 
     * @param orderId
     *            the ID of order.
     * @param subjectNumber
     *            the subject number of taskgroup.
     * @param subjectStatus
     *            Status of taskgroup.
     */
    protected void closeAssociatedTaskGroupHold(String orderId, Number subjectNumber, String subjectStatus) {
        
        // Matches HOLD exactly, case included.
        if ("HOLD".equals(subjectStatus)) {
            
            // For each operation get the hold details.
            List<Map> operationKeyList = widSubjectDao.selectOperationKey(orderId, subjectNumber, "INCLUDED", NumberUtils.INTEGER_MINUS_ONE);
            
            for (Map operationKeyMap : operationKeyList) {
                    
                Number operationKey = (Number)operationKeyMap.get("OPER_KEY");
                String operationNumber = (String)operationKeyMap.get("OPER_NO");
            
                List taskGroupHoldInfoList = holdDao.selectTaskGroupHoldInformation(orderId, operationKey);
            
                // if the operation is hold proceed for further check.
                if (taskGroupHoldInfoList.isEmpty() == false) {
                    // Get the taskgroup hole details.
                    Map taskGroupHoldInfoMap = (Map)taskGroupHoldInfoList.get(0);
                    String holdId = (String)taskGroupHoldInfoMap.get("HOLD_ID");
                    String holdStatus = (String)taskGroupHoldInfoMap.get("HOLD_STATUS");
        
                    if ("OPEN".equals(holdStatus) || "IN WORK".equals(holdStatus)) {
                        // If any other active task group is found on this operation then skip
                        // the process otherwise continue.
                        List otherIncludedSubjectNumberList = widSubjectDao.selectIncludedSubjectNumberWithHold(orderId, operationKey, subjectNumber);
                        // The hold is closed only when no other included task group on the
                        // operation still has a hold.
                        if (otherIncludedSubjectNumberList.isEmpty()) {
                            // close the task group hole.
                            hold.closeHold(orderId, operationNumber, holdId, null);
                        }
                    }
                }
            }
        }
        
    }
        
    /**
     * Check if operation is standalone then assign default taskgroup for standalone operation.
     *
     * @param orderId
     *            the ID of order.
     */
    protected void assignDefaultTaskGroupForStandAloneOperation(String orderId) {
        // Fetch un-linked operation list.
        List<Map> unlinkedOperationList = sfplSubjectDao.selectUnlinkedOperations(orderId);
        
        // With no unlinked operations, neither the default task group nor any link is inserted.
        if (unlinkedOperationList.isEmpty() != true) {
            try {
                // A DataIntegrityViolationException is logged and ignored, so the unlinked
                // operations are still linked below.
                sfwidSubjectDao.insertDefaultTaskGroup(orderId);
            } catch (DataIntegrityViolationException ex) {
                logger.debug(ex.getMessage(), ex);
            }
        }
        
        for (Map unlinkedOperationMap : unlinkedOperationList) {
            sfwidSubjectDao.insertDefaultTaskGroupOperation(orderId, (Number)unlinkedOperationMap.get("OPER_KEY"));
        }
        
    }
    
    /**
     * Check the build item type match or not based on provided parameter.
     *
     * @param fromPlanId
     *            the Plan ID from where is to be coppied.
     * @param fromPlanVersion
     *            the version of from plan that is to be copied.
     * @param fromPlanRevision
     *            the revision of from plan that is to be copied.
     * @param fromPlanAlteration
     *            the alteration of from plan that is to be copied.
     * @param toPlanId
     *            the Plan ID where info is to be coppied.
     * @param toPlanVersion
     *            the version of to plan that is to be copied.
     * @param toPlanRevision
     *            the revision of to plan that is to be copied.
     * @param toPlanAlteration
     *            the alteration of to plan that is to be copied.
     * @param fromOrderId
     *            the order id from where infor is copied.
     * @param toOrderId
     *            the order id where info will be copied.
     * @param otherScenarioFromItemType
     *            the item type value of from side.
     * @param otherScenarioToItemType
     *            the item type value of to side.
     * @param calledFrom
     *            name of the page where thid method will call.
     */
    public void upgradeItemTypeNotMatchErrorRaise(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlteration,
                                                   String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlteration,
                                                   String fromOrderId, String toOrderId, String otherScenarioFromItemType,
                                                   String otherScenarioToItemType, String calledFrom) {
        // Delegates with no task group numbers.
        upgradeItemTypeNotMatchErrorRaise(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration, toPlanId, toPlanVersion,
                toPlanRevision, toPlanAlteration, fromOrderId, toOrderId, otherScenarioFromItemType, otherScenarioToItemType, calledFrom, null);
    }
    
    /**
     * Check the build item type match or not based on provided parameter.
     *
     * @param fromPlanId
     *            the Plan ID from where is to be coppied.
     * @param fromPlanVersion
     *            the version of from plan that is to be copied.
     * @param fromPlanRevision
     *            the revision of from plan that is to be copied.
     * @param fromPlanAlteration
     *            the alteration of from plan that is to be copied.
     * @param toPlanId
     *            the Plan ID where info is to be coppied.
     * @param toPlanVersion
     *            the version of to plan that is to be copied.
     * @param toPlanRevision
     *            the revision of to plan that is to be copied.
     * @param toPlanAlteration
     *            the alteration of to plan that is to be copied.
     * @param fromOrderId
     *            the order id from where infor is copied.
     * @param toOrderId
     *            the order id where info will be copied.
     * @param otherScenarioFromItemType
     *            the item type value of from side.
     * @param otherScenarioToItemType
     *            the item type value of to side.
     * @param calledFrom
     *            name of the page where thid method will call.
     * @param taskGroupNos
     *            the Task Group Nos. 
     */
    @Override
    public void upgradeItemTypeNotMatchErrorRaise(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlteration,
                                                   String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlteration,
                                                   String fromOrderId, String toOrderId, String otherScenarioFromItemType,
                                                   String otherScenarioToItemType, String calledFrom, String taskGroupNos) {
        
        // Caller-given item types are used unless a plan or order lookup below replaces them.
        String fromItemType = StringUtils.isNotEmpty(otherScenarioFromItemType) ? otherScenarioFromItemType : StringUtils.EMPTY;
        String toItemType = StringUtils.isNotEmpty(otherScenarioToItemType) ? otherScenarioToItemType : StringUtils.EMPTY;
        String toInstructionsType = StringUtils.EMPTY;
        List<Map<String, Object>> fromPlanInfoList = new ArrayList<>();
        Map toPlanInfo = new HashMap<>();
        Map orderInfo = new HashMap<>();
        List taskGroupNosList = new ArrayList<>();;
        String taskGroupNosAsString = StringUtils.EMPTY;
        
        // Without task group numbers, taskGroupNosAsString stays as initialised and is passed on
        // unchanged.
        if(StringUtils.isNotEmpty(taskGroupNos)) {
            taskGroupNosList = parse.parseFcn(taskGroupNos, ",");
            taskGroupNosAsString = orderDetails.getOperationNumberList(taskGroupNosList, false, ",");
        }
        
        try {
            if(StringUtils.isNotEmpty(toPlanId)){
                toInstructionsType = planDao.selectPlanInstructionsType(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                toPlanInfo = planDao.selectPlanOFDInfo(toPlanId, toPlanVersion, toPlanRevision, toPlanAlteration);
                toItemType = (String) toPlanInfo.get("ITEM_TYPE");
            }
            // When both toPlanId and toOrderId are given, the order values win because they are
            // read last.
            if(StringUtils.isNotEmpty(toOrderId)){
                orderInfo = orderDao.selectOrderDetails(toOrderId);
                toInstructionsType = (String) orderInfo.get("INSTRUCTIONS_TYPE");
                toItemType = (String) orderInfo.get("ITEM_TYPE");
            }
            if(toInstructionsType.contains("MRO-Upgrade")){
                boolean raiseErrorMultipleItemTypeFound = false;
                fromPlanInfoList = sfplSubjectDao.selectDistinctBuildItemType( fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlteration, taskGroupNosAsString);
                // With one distinct item type, that type becomes the source type. With several,
                // the error is always raised, and the message shows the last type that differs
                // from the destination's.
                if(fromPlanInfoList.size() == 1){
                    fromItemType = (String) fromPlanInfoList.listIterator().next().get("ITEM_TYPE");
                }else if(fromPlanInfoList.size() > 1){
                    raiseErrorMultipleItemTypeFound = true;
                    for(Map fromPlanInfoMap : fromPlanInfoList){
                        if (!StringUtils.equalsIgnoreCase((String) fromPlanInfoMap.get("ITEM_TYPE"), toItemType)){
                            fromItemType = (String) fromPlanInfoMap.get("ITEM_TYPE");
                        }
                    }
                }
                // A source order's item type replaces whatever the plan lookup found.
                if(StringUtils.isNotEmpty(fromOrderId)){
                    orderInfo = orderDao.selectOrderDetails(fromOrderId);
                    fromItemType = (String) orderInfo.get("ITEM_TYPE");
                }
                if( (StringUtils.isNotEmpty(fromItemType)) && (StringUtils.isNotEmpty(toItemType)) 
                        && (!StringUtils.equalsIgnoreCase(fromItemType, toItemType)) || (raiseErrorMultipleItemTypeFound) ){ 
                    message.raiseError("MFI_BE59A62A18034DE2AABC3CB676CF371E",toItemType,fromItemType);
                }
            }
            // For ORDER_CREATE and COPY, the mismatch check runs whatever the instructions type.
            if( (StringUtils.equalsIgnoreCase(calledFrom, "ORDER_CREATE")) || (StringUtils.equalsIgnoreCase(calledFrom, "COPY"))){
                if( (StringUtils.isNotEmpty(fromItemType)) && (StringUtils.isNotEmpty(toItemType)) && (!StringUtils.equalsIgnoreCase(fromItemType, toItemType))){
                    message.raiseError("MFI_BE59A62A18034DE2AABC3CB676CF371E",toItemType,fromItemType);
                }
            }
        }catch(EmptyResultDataAccessException e){
            // Any lookup that finds no row ends the check without raising.
            logger.debug(e.getMessage(), e);
        }
    }
    
    /**
     * Set the value for sfplSubjectDao.
     *
     * @param sfplSubjectDao
     *            the sfplSubjectDao to set.
     */
    public void setSfplSubjectDao(ISfplSubjectDao sfplSubjectDao) {
        this.sfplSubjectDao = sfplSubjectDao;
    }
    
    /**
     * Set the validator for this bean.
     * 
     * @param newValidator
     *            the validator to set.
     */
    public void setValidator(IValidator newValidator) {
        validator = newValidator;
    }

    /**
     * Method to set the sfplOperation.
     *
     * @param sfplOperation
     *            the sfplOperation to set
     */
    public void setSfplOperation(IOperation sfplOperation) {
        this.sfplOperation = sfplOperation;
    }

    /**
     * To set operationDao.
     * 
     * @param operationDao
     *            the operationDao to set.
     */
    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    /**
     * To set parse.
     * 
     * @param parse
     *            the parse to set.
     */
    public void setParse(IParse parse) {
        this.parse = parse;
    }

    /**
     * Method to set the sfwidOperation.
     *
     * @param sfwidOperation
     *            the sfwidOperation to set
     */
    public void setSfwidOperation(com.alvotor.solumina.sfwid.application.IOperation sfwidOperation) {
        this.sfwidOperation = sfwidOperation;
    }

    /**
     * Method to set the htReferenceText.
     *
     * @param htReferenceText
     *            the htReferenceText to set
     */
    public void setHtReferenceText(IHtReferenceText htReferenceText) {
        this.htReferenceText = htReferenceText;
    }

    /**
     * Method to set the event.
     *
     * @param event
     *            the event to set
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }

    /**
     * Method to set the planOfd.
     *
     * @param planOfd
     *            the planOfd to set
     */
    public void setPlanOfd(IPlanOfd planOfd) {
        this.planOfd = planOfd;
    }

    /**
     * Method to set the message.
     *
     * @param message
     *            the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Method to set the orderDao.
     *
     * @param orderDao
     *            the orderDao to set
     */
    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    /**
     * Method to set the ofdLink.
     *
     * @param ofdLink
     *            the ofdLink to set
     */
    public void setOfdLink(IOfdLink ofdLink) {
        this.ofdLink = ofdLink;
    }

    /**
     * Method to set the operationAlteration.
     *
     * @param operationAlteration
     *            the operationAlteration to set
     */
    public void setOperationAlteration(IOperationAlteration operationAlteration) {
        this.operationAlteration = operationAlteration;
    }
    
    /**
     * Set the planDao for this bean.
     * 
     * @param planDao
     *            the planDao to set.
     */
    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    /**
     * Set the sfplOperationDao for this bean.
     * 
     * @param sfplOperationDao
     *            the sfplOperationDao to set.
     */
    public void setSfplOperationDao(com.alvotor.solumina.sfpl.dao.IOperationDao sfplOperationDao) {
        this.sfplOperationDao = sfplOperationDao;
    }

    /**
     * Set the sfplPlanDao for this bean.
     * 
     * @param sfplPlanDao
     *            the sfplPlanDao to set.
     */
    public void setSfplPlanDao(ISfplPlanDao sfplPlanDao) {
        this.sfplPlanDao = sfplPlanDao;
    }
    
}
