package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.ICompareTool;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.HashMap;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Builds the marked-up text shown on each side of an order compare. Each instruction name maps to
 * one builder, and every builder fills ALL_TEXT and INSTRUCTION_NAME in the shared result map.
 */
public class AssembleImpl implements IAssemble {

    private IWrapUtils wrapUtils = null;
    private IAlteration alteration = null;
    private IOperationDao operationDao = null;
    private IOrderDao orderDao = null;
    protected IParse parse = null;
    private ICompareToolDao compareToolDao = null;
    private ICompareTool compareTool = null;

    @SuppressWarnings("unchecked")
    public Map compareOrderAssembleText(String orderId, String parameters, String instructionName, String calledFrom, String calledFromChgAck) {
        Map result = new HashMap();
        String operNo = "";
        Number operationKey = null;
        Number operationUpdateNumber = null;
        String stepNo = "";
        Number stepKey = null;
        Number stepUpdateNumber = null;
        String securityGroup = null;
        // The parameter string is split on ";". The builders below read fixed positions of this
        // array, so the order and prefixes of its entries must not change.
        String[] param = this.parse.parse(parameters, ";", false);
        String completeAltId = "";
        // The FROM side reads FROM_ALT_ID and any other side reads TO_ALT_ID. When that value is
        // empty, COMPLETE_ALT_ID is used. An empty result means live order tables are queried; a
        // non-empty one switches the builders to alt-log queries and _ALT tables.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            completeAltId = this.compareTool.getParameterValue(param, "FROM_ALT_ID");
        } else {
            completeAltId = this.compareTool.getParameterValue(param, "TO_ALT_ID");
        }
        if (StringUtils.isEmpty(completeAltId)) {
            completeAltId = this.compareTool.getParameterValue(param, "COMPLETE_ALT_ID");
        }
        String editMode =  StringUtils.upperCase("ViewModes.VIEW_ALT");
        String calledFromForStdText = null;
        if (SoluminaUtils.stringEquals(instructionName, "ORDER HEADER DATA")) {
            StringBuffer text = new StringBuffer();
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                text.append("<IMG \"MFI_D558DD1DE8FD4569A452167F6430412F.@UDV\">");
            }
            result.put("ALL_TEXT", text.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "ORDER/PLAN HEADER DATA")) {
            StringBuffer text = new StringBuffer();
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                text.append("<IMG \"MFI_3CFB2EE125924084842B9983C36BCE3A.@UDV\">");
            }
            result.put("ALL_TEXT", text.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "ORDER HEADER TEXT")
                || SoluminaUtils.stringEquals(instructionName, "ORDER/PLAN HEADER TEXT")
                || SoluminaUtils.stringEquals(instructionName, "PLAN/ORDER HEADER TEXT")) {
            // The header text is built through assembleOrder at order level. Operation and step
            // numbers stay empty and their keys stay null, so no operation or step scope is
            // applied.
            _variables v = new _variables();
            v.generalOrderId = orderId;
            v.generalOperationNumber = operNo;
            v.generalStepNumber = stepNo;
            v.generalOperationKey = operationKey;
            v.generalStepKey = stepKey;
            v.generalEditMode =  StringUtils.upperCase(editMode);
            v.outputText = new StringBuffer();
            v.blockType = null;
            v.currentNavLevelFieldName = "";
            // The order details map supplies the alteration, status, number and security group
            // read below. SECURITY_GROUP from this map becomes the result's SECURITY_GROUP.
            Map orderDescriptionMap = this.orderDao.selectOrderDetails(v.generalOrderId);
            v.alterationId = (String) orderDescriptionMap.get("ALT_ID");
            v.alterationStatus = (String) orderDescriptionMap.get("ALT_STATUS");
            v.orderStatus = (String) orderDescriptionMap.get("ORDER_STATUS");
            v.orderNumber = this.wrapUtils.wrapValue((String) orderDescriptionMap.get("ORDER_NO"));
            v.planTitle = (String) orderDescriptionMap.get("PLAN_TITLE");
            v.alterationType = this.alteration.getType(v.generalOrderId);
            securityGroup = (String) orderDescriptionMap.get("SECURITY_GROUP");
            v.operationOverlapFlag = (String) orderDescriptionMap.get("OPERATION_OVERLAP_FLAG");
            v.completeAltId = completeAltId;
            // The calledFrom value is COMPARE_ORDER on both sides, so assembleOrder renders the
            // same way whichever side called it. The side is kept only in the outer calledFrom
            // parameter.
            v.calledFrom = "COMPARE_ORDER";
            this.assembleOrder(v, "False");
            // Setting calledFromForStdText enables the embedded standard text expansion after the
            // dispatch. Branches that leave it null never have standard text replaced.
            calledFromForStdText = "COMPARE_ORDER";
            result.put("ALL_TEXT", v.outputText.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "TEXT")) {
            calledFromForStdText = compareStandardText(orderId, parameters,
				instructionName, calledFrom, result,
				operNo, stepNo, param,
				completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "IMAGE LIST")) {
            compareOperationImageList(orderId, parameters,
                    instructionName, calledFrom,
                    result, param,
                    completeAltId);
        } else if (StringUtils.contains(instructionName,StringUtils.upperCase("Operation"))
                && !StringUtils.contains(instructionName, "PRECEDENCE")
                && !StringUtils.contains(instructionName, "FLOW")) {
            calledFromForStdText = compareOperationTextincludingsteps(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (SoluminaUtils.stringEquals(instructionName, "HEADER DATA")) {
           compareOperationHeaderData(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (SoluminaUtils.stringEquals(instructionName, "HEADER META DATA")) {
            StringBuffer text = new StringBuffer();
            // The scope here carries only ORDER_ID, with no operation or step key, because header
            // metadata belongs to the order as a whole.
            text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + orderId + ")>");
            text.append("</S>\n");
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                text.append("<IMG \"MFI_B8F5B229DFFA4E93AFC815EDE59BD272(PARAMS=" + parameters + ").@UDV\">");
            }
            result.put("ALL_TEXT", text.toString());
            result.put("INSTRUCTION_NAME", instructionName);
        } else if (SoluminaUtils.stringEquals(instructionName, "PROCESS TYPE")) {
            compareOperationProcessTypes(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS AND SKILLS")) {
            compareOperationStandardsandSkills(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "STANDARDS")) {
            compareOperationStandards(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "SKILLS")) {
            compareOperationSkills(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "OPERATION PRECEDENCE")) {
            compareOperationPrecedence(orderId, instructionName, calledFrom, result,
                    param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "PLANNING")
                || SoluminaUtils.stringEquals(instructionName, "QA")
                || StringUtils.contains(instructionName, "DISP")) {
        	calledFromForStdText = compareOperationPlanningOrQAtext(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (StringUtils.contains(instructionName,StringUtils.upperCase("Step"))) {
            calledFromForStdText = compareStepText(orderId, instructionName, calledFrom, result,
                    param, completeAltId, editMode);
        } else if (SoluminaUtils.stringEquals(instructionName, "PART DC")) {
            compareOperationPartDataCollection(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "TOOL DC")) {
            compareOperationToolDataCollection(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "PARAMETER DC")) {
            compareOperationParameterlDataCollection(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "CALCULATED DC INFO")) {
            compareOperationCDC(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "BUYOFF")) {
            compareOperationBuyoff(orderId, parameters, instructionName, calledFrom,
                result, param, completeAltId);
        } else if (SoluminaUtils.stringEquals(instructionName, "LINKS")) {
            compareOrderLink(parameters, instructionName, calledFrom,
                    result);
        } else if (SoluminaUtils.stringEquals(instructionName, "DECISIONS")) {
            compareOrderDecisions(parameters, instructionName, calledFrom,
                    result);
        } else if (SoluminaUtils.stringEquals(instructionName, "RETURNS")) {
            compareOrderReturnNodes(parameters, instructionName, calledFrom,
                    result);
        } else {
            result.put("ALL_TEXT", "");
            result.put("INSTRUCTION_NAME", instructionName);
        }
        // Embedded standard text references are expanded only when the text is non-empty and the
        // branch set calledFromForStdText. The raw tag is searched first so that
        // replaceAllStandardText runs only when there is something to replace.
        if (result.containsKey("ALL_TEXT")) {
            String textData = (String) result.get("ALL_TEXT");
            boolean stdText = false;
            if (StringUtils.isNotEmpty(textData) && StringUtils.isNotEmpty(calledFromForStdText)) {
                stdText = StringUtils.contains(textData, "<UT=\"Embed(StdTextGetStdText(OBJECT_ID=");
                if(stdText) {
                    textData = replaceAllStandardText(textData, calledFromForStdText);
                    result.put("ALL_TEXT", textData);
                }
            }
        }
        if (result.containsKey("ALL_TEXT")) {
            String textData = (String) result.get("ALL_TEXT");
            boolean stdText = false;
            if (StringUtils.isNotEmpty(textData) && StringUtils.isNotEmpty(calledFromForStdText)) {
                stdText = StringUtils.contains(textData, "<UT=\"Embed(Reference Text(");
                if(stdText) {
                    result.put("ALL_TEXT", textData);
                }
            }
        }
        // This put is unconditional, so the key is always present, possibly with a null value.
        result.put("SECURITY_GROUP", securityGroup);
        return result;
    }

    /**
     * Builds the compare text for the return nodes of an order.
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     */
    protected void compareOrderReturnNodes(String parameters, String instructionName, String calledFrom, Map result) {
        StringBuffer text = new StringBuffer();
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            text.append("<IMG \"MFI_EC823D9B8C74497B9A0DFE94DF904B86(PARAMS=" + parameters + ").@UDV\">");
        } else {
            text.append("<IMG \"MFI_D19B2438A2DD48D58E4E5EEC57F1F506(PARAMS=" + parameters + ").@UDV\">");
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the decision nodes of an order.
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     */
    protected void compareOrderDecisions(String parameters, String instructionName, String calledFrom, Map result) {
        StringBuffer text = new StringBuffer();
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            text.append("<IMG \"MFI_D1DD89F3330A4ECA84F7CB6AC56C44B2(PARAMS=" + parameters + ").@UDV\">");
        } else {
            text.append("<IMG \"MFI_F2A74D28EDDA46C89EF566FF22552803(PARAMS=" + parameters + ").@UDV\">");
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the links of an order.
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     */
    protected void compareOrderLink(String parameters, String instructionName, String calledFrom, Map result) {
        StringBuffer text = new StringBuffer();
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            text.append("<IMG \"MFI_B10788A77EAD4587B3D1A00A4423BF93(PARAMS=" + parameters + ").@UDV\">");
        } else {
            text.append("<IMG \"MFI_6B92B1E2B54C44898ACDB7BE1F219F65(PARAMS=" + parameters + ").@UDV\">");
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the buyoffs of an operation or step.
     * @param orderId order id of the order
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     * @param param extracted parameters from parameters
     * @param completeAltId complete alt id of the order
     */
    protected void compareOperationBuyoff(String orderId, String parameters, String instructionName,
            String calledFrom, Map result, String[] param, String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            // FROM side positions are used: param[0] is the operation number after a 13-character
            // prefix, and param[1] is the operation key after a 14-character prefix. If param[1]
            // is exactly 14 characters, the key text is empty and operationKey falls back to zero.
            // Non-numeric text makes createNumber throw.
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            // TO side positions are used: param[3] with an 11-character prefix for the operation
            // number, and param[4] with a 12-character prefix for the key.
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists;
        // Without an alt id, existence is checked in live order data. With one, the alteration log
        // is checked, where minus one is passed as the third argument.
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = this.operationDao.selectOperationExists(orderId, operNo);
        } else {
            // Select operation existence from alt data if alt id is specified.
            operationExists = this.compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!operationExists) {
            text.append("");
        } else if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            Number tempStepKey = null;
            // param[12] after a 10-character prefix gives the text type used to filter the buyoff
            // rows.
            String textType = StringUtils.substring(param[12], 10);
            String tableName = "SFWID_OPER_BUYOFF";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_BUYOFF_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            // A step number of "..." on either side means operation level, so step key minus one
            // is used. Otherwise param[7] must hold a numeric key after a 14-character prefix,
            // because here there is no empty-value fallback.
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            }

            boolean buyoffExists;
            if (StringUtils.isEmpty(completeAltId)) {
                buyoffExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                buyoffExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some data in buyoff view.
            if (buyoffExists) {
                // emptyIfNull keeps a null order id from being written as "null" in the scope
                // string. The scope fixes the order, operation and step that the embedded image
                // reads.
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_F0A8F87687534E2BA8BCF880C39641AD(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        } else {
            // This mirrors the FROM branch but takes the step key from the TO position, param[10]
            // after a 12-character prefix, and embeds the TO-side image. The "..." test still
            // looks at both sides' step numbers.
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            String tableName = "SFWID_OPER_BUYOFF";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_BUYOFF_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            }

            boolean buyoffExists;
            if (StringUtils.isEmpty(completeAltId)) {
                buyoffExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                buyoffExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some data in buyoff view.
            if (buyoffExists) {
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_5DE6FBEAD1194B6EA4C88122E74A9981(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Builds the compare text for the parameter data collections of an operation or step.
     * @param orderId order id of the order
     * @param parameters parameters of the compare text node
     * @param instructionName instruction name of the compare
     * @param calledFrom 'FROM_ORDER' if the order is on the FROM ORDER side
     * @param result the Map to be populated with output data
     * @param param extracted parameters from parameters
     * @param completeAltId complete alt id of the order
     */
    protected void compareOperationParameterlDataCollection(String orderId, String parameters, String instructionName,
            String calledFrom, Map result, String[] param, String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = this.operationDao.selectOperationExists(orderId, operNo);
        } else {
            // Select operation existence from alt data if alt id is specified.
            operationExists = this.compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!operationExists) {
            text.append("");
        } else if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            String tableName = "SFWID_OPER_DAT_COL";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_DAT_COL_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            // A step number of "..." on either side gives step key minus one, meaning the
            // operation-level rows. Otherwise param[7] must contain a number after its
            // 14-character prefix.
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            }

            // Check whether data collection parameters exist, else skip the comparison.
            boolean parameterDCExists;
            if (StringUtils.isEmpty(completeAltId)) {
                parameterDCExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                parameterDCExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some parameter data collection data.
            if (parameterDCExists) {
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_2EFA0B51C4C94D7C9A2125747B6BEC0B(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        } else {
            Number tempStepKey = null;
            String textType = StringUtils.substring(param[12], 10);
            String tableName = "SFWID_OPER_DAT_COL";
            if (StringUtils.isNotEmpty(completeAltId)) {
                tableName = "SFWID_OPER_DAT_COL_ALT";
            }
            String fromStepNo = StringUtils.substring(param[6], 13);
            String toStepNo = StringUtils.substring(param[9], 11);
            // On the TO side the step key comes from param[10] after a 12-character prefix. The
            // "..." test is the same as on the FROM side.
            if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
            } else {
                tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            }

            // Check whether data collection parameters exist, else skip the comparison.
            boolean parameterDCExists;
            if (StringUtils.isEmpty(completeAltId)) {
                parameterDCExists = this.operationDao.selectHasStepDC(orderId, operationKey,
                    tempStepKey, tableName, textType);
            } else {
                parameterDCExists = this.operationDao.selectHasStepDCAltLog(orderId, operationKey,
                    tempStepKey, tableName, textType, completeAltId);
            }
            // compare only if we have some parameter data collection data.
            if (parameterDCExists) {
                text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(" + "ORDER_ID=" + emptyIfNull(orderId) + ","
                    + "OPER_KEY=" + operationKey + "," + "STEP_KEY=" + tempStepKey + ")>");
                text.append("</S>\n");
                text.append("<IMG \"MFI_8A43A6B2B59148ECBCEE42420F145714(PARAMS=" + parameters + ").@UDV\">");
            } else {
                text.append("");
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }
}
