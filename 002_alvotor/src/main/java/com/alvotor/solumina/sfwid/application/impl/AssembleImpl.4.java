package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;

public class AssembleImpl implements IAssemble {
    private IAssembleDao assembleDao = null;
    private IOrderDetails orderDetails = null;
    private IWrapUtils wrapUtils = null;
    private IAlteration alteration = null;
    private IOperationDao operationDao = null;
    private IOrder order = null;
    private IOrderDao orderDao = null;
    private ICompareToolDao compareToolDao = null;


        // Initialize the Logger.
        protected final Log logger = LogFactory.getLog(AssembleImpl.class);

        /** @param result The Map to fill with the retrieved data. */
        protected String compareOperationPlanningOrQAtext(String orderId, String instructionName, String calledFrom,
                Map result, String[] param, String completeAltId, String editMode) {
            // Each param entry carries a fixed-length prefix that substring strips by character
            // count, so param[6] keeps everything from index 13 on; a 16-character entry leaves
            // its last 3 characters, and an entry of 13 characters or fewer leaves an empty
            // string.
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            String textTypeParam = StringUtils.substring(param[12], 10);
            _variables v = new _variables();
            v.completeAltId = completeAltId;
            String calledFromForStdText = "COMPARE_ORDEROPER";
            boolean isEditMode = StringUtils.contains(v.generalEditMode, StringUtils.upperCase("EditModes"));
            // A literal "..." in either the from or the to step number sends control to the
            // operation-level branch below; only when both are real step numbers is step-level
            // text assembled.
            if ((!SoluminaUtils.stringEquals(fromStepNo, "...")) && (!SoluminaUtils.stringEquals(toStepNo, "..."))) {
                String operNo;
                Number operationKey;
                Number stepKey;
                String stepNo;
                // FROM_ORDER reads the first group of param entries (0, 1, 6, 7) with their own
                // prefix lengths; any other calledFrom value reads the second group (3, 4, 9, 10),
                // so the two groups must keep matching prefix widths.
                if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                    operNo = StringUtils.substring(param[0], 13);
                    // The step key is parsed only when the operation key text is non-empty; an
                    // empty operation key forces both keys to zero instead of letting createNumber
                    // run on an empty string.
                    if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                        // createNumber throws NumberFormatException on text that is not numeric,
                        // so a malformed key aborts the whole comparison.
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                        stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                        stepKey = NumberUtils.INTEGER_ZERO;
                    }
                    stepNo = StringUtils.substring(param[6], 13);
                } else {
                    operNo = StringUtils.substring(param[3], 11);
                    if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                        stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                        stepKey = NumberUtils.INTEGER_ZERO;
                    }
                    stepNo = StringUtils.substring(param[9], 11);
                }
                v.generalOrderId = orderId;
                v.generalOperationNumber = operNo;
                v.generalStepNumber = stepNo;
                v.generalOperationKey = operationKey;
                v.generalStepKey = stepKey;
                // Edit mode is stored upper-cased so later checks against upper-case values do not
                // depend on the caller's casing.
                v.generalEditMode = StringUtils.upperCase(editMode);
                v.outputText = new StringBuffer();

                // Any text type containing HEADER counts as a header block; every other value,
                // including null, falls back to FOOTER.
                if (StringUtils.contains(textTypeParam, "HEADER")) {
                    v.blockType = "HEADER";
                } else {
                    v.blockType = "FOOTER";
                }

                v.currentNavLevelFieldName = null;

                // Order-level values are read first because the operation lookups below may
                // overwrite the alteration status.
                Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
                v.alterationId = (String) orderDescriptionMap.get("ALT_ID");
                v.alterationStatus = (String) orderDescriptionMap.get("ALT_STATUS");
                v.orderStatus = (String) orderDescriptionMap.get("ORDER_STATUS");
                v.orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
                v.planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
                v.alterationType = alteration.getType(v.generalOrderId);

                // For an Operation-type alteration the operation row supplies its own alteration
                // status, replacing the order-level one read above.
                if (SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation"))) {
                    try {
                        Map operationDescription = assembleDao.selectOperationInformation(orderId,
                                operationKey, NumberUtils.INTEGER_MINUS_ONE);

                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                        v.alterationStatus = (String) operationDescription.get("ALT_STATUS");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                } else {
                    try {
                        Map operationDescription = null;
                        // Every lookup below picks the plain query when no complete alteration id
                        // is given and the AltLog variant when one is, so both branches must be
                        // kept in step whenever a query changes.
                        if(StringUtils.isEmpty(v.completeAltId)){
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatus(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE);
                        }else{
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatusAltLog(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                        }
                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                }

                v.control = orderDetails.orderControl(v.generalOrderId);

                String isMro = orderDetails.isMRO(v.generalOrderId);
                // Only the exact value "Y" marks the order as MRO; null or any other value leaves
                // the flag false.
                if (SoluminaUtils.stringEquals(isMro, "Y")) {
                    v.mroFlag = true;
                } else {
                    v.mroFlag = false;
                }
                boolean isOperationExists=false;
                if(StringUtils.isEmpty(v.completeAltId)){
                    isOperationExists= operationDao.selectOperationExists(v.generalOrderId,v.generalOperationNumber);
                }else{
                    isOperationExists= compareToolDao.selectOperationNumberExistsAltLog(v.generalOperationNumber,v.generalOrderId,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                }
                // The include flag is only looked up for MRO orders whose operation number exists;
                // otherwise it keeps its earlier value.
                if (v.mroFlag && isOperationExists) {
                    if(StringUtils.isEmpty(v.completeAltId)){
                        v.includeFlag = assembleDao.selectIncludedFlag(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                    }else{
                        v.includeFlag = assembleDao.selectIncludedFlagAltLog(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                    }
                }
                Map operationDescriptionMap = assembleStepScope(v);

                // A null scope map skips all step output, leaving the output buffer empty apart
                // from the post-processing at the end.
                if ((operationDescriptionMap != null)) {
                    String alterationId = (String) operationDescriptionMap.get("ALT_ID");
                    String stepTitle = (String) operationDescriptionMap.get("TITLE");
                    String alterationFlag = "";
                    try {
                        Map map = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            map = operationDao.selectOrderNodeInformation(v.generalOrderId,
                                    v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE);
                        }else{
                            map = operationDao.selectOrderNodeInformationAltLog(v.generalOrderId,
                                    v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                        }
                        // An empty or missing ALTER_FLAG is treated as "Y", and so is a missing
                        // node row in the catch below.
                        alterationFlag = StringUtils.defaultIfEmpty((String) map.get("ALTER_FLAG"), "Y");
                        // For an Operation-type alteration a "Y" flag is downgraded to "N" when no
                        // operation row with an alteration status exists.
                        if(SoluminaUtils.stringEquals(alterationFlag, "Y") &&
                                SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation"))){
                            boolean operationDescriptionExists = operationDao.selectOperationWithAlterationStatusExists(v.generalOrderId,
                                    v.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE);
                            if(!operationDescriptionExists){
                                alterationFlag = "N";
                            }
                        }


                    } catch (EmptyResultDataAccessException exception) {
                        alterationFlag = "Y";
                        logger.debug(exception.getMessage(), exception);
                    }
                    String standardOperationObjectId = null;
                    if(StringUtils.isEmpty(v.completeAltId)){
                        standardOperationObjectId = assembleDao.selectOperationDescription(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                    }else{
                        standardOperationObjectId = assembleDao.selectOperationDescriptionAltLog(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE, v.completeAltId);
                    }
                    // Compare Standard Operation Text Y/N flag.
                    String standardOperationFlag = null;
                    // The standard-operation flag stays null rather than "N" when no standard
                    // operation object id is found; getBlock receives that null.
                    if (StringUtils.isNotEmpty(standardOperationObjectId)) {
                        standardOperationFlag = "Y";
                    }
                    // Get Operation Block ID.
                    String blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control,
                            v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);

                    // Only the OrderOperText block marks the operation plan as editable; any other
                    // block id clears the flag.
                    if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
                        v.generalEditOperationPlanFlag = "Y";
                    } else {
                        v.generalEditOperationPlanFlag = "N";
                    }

                    //List of all Discrepancy valid for step.

                    List discrepancyItemTextList = selectStepDiscrepancyItems(v, blockId);
                    // Disposition text counts as present whenever at least one discrepancy item is
                    // returned for the step.
                    boolean dispTextExists = discrepancyItemTextList.size() > 0;

                    //Planning Text for Operation Steps.
                    String textType = v.getTextType("PLANNING");
                    String planStepText = "";
                    boolean planningStepTextExists = false;

                    //To check whether the text exists in Plan
                    try {
                        Map map = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            map =
                                    orderDao.selectOperationText(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, textType);
                        }else{
                            map =
                                    orderDao.selectOperationTextAltLog(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, textType,v.completeAltId);
                        }
                        planStepText = (String) map.get("TEXT");
                        planStepText = replaceAllTextObjects(planStepText, null, false);

                        // Whitespace-only text counts as absent.
                        planningStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(planStepText));
                    } catch (DataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }


                    //Inspection Text for Operation Steps.
                    boolean qaStepTextExists = false;
                    boolean qaStepBlockExists = false;
                    String qaStepText = "";
                    try {
                        Map map = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            map =
                                    orderDao.selectOperationText(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "QA");
                        }else{
                            map =
                                    orderDao.selectOperationTextAltLog(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "QA",v.completeAltId);
                        }
                        qaStepText = (String) map.get("TEXT");
                        qaStepText = replaceAllTextObjects(qaStepText, null, false);

                        qaStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(qaStepText));
                        // The QA block is marked as existing whenever the row is found, even if
                        // its text is blank; the block is then rendered with an empty body.
                        qaStepBlockExists = true;

                    } catch (DataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }

                    //Disposition Text for Operation Steps.
                    boolean dispStepTextExists = false;
                    boolean dispStepBlockExists = false;
                    String dispStepText = "";
                    try {
                        Map map = null;

                        if(StringUtils.isEmpty(v.completeAltId)){
                            map =
                                    orderDao.selectOperationText(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "DISP");
                        }else{
                            map =
                                    orderDao.selectOperationTextAltLog(v.generalOrderId,
                                            v.generalOperationKey, v.generalStepKey, "DISP",v.completeAltId);
                        }
                        dispStepText = (String) map.get("TEXT");
                        dispStepText = replaceAllTextObjects(dispStepText, null, false);

                        dispStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(dispStepText));

                        // As with QA, a found row makes the disposition block exist regardless of
                        // whether its text is blank.
                        dispStepBlockExists = true;
                    } catch (DataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }
                    //Adding Step Text.
                    if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists || (v.isEditMode())) {
                        //Adding step number and title, if any text exists in operation steps or in edit mode.

                        v.outputText.append("<S=@OPERIDTEXT>");
                        v.outputText.append("<IMG \"LabelStepCT,@Transparent=False\">");
                        v.outputText
                                .append(" ").append(v.generalStepNumber).append("    ").append(emptyIfNull(stepTitle))
                                .append("</S>").append("\n")
                                .append("<SHAPE=divider(color=$997050,height=2,width=956)>")
                                .append("\n").append("<S=@OPERIDTEXT>").append(
                                "</S>").append("\n");
                    }


                    // DISP is matched by containment, while PLANNING and QA require an exact
                    // match, so any instruction name containing DISP takes this branch first.
                    if (StringUtils.contains(instructionName, "DISP")) {
                        if (dispTextExists) {
                            List compareDiscrepancyItemTextList = compareDiscrepancyItemsSelect(v, blockId, instructionName);
                            Iterator discrepancyItemTextIterator =
                                    compareDiscrepancyItemTextList.listIterator();
                            while (discrepancyItemTextIterator.hasNext()) {
                                Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
                                //Inner loop for discrepancy List.
                                assembleStepDispText(v, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag, false);
                            }
                        }
                        if (dispStepBlockExists) {
                            // The block id is recomputed for the disposition block type, replacing
                            // the operation block id used for the discrepancy items above.
                            blockId = order.getBlock("OPER Disposition", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                            v.outputText.append("\n")
                                    .append("<S=@TEXTTITLE>");
                            // The title tag is always written when the block exists; only its
                            // caption is suppressed when the text is blank outside edit mode.
                            if (dispStepTextExists || isEditMode) {
                                v.outputText.append("Step Disposition Instructions");
                            }
                            v.outputText.append("</S>")
                                    .append("\n")
                                    .append("<S=@DISCQATEXT>").append("\n")
                                    .append("<B=").append(blockId).append("(@READONLY=1,")
                                    .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                    .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                    .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                    .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                    .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                    .append(",BLOCK_TYPE=").append("DISP")
                                    .append(",TEXT_TYPE=").append("DISP")
                                    .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                    .append(")>").append("\n")
                                    .append(emptyIfNull(dispStepText)).append("\n")
                                    .append("\n").append("</B>").append("\n")
                                    .append("</S>").append("\n");
                            // This extra closing tag follows the block's own closing tag.
                            v.outputText.append("\n").append("</S>");
                        }
                    } else if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
                        // Get Order Operation Block ID
                        blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                        // The planning title is only needed to separate planning text from other
                        // blocks on the same step; with no QA block and no discrepancy text it is
                        // omitted.
                        boolean otherBlocksExist = qaStepBlockExists || dispTextExists;
                        if (otherBlocksExist) {
                            if (isEditMode || (!isEditMode && planningStepTextExists)) {
                                v.outputText.append("\n")
                                        .append("<S=@TEXTTITLE>")
                                        .append("Step Planning Instructions")
                                        .append("</S>");
                            }
                        }
                        // The planning block is written even when the planning text is empty, so
                        // the step always has a planning block in this branch.
                        v.outputText.append("<S=@PLANPLGTEXT>")
                                .append("\n")
                                .append("<B=").append(blockId).append("(@READONLY=1,")
                                .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                .append(",TEXT_TYPE=").append("PLANNING")
                                .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                .append(")>").append("\n")
                                .append(emptyIfNull(planStepText)).append("\n").
                                append("</B>").append("\n").append("</S>").append("\n")
                                .append("\n");

                    } else if (SoluminaUtils.stringEquals(instructionName, "QA")) {
                        // Get Order Operation Block ID.
                        blockId = order.getBlock("OPER QA", v.orderStatus, v.alterationStatus,v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                        // Without a QA row no QA output is produced at all, not even an empty
                        // block.
                        if (qaStepBlockExists) {
                            v.outputText.append("\n")
                                    .append("<S=@TEXTTITLE>");
                            if (qaStepTextExists || isEditMode) {
                                v.outputText.append("Step Inspection Instructions");
                            }
                            v.outputText.append("</S>")
                                    .append("\n")
                                    .append("<S=@DISCQATEXT>").append("\n")
                                    .append("<B=").append(blockId).append("(@READONLY=1,")
                                    .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                    .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                    .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                    .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                    .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                    .append(",TEXT_TYPE=").append("QA")
                                    .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                    .append(")>").append("\n")
                                    .append(emptyIfNull(qaStepText)).append("\n")
                                    .append("\n").append("</B>").append("\n")
                                    .append("</S>").append("\n");
                            v.outputText.append("\n").append("</S>");
                        }
                    }
                }
            } else {
                String operNo;
                String stepNo;
                Number operationKey;
                if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                    operNo = StringUtils.substring(param[0], 13);
                    stepNo = StringUtils.substring(param[6], 13);
                    // Unlike the step branch, no step key is parsed here; the step key is fixed at
                    // -1 below.
                    if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                    }
                } else {
                    operNo = StringUtils.substring(param[3], 11);
                    stepNo = StringUtils.substring(param[9], 11);
                    if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                        operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                    } else {
                        operationKey = NumberUtils.INTEGER_ZERO;
                    }
                }
                v.generalOrderId = orderId;
                v.generalOperationNumber = operNo;
                v.generalStepNumber = stepNo;
                v.generalOperationKey = operationKey;
                // A step key of -1 is the same value the lookups pass for operation-level rows, so
                // the text queries below fetch operation text rather than step text.
                v.generalStepKey = NumberUtils.INTEGER_MINUS_ONE;
                v.generalEditMode = StringUtils.upperCase(editMode);

                v.outputText = new StringBuffer();
                if (StringUtils.contains(textTypeParam, "HEADER")) {
                    v.blockType = "HEADER";
                } else {
                    v.blockType = "FOOTER";
                }

                v.currentNavLevelFieldName = null;

                Map orderDescriptionMap = orderDao.selectOrderDetails(v.generalOrderId);
                v.alterationId = (String) orderDescriptionMap.get("ALT_ID");
                v.alterationStatus = (String) orderDescriptionMap.get("ALT_STATUS");
                v.orderStatus = (String) orderDescriptionMap.get("ORDER_STATUS");
                v.orderNumber = wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
                v.planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
                v.alterationType = alteration.getType(v.generalOrderId);

                if (SoluminaUtils.stringEquals(v.alterationType, StringUtils.upperCase("Operation"))) {
                    try {
                        Map operationDescription = assembleDao.selectOperationInformation(orderId,
                                operationKey, NumberUtils.INTEGER_MINUS_ONE);
                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                        v.alterationStatus = (String) operationDescription.get("ALT_STATUS");
                        // The optional-operation flag read here decides which header glyph is
                        // drawn for the operation.
                        v.operationOptionalFlag = (String) operationDescription.get("OPER_OPT_FLAG");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                } else {
                    try {
                        Map operationDescription = null;
                        if(StringUtils.isEmpty(v.completeAltId)){
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatus(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE);
                        }else{
                            operationDescription = assembleDao.selectOperationInformationWithoutAltStatusAltLog(orderId,
                                    operationKey, NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                        }
                        v.operationStatus = (String) operationDescription.get("OPER_STATUS");
                        v.operationOptionalFlag = (String) operationDescription.get("OPER_OPT_FLAG");
                    } catch (EmptyResultDataAccessException exception) {
                        logger.debug(exception.getMessage(), exception);
                    }
                }

                v.control = orderDetails.orderControl(v.generalOrderId);

                String isMro = orderDetails.isMRO(v.generalOrderId);
                if (SoluminaUtils.stringEquals(isMro, "Y")) {
                    v.mroFlag = true;
                } else {
                    v.mroFlag = false;
                }
                boolean isOperationExists=false;
                if(StringUtils.isEmpty(v.completeAltId)){
                    isOperationExists= operationDao.selectOperationExists(v.generalOrderId,v.generalOperationNumber);
                }else{
                    isOperationExists= compareToolDao.selectOperationNumberExistsAltLog(v.generalOperationNumber,v.generalOrderId,NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                }
                if (v.mroFlag && isOperationExists) {
                    if(StringUtils.isEmpty(v.completeAltId)){
                        v.includeFlag = assembleDao.selectIncludedFlag(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE);
                    }else{
                        v.includeFlag = assembleDao.selectIncludedFlagAltLog(v.generalOrderId, v.generalOperationKey,
                                NumberUtils.INTEGER_MINUS_ONE,v.completeAltId);
                    }

                }

                // An excluded operation on an MRO order produces no text unless a complete
                // alteration id is given.
                if ((v.mroFlag && SoluminaUtils.stringEquals(v.operationStatus, "EXCLUDE") && StringUtils.isEmpty(v.completeAltId))) {
                    // Do Nothing
                }else {

                    List standardOperationObjectIdList = getStandardOperationObjectIdList(v);
                    Iterator standardOperationObjectIdIterator = standardOperationObjectIdList.listIterator();
                    // Only the first entry of the standard operation list is used; an empty list
                    // produces no operation text.
                    if (standardOperationObjectIdIterator.hasNext()) {
                        Map standardOperationObjectIdMap = (Map) standardOperationObjectIdIterator.next();
                        String standardOperationObjectId = (String) standardOperationObjectIdMap.get("STDOPER_OBJECT_ID");
                        String alterationFlag ="";
                        // A missing row while reading the alteration flag is treated as "Y",
                        // matching the step-level default.
                        try{ alterationFlag  = getAlterationFlag (v);

                        } catch (EmptyResultDataAccessException exception) {
                            alterationFlag = "Y";
                            logger.debug(exception.getMessage(), exception);
                        }
                        // Compare Standard Operation Text Y/N flag.
                        String standardOperationFlag = null;
                        if (StringUtils.isNotEmpty(standardOperationObjectId)) {
                            standardOperationFlag = "Y";
                        }
                        // Get Operation Block ID.
                        String blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                        if (SoluminaUtils.stringEquals(blockId, "OrderOperText")) {
                            v.generalEditOperationPlanFlag = "Y";
                        } else {
                            v.generalEditOperationPlanFlag = "N";
                        }
                        List discrepancyItemTextList = selectDiscrepancyItems(v, blockId);

                        // Operation disposition text counts as present whenever at least one
                        // discrepancy item is returned.
                        boolean dispOperationTextExists = discrepancyItemTextList.size() > 0;
                        // Planning Text for Operation.
                        String textType = v.getTextType("PLANNING");
                        boolean planningOperationTextExists = false;
                        // To check whether the text exists for Plan
                        planningOperationTextExists = isPlanningOperationTextExists(v, textType, planningOperationTextExists);
                        // QA Text for Operation.
                        String qaTextType = v.getTextType("QA");
                        boolean qaOperationTextExists = false;
                        boolean qaOperationBlockExists = false;
                        // To check whether the QA text exists for Operation
                        try {

                            Map map = null;
                            if(StringUtils.isEmpty(v.completeAltId)){
                                map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey, qaTextType);
                            }else{
                                map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, qaTextType,v.completeAltId);
                            }
                            String qaText = (String) map.get("TEXT");
                            qaOperationTextExists = StringUtils.isNotEmpty(StringUtils.trim(qaText));
                            // The QA block exists once its row is found, even when the text is
                            // blank.
                            qaOperationBlockExists = true;
                        } catch (DataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }

                        // Disposition text for Operation.
                        String dispTextType = v.getTextType("DISP");
                        boolean dispOperTextExists = false;
                        boolean dispOperBlockExists = false;
                        // To check whether the disposition text exists for Operation
                        try {

                            Map map = null;
                            if(StringUtils.isEmpty(v.completeAltId)){
                                map = orderDao.selectOperationText(v.generalOrderId, v.generalOperationKey, v.generalStepKey, dispTextType);
                            }else{
                                map = orderDao.selectOperationTextAltLog(v.generalOrderId, v.generalOperationKey, v.generalStepKey, dispTextType,v.completeAltId);
                            }
                            String dispText = (String) map.get("TEXT");
                            dispOperTextExists = StringUtils.isNotEmpty(StringUtils.trim(dispText));
                            // The disposition block exists once its row is found, even when the
                            // text is blank.
                            dispOperBlockExists = true;
                        } catch (DataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }
                        // Adding scope query values with the temporary and standard operation markers.
                        v.outputText.append("<S=@REGULARTEXT>")
                                .append("\n")
                                .append("<M=ScopeQueryValues(")
                                .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                .append(emptyIfNull(v.generalTemporaryMarker))
                                .append(emptyIfNull(v.generalStandardMarker))
                                .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                .append(")>").
                                append("\n");

                        // The operation header line with its side-note link is only written for
                        // header blocks, not footers.
                        if (v.isBlockHeader()) {
                            String operDesc = order.operationDescription(emptyIfNull(v.generalOrderId), emptyIfNull(v.generalOperationNumber), v.generalOperationKey, emptyIfNull(v.generalEditMode),v.completeAltId);
                            v.outputText.append("<S=@OPERIDTEXT>");
                            v.outputText.append("<UT=\"LINKINVOKE(SIDENOTES(WidOperAdditionalSN(ORDER_ID="
                                    + v.generalOrderId);
                            v.outputText.append(",OPER_KEY="
                                    + v.generalOperationKey);
                            v.outputText.append(",EDIT_MODE="
                                    + v.generalEditMode);
                            String glyphName="";
                            // The glyph name depends on two flags: standard versus non-standard
                            // operation, and whether OPER_OPT_FLAG equals "Y" ignoring case.
                            if (StringUtils.isNotEmpty(standardOperationObjectId))
                            {
                                glyphName = StringUtils.equalsIgnoreCase(v.operationOptionalFlag,"Y") ? "LabelStdOptionalOperationHeaderCT"
                                                                                                      : "LabelStdOperationHeaderCT";
                                v.outputText.append("),@GlyphName="
                                        + glyphName + ",@Transparent=False))\">");
                            }
                            else
                            {
                                glyphName = StringUtils.equalsIgnoreCase(v.operationOptionalFlag,"Y") ? "LabelOptionalOperationHeaderCT"
                                                                                                      : "LabelOperationHeaderCT";
                                v.outputText.append("),@GlyphName="
                                        + glyphName + ",@Transparent=False))\">");
                            }
                            v.outputText.append(" ").append(v.generalOperationNumber).append("    ").append(v.operationStatus).
                                    append("    ").append(emptyIfNull(operDesc)).append("</S>    ").
                                    append("\n").append("<SHAPE=divider(color=$997050,height=2,width=956)>");

                            v.outputText.append("\n");
                        }
                        // As in the step branch, DISP is matched by containment and takes
                        // precedence over the exact PLANNING and QA matches.
                        if (StringUtils.contains(instructionName, "DISP")) {
                            if (dispOperationTextExists) {
                                List compareDiscrepancyItemTextList = compareDiscrepancyItemsSelect(v, blockId, instructionName);
                                Iterator discrepancyItemTextIterator =
                                        compareDiscrepancyItemTextList.listIterator();
                                while (discrepancyItemTextIterator.hasNext()) {
                                    Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
                                    //Inner loop for discrepancy List.
                                    createDispText(v, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag, false);
                                }
                            }
                            if (dispOperBlockExists) {
                                blockId = order.getBlock("OPER Disposition", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                                v.outputText.append("\n")
                                        .append("<S=@TEXTTITLE>");
                                if (dispOperTextExists || isEditMode) {
                                    v.outputText.append("Disposition Instructions");
                                }
                                String dispOperText = "";
                                // The disposition text is read again with a step key of -1; a
                                // failed read leaves the block body empty.
                                try {
                                    Map map = null;
                                    if (StringUtils.isEmpty(v.completeAltId)) {
                                        map = orderDao.selectOperationText(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, dispTextType);
                                    } else {
                                        map =  orderDao.selectOperationTextAltLog(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, dispTextType, v.completeAltId);
                                    }
                                    dispOperText = (String) map.get("TEXT");
                                    dispOperText = replaceAllTextObjects(dispOperText, null, false);
                                } catch (DataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                                v.outputText.append("</S>")
                                        .append("\n")
                                        .append("<S=@PLANQATEXT>").append("\n")
                                        .append("<M=ScopeQueryValues(")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(emptyIfNull(v.generalTemporaryMarker))
                                        .append(emptyIfNull(v.generalStandardMarker))
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(dispTextType)
                                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                        .append(")>")
                                        .append("\n")
                                        .append("<B=").append(blockId).append("(@READONLY=1,")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(",BLOCK_TYPE=").append(v.blockType + "_DISP")
                                        .append(",TEXT_TYPE=").append(dispTextType)
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(")>")
                                        .append("\n").append(emptyIfNull(dispOperText))
                                        .append("\n").append("</B>").append("\n")
                                        .append("</S>").append("\n").append("\n");
                            }
                        } else if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
                            // Get Order Operation Block ID
                            blockId = order.getBlock("OPER", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);
                            v.outputText.append("<S=@PLANPLGTEXT>")
                                    .append("\n");
                            // On MRO orders the planning block is only written for operations
                            // flagged INCLUDED, unless a complete alteration id is given, in which
                            // case it is always written.
                            if (!v.mroFlag ||
                                    (v.mroFlag && (SoluminaUtils.stringEquals(v.includeFlag, "INCLUDED"))) || StringUtils.isNotEmpty(v.completeAltId)) {
                                // The planning title is only added when a QA block or disposition
                                // text also exists, so a lone planning block carries no title.
                                boolean otherBlocksExist =   qaOperationBlockExists ||
                                                             dispOperationTextExists;

                                if(otherBlocksExist   ) {
                                    if(isEditMode || (!isEditMode && planningOperationTextExists)) {
                                        v.outputText.append("\n")
                                                .append("<S=@TEXTTITLE>")
                                                .append("Operation Planning Instructions")
                                                .append("</S>");
                                    }
                                }
                                String dispOperText = "";
                                try {

                                    Map map = null;
                                    if (StringUtils.isEmpty(v.completeAltId)) {
                                        map = orderDao.selectOperationText(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, textType);
                                    } else {
                                        map =  orderDao.selectOperationTextAltLog(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, textType, v.completeAltId);
                                    }
                                    dispOperText = (String) map.get("TEXT");
                                    dispOperText = replaceAllTextObjects(dispOperText, null, false);
                                } catch (DataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                                v.outputText.append("<M=ScopeQueryValues(")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(emptyIfNull(v.generalTemporaryMarker))
                                        .append(emptyIfNull(v.generalStandardMarker))
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(textType)
                                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                        .append(")>")
                                        .append("\n");
                                v.outputText.append("<B=").append(blockId).append("(@READONLY=1,")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(textType)
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(")>")
                                        .append("\n").append(emptyIfNull(dispOperText))
                                        .append("\n").append("</B>").append("\n");
                            }
                            // The closing section tag is written whether or not the planning block
                            // was included, matching the section opened above.
                            v.outputText.append("\n").append("</S>").append("\n");
                        } else if (SoluminaUtils.stringEquals(instructionName, "QA")) {
                            // Get Order Operation Block ID
                            blockId = order.getBlock("OPER QA", v.orderStatus, v.alterationStatus, v.control, v.generalEditMode, alterationFlag, standardOperationFlag, v.operationStatus);


                            // Without a QA row for the operation no QA block is written, only the
                            // trailing closing tag below.
                            if (qaOperationBlockExists) {
                                v.outputText.append("\n")
                                        .append("<S=@TEXTTITLE>");
                                if (qaOperationTextExists || isEditMode) {
                                    v.outputText.append("Operation Inspection Instructions");
                                }
                                String dispQaOperText = "";
                                try {

                                    Map map = null;
                                    if (StringUtils.isEmpty(v.completeAltId)) {
                                        map = orderDao.selectOperationText(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, qaTextType);
                                    } else {
                                        map =  orderDao.selectOperationTextAltLog(
                                                v.generalOrderId, v.generalOperationKey,
                                                NumberUtils.INTEGER_MINUS_ONE, qaTextType, v.completeAltId);
                                    }
                                    dispQaOperText = (String) map.get("TEXT");
                                    dispQaOperText = replaceAllTextObjects(dispQaOperText, null, false);
                                } catch (DataAccessException e) {
                                    logger.debug(e.getMessage(), e);
                                }
                                v.outputText.append("</S>")
                                        .append("\n")
                                        .append("<S=@PLANQATEXT>").append("\n")
                                        .append("<M=ScopeQueryValues(")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(emptyIfNull(v.generalTemporaryMarker))
                                        .append(emptyIfNull(v.generalStandardMarker))
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(qaTextType)
                                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(v.operationOverlapFlag))
                                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(v.completeAltId))
                                        .append(")>")
                                        .append("\n")
                                        .append("<B=").append(blockId).append("(@READONLY=1,")
                                        .append("ORDER_ID=").append(emptyIfNull(v.generalOrderId))
                                        .append(",OPER_NO=").append(wrapUtils.wrapValue(v.generalOperationNumber))
                                        .append(",OPER_KEY=").append(emptyIfNull(v.generalOperationKey))
                                        .append(",STEP_NO=").append(wrapUtils.wrapValue(v.generalStepNumber))
                                        .append(",STEP_KEY=").append(emptyIfNull(v.generalStepKey))
                                        .append(",BLOCK_TYPE=").append(v.blockType)
                                        .append(",TEXT_TYPE=").append(qaTextType)
                                        .append(",ORDER_NO=").append(emptyIfNull(v.orderNumber))
                                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(v.control))
                                        .append(")>")
                                        .append("\n").append(emptyIfNull(dispQaOperText))
                                        .append("\n").append("</B>").append("\n")
                                        .append("</S>").append("\n").append("\n");
                            }
                            v.outputText.append("</S>");
                        }
                    } // End of Operation Text
                }
            }
            // Both rewrites run on the assembled text for every path, including the empty result
            // when nothing was written.
            String text = v.outputText.toString();
            text = replaceUdvWithReadOnlyUdv( text );
            // The alteration-level rewrite runs after the read-only rewrite and receives the
            // complete alteration id, which may be null or empty.
            text = replaceUdvWithNewAlterationLevelUdv(completeAltId, text);
            result.put("ALL_TEXT", text);
            result.put("INSTRUCTION_NAME", instructionName);

            // The return value is always COMPARE_ORDEROPER, whichever branch ran; the assembled
            // text is passed back through the result map.
            return calledFromForStdText;
        }
}
