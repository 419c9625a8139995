package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds compare-view text (ALL_TEXT) for operations and steps of an order, reading values from a
 * positional param array whose entries carry a fixed-length label prefix before the value.
 */
public class AssembleImpl implements IAssemble {

    private IOperationDao operationDao = null;
    private ICompareToolDao compareToolDao = null;

    protected final Log logger = LogFactory.getLog(AssembleImpl.class);

    /**
     * Puts ALL_TEXT and INSTRUCTION_NAME into result; ALL_TEXT is empty unless the operation
     * exists and the step has matching rows in SFWID_OPER_DAT_COL, or in its _ALT table when
     * completeAltId is set.
     */
    protected void compareOperationCDC(String orderId, String parameters, String instructionName, String calledFrom, Map result, String[] param,
        String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        String fromStepNo;
        String toStepNo;
        Number tempStepKey;
        // FROM_ORDER reads operation number and key from param[0] and param[1] after 13 and 14
        // prefix characters; any other calledFrom reads param[3] and param[4] after 11 and 12.
        // Example: with a 13-character prefix, substring(param[0], 13) keeps only what follows it.
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            // The result of this call is discarded; it has no effect beyond throwing if param is
            // too short.
            StringUtils.substring(param[6], 13);

            // A missing or empty key falls back to 0 rather than failing in createNumber, which
            // throws on an empty string.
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
        boolean parameterOperationExists;
        // Without an alteration id the live operation is checked; with one, the alteration log is
        // checked, passing -1 as the step key.
        if (StringUtils.isEmpty(completeAltId)) {
            parameterOperationExists = operationDao.selectOperationExists(orderId, operNo);
        } else {
            parameterOperationExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!parameterOperationExists) {
            text.append("");
        } else {
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                tempStepKey = null;
                // param[12] is read at offset 10 in both branches, so the text type does not
                // depend on calledFrom.
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_DAT_COL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_DAT_COL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                // A step number of "..." in either from or to position means no single step, so -1
                // is passed as the step key; otherwise the key must parse or createNumber throws.
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    // FROM_ORDER takes the step key from param[7] after 14 characters; the other
                    // branch uses param[10] after 12.
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                }

                boolean parameterDCExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    parameterDCExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    parameterDCExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (parameterDCExists) {
                    // orderId goes through emptyIfNull so a null id does not print as "null"; the
                    // operation and step keys are printed as they stand.
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    // The parameters string is inserted unescaped into the PARAMS list of the
                    // image tag.
                    text.append("<IMG \"MFI_CD518F9470AB422FB1EFA5E724CE48DD(PARAMS=" + parameters + ").@UDV\">");

                } else {
                    text.append("");
                }
            } else {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_DAT_COL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_DAT_COL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    // Non-FROM_ORDER step key comes from param[10] after 12 characters; from and
                    // to step numbers are still read from param[6] and param[9] in both branches.
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                }

                boolean parameterDCExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    parameterDCExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    parameterDCExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (parameterDCExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_1220E711913141499C4B6A3DC8DF9FE1(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Same flow as compareOperationCDC but checks SFWID_OPER_TOOL, or SFWID_OPER_TOOL_ALT when
     * completeAltId is set, and emits a different image tag for each calledFrom.
     */
    protected void compareOperationToolDataCollection(String orderId, String parameters, String instructionName, String calledFrom, Map result, String[] param,
        String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        String fromStepNo;
        String toStepNo;
        Number tempStepKey;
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
        boolean parameterOperationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            parameterOperationExists = operationDao.selectOperationExists(orderId, operNo);
        } else {
            parameterOperationExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!parameterOperationExists) {
            text.append("");
        } else {
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_TOOL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_TOOL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                }
                boolean toolExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    // The step data-collection check is reused with the tool table name, so only
                    // the table differs from the CDC case.
                    toolExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    toolExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (toolExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_2DFF7DF96D5040319170AB59A4F953B7(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            } else {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_TOOL";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_TOOL_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                }

                boolean toolExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    toolExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    toolExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (toolExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_26321E14B42043289BDBDE66C87E0403(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Same flow as compareOperationCDC against SFWID_OPER_ITEMS, or SFWID_OPER_ITEMS_ALT when
     * completeAltId is set.
     */
    protected void compareOperationPartDataCollection(String orderId, String parameters, String instructionName, String calledFrom, Map result, String[] param,
        String completeAltId) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey;
        String fromStepNo;
        String toStepNo;
        Number tempStepKey;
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
        boolean parameterOperationExists;
        if (StringUtils.isEmpty(completeAltId)) {
            parameterOperationExists = operationDao.selectOperationExists(orderId, operNo);
        } else {
            parameterOperationExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (!parameterOperationExists) {
            text.append("");
        } else {
            if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_ITEMS";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_ITEMS_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
                }
                boolean itemExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    itemExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (itemExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_E64E7E3F55CA4EB8B3527EF827182673(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            } else {
                tempStepKey = null;
                String textType = StringUtils.substring(param[12], 10);
                String tableName = "SFWID_OPER_ITEMS";
                if (StringUtils.isNotEmpty(completeAltId)) {
                    tableName = "SFWID_OPER_ITEMS_ALT";
                }
                fromStepNo = StringUtils.substring(param[6], 13);
                toStepNo = StringUtils.substring(param[9], 11);
                if (SoluminaUtils.stringEquals(fromStepNo, "...") || SoluminaUtils.stringEquals(toStepNo, "...")) {
                    tempStepKey = NumberUtils.INTEGER_MINUS_ONE;
                } else {
                    tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
                }

                boolean itemExists;
                if (StringUtils.isEmpty(completeAltId)) {
                    itemExists = operationDao.selectHasStepDC(orderId, operationKey, tempStepKey, tableName, textType);
                } else {
                    itemExists = operationDao.selectHasStepDCAltLog(orderId, operationKey, tempStepKey, tableName, textType, completeAltId);
                }
                if (itemExists) {
                    text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(ORDER_ID=" + emptyIfNull(orderId) + "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
                        + tempStepKey + ")>");
                    text.append("</S>\n");
                    text.append("<IMG \"MFI_F86A9A5648A64DD1B58F77B8A0B8664E(PARAMS=" + parameters + ").@UDV\">");
                } else {
                    text.append("");
                }
            }
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Fills result with the assembled step text, or "" when the step is not found, and always
     * returns "COMPARE_ORDEROPER" whatever the input.
     */
    protected String compareStepText(String orderId, String instructionName, String calledFrom, Map result, String[] param, String completeAltId,
        String editMode) {
        String operNo;
        String operationKeyStr;
        // Both keys default to 0; the step key is parsed only when the operation key is present,
        // so an empty operation key leaves the step key at 0 even if a step key was given.
        Number operationKey = NumberUtils.INTEGER_ZERO;
        Number stepKey = NumberUtils.INTEGER_ZERO;
        String stepNo;
        String text = "";
        String calledFromForStdText = "COMPARE_ORDEROPER";
        if (SoluminaUtils.stringEquals(calledFrom, "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            operationKeyStr = StringUtils.substring(param[1], 14);
            if (!StringUtils.isEmpty(operationKeyStr)) {
                operationKey = NumberUtils.createNumber(operationKeyStr);
                stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
            }
            stepNo = StringUtils.substring(param[6], 13);
        } else {
            operNo = StringUtils.substring(param[3], 11);
            operationKeyStr = StringUtils.substring(param[4], 12);
            if (!StringUtils.isEmpty(operationKeyStr)) {
                operationKey = NumberUtils.createNumber(operationKeyStr);
                stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
            }
            stepNo = StringUtils.substring(param[9], 11);
        }
        boolean stepExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            try {
                // A null map, or a lookup that throws NullPointerException, is logged at debug and
                // leaves stepExists false, so the method returns empty text instead of failing.
                Map stepMap = compareToolDao.selectOperationNumberExists(operNo, orderId, stepKey);
                String dummy = (String) stepMap.get("DUMMY_COL");
                // The step counts as existing only when DUMMY_COL is non-empty; a present but
                // empty value is treated as not found.
                if (StringUtils.isNotEmpty(dummy)) {
                    stepExists = true;
                } else {
                    stepExists = false;
                }
            } catch (NullPointerException e) {
                logger.debug(e.getMessage(), e);
            }
        } else {
            // With an alteration id the step is checked in the alteration log using the parsed
            // step key.
            stepExists = compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId, stepKey, completeAltId);
        }
        if (!stepExists) {
            text = "";
        } else {
            // Text is assembled in COMPARE_ORDER mode and the UDVs are then made read-only; the
            // alteration-level replacement runs last and works on the read-only text.
            text = assembleText("STEP_NO", orderId, operNo, operationKey, stepNo, stepKey, editMode, null, null, "COMPARE_ORDER", completeAltId, null);
            text = replaceUdvWithReadOnlyUdv(text);
            // Replaces the "ALTERATION LEVEL" udv values with the new "ALTERATION LEVEL" udv values
            text = replaceUdvWithNewAlterationLevelUdv(completeAltId, text);
        }
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
        return calledFromForStdText;
    }

}
