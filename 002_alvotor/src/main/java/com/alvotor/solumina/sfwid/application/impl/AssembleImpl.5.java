package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class AssembleImpl implements IAssemble {

    private IOperationDao                      operationDao                    = null;
    private IOrder                      		order                    		= null;
    private ICompareToolDao compareToolDao = null;

    private String getAlterationFlag(
            final _variables v) {
        final Map map;
        // With no alteration id, the current order node is read. Otherwise the node is read from
        // the alteration log for that id. The map is used without a null check, so both queries
        // must return a map.
        if (StringUtils.isEmpty(v.completeAltId)) {
            map =
                    operationDao.selectOrderNodeInformation(v.generalOrderId,
                            v.generalOperationKey, v.generalStepKey);
        } else {
            map =
                    operationDao.selectOrderNodeInformationAltLog(v.generalOrderId,
                            v.generalOperationKey, v.generalStepKey,
                            v.completeAltId);
        }
        // A missing or empty ALTER_FLAG counts as "Y", so nodes without a stored flag are treated
        // as altered unless the operation check below clears it.
        String alterationFlag = StringUtils.defaultIfEmpty((String) map.get("ALTER_FLAG"), "Y");
        // The extra check runs only for operation-level alterations. The type is compared against
        // "OPERATION" in upper case, so the stored value must be upper case to match.
        if (SoluminaUtils.stringEquals(alterationFlag, "Y")
                && SoluminaUtils.stringEquals(v.alterationType,
                StringUtils.upperCase("Operation"))) {
            // The step key of -1 selects the operation row itself rather than one of its steps. If
            // no such row has an alteration status, the flag drops to "N".
            boolean operationDescriptionExists =
                    operationDao.selectOperationWithAlterationStatusExists(
                            v.generalOrderId, v.generalOperationKey,
                            NumberUtils.INTEGER_MINUS_ONE);
            if (!operationDescriptionExists) {
                alterationFlag = "N";
            }
        }
        return alterationFlag;
    }
    /**
     * Compare Operation Precedence information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationPrecedence(final String orderId,
                                              final String instructionName, final String calledFrom,
                                              final Map result, final String[] param,
                                              final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            // Order calls carry prefixed values: the operation number starts at index 13 and the
            // key at index 14. StringUtils.substring returns null for a null element and "" when
            // the value is no longer than the prefix.
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            // An empty or missing key becomes 0. A non-empty suffix must be numeric, since
            // createNumber throws NumberFormatException otherwise. For example, a 14-character
            // prefix followed by "42" gives the Integer 42.
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            // Other callers use a different layout: the operation number at param[3] from index 11
            // and the key at param[4] from index 12. The array must therefore have at least ten
            // elements on this path.
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        // Existence is checked against live order data when there is no alteration id, and against
        // the alteration log otherwise. The step key of -1 stands for operation level.
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        // When the operation does not exist, the section stays empty, so ALL_TEXT is "" rather
        // than a heading with no content.
        if (operationExists == false) {
            text.append("");
        } else {
            // The markup is a heading image, a divider and a read-only UDV reference. The UDV is
            // parameterised by order, operation key, STEP_KEY=-1 and the alteration id, with ""
            // when the id is absent.
            text.append("\n<IMG \"LabelOperationPrecedence,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n<IMG \"" +
                    "MFI_5F1293D46FF14FDCACCFCD354D2C6C1A" + "(" +
                    "ORDER_ID" + "=" + orderId + "," +
                    "OPER_KEY" + "=" + operationKey +
                            "," + "STEP_KEY" + "=-1" + "," +
                            "COMPLETE_ALT_ID" + "=" +
                    StringUtils.defaultIfEmpty(completeAltId, "") +
                    ",@READONLY=1).@UDV\">").append("\n");

        }

        // With an alteration id, the UDV name is swapped for its alteration-level counterpart.
        // This step has to run after the text is built, because the swap works by string
        // replacement on the finished markup.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_5F1293D46FF14FDCACCFCD354D2C6C1A",
                    "MFI_56B03BCE39204785B384C322CC7EA1BA"));
        }
        // Callers read the result map by the keys ALL_TEXT and INSTRUCTION_NAME. ALL_TEXT is
        // always set, even when it is empty.
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Skills Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationSkills(final String orderId,
                                          final String instructionName, final String calledFrom,
                                          final Map result, final String[] param,
                                          final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {

            text.append("\n<IMG \"LabelSkills,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
            // The same parameter layout as the precedence section is used, but without a trailing
            // newline, so the section that follows begins on the same line.
            text.append("<IMG \"" +
                    "MFI_1000138").append(
                    "(" + "ORDER_ID" + "=" +
                            orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">");

        }

        // The replacement covers every occurrence in the text. That is sufficient here because
        // only one UDV reference is emitted.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1000138", "MFI_B07F4059438742FC947B244FA24E9472"));
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Standards Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationStandards(final String orderId,
                                             final String instructionName, final String calledFrom,
                                             final Map result, final String[] param,
                                             final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            text.append("\n<IMG \"LabelStandards,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
            // This UDV reference ends with a newline, unlike the skills variant.
            text.append("<IMG \"" +
                    "MFI_1002507")
                    .append(
                            "(" + "ORDER_ID" + "=" +
                                    orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">").append(
                            "\n");
        }

        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1002507",
                    "MFI_1B8EDDA00AE1460987EAADF46FA68A22"));
        }

        result.put("ALL_TEXT", text.toString());

        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Standards and Skills Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationStandardsandSkills(final String orderId,
                                                      final String instructionName, final String calledFrom,
                                                      final Map result, final String[] param,
                                                      final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            text.append("\n<IMG \"LabelStandardsAndSkills,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
            // Standards come before skills. Both references carry identical parameters, so they
            // show the same operation and alteration.
            text.append("\n").append(
                    "<IMG \"" +
                            "MFI_1002507")
                    .append(
                            "(" + "ORDER_ID" + "=" +
                                    orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">").append(
                            "\n");
            text.append(
                    "<IMG \"" +
                            "MFI_1000138")
                    .append(
                            "(" + "ORDER_ID" + "=" +
                                    orderId).append(
                            "," + "OPER_KEY" + "=" +
                                    operationKey).append(
                            "," + "STEP_KEY" + "=-1" +
                                    "," + "COMPLETE_ALT_ID" + "=" +
                                    StringUtils.defaultIfEmpty(completeAltId,
                                            "")).append(",@READONLY=1).@UDV\">");

        }

        // Both UDV names must be swapped, because this text holds two references. Missing either
        // one would leave a live-data view inside an alteration comparison.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1000138", "MFI_B07F4059438742FC947B244FA24E9472"));
            text = new StringBuffer(StringUtils.replace(
                    text.toString(),
                    "MFI_1002507",
                    "MFI_1B8EDDA00AE1460987EAADF46FA68A22"));
        }

        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation Process Types Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationProcessTypes(final String orderId,
                                                final String instructionName, final String calledFrom,
                                                final Map result, final String[] param,
                                                final String completeAltId) {
        StringBuffer text = new StringBuffer();
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text.append("");
        } else {
            // The process-type reference is assembled with both concatenation and appends, and it
            // ends without a newline.
            text.append("\n<IMG \"LabelProcessType,@Transparent=False\">\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n<IMG \"" +
                    "MFI_1000129" + "(" +
                            "ORDER_ID" + "=" + orderId +
                            "," + "OPER_KEY" + "=" +
                            operationKey).append(
                    "," + "STEP_KEY" + "=-1" + "," +
                            "COMPLETE_ALT_ID" + "=" +
                            StringUtils.defaultIfEmpty(completeAltId, "")).append(
                    ",@READONLY=1).@UDV\">");

        }

        if (StringUtils.isNotEmpty(completeAltId)) {
            text = new StringBuffer(
                StringUtils.replace(
                    text.toString(),
                        "MFI_1000129",
                        "MFI_C721408E44854B2E83839A7F34C9526D"));
        }

        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare Operation HeaderData Information.
     */
    @SuppressWarnings("unchecked")
    protected void compareOperationHeaderData(final String orderId,
                                              final String instructionName, final String calledFrom,
                                              final Map result, final String[] param,
                                              final String completeAltId,
                                              final String editMode) {
        String text = "";
        final String operNo;
        final Number operationKey;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[1], 14));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
                operationKey =
                        NumberUtils.createNumber(StringUtils.substring(param[4], 12));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = false;
        if (StringUtils.isEmpty(completeAltId)) {
            operationExists = operationDao.selectOperationExists(orderId, operNo);

        } else {
            operationExists =
                    compareToolDao.selectOperationNumberExistsAltLog(operNo, orderId,
                            NumberUtils.INTEGER_MINUS_ONE, completeAltId);
        }
        if (operationExists == false) {
            text = "";
        } else {
            // The header markup comes from the order service, so it may contain any of the UDV
            // names handled below. The key is converted to text, so a missing key is sent as "0".
            text = order
                            .operationDescriptionSideNotes(orderId, operationKey.toString(),
                                    editMode, completeAltId);
        }

        // Every known operation-level UDV name is swapped, because the generated side notes can
        // hold any of them. This must stay in step with the names used by the section methods
        // above.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text =
                    StringUtils.replace(text,
                            "MFI_1002406",
                            "MFI_9086AC52CFB2480184608212FC19630A");
            text =
                    StringUtils.replace(text,
                            "MFI_1002507",
                            "MFI_1B8EDDA00AE1460987EAADF46FA68A22");
            text =
                    StringUtils.replace(text,
                            "MFI_1000129",
                            "MFI_C721408E44854B2E83839A7F34C9526D");
            text =
                    StringUtils.replace(text,
                            "MFI_1000138",
                            "MFI_B07F4059438742FC947B244FA24E9472");
            text =
                    StringUtils.replace(text,
                            "MFI_5F1293D46FF14FDCACCFCD354D2C6C1A",
                            "MFI_56B03BCE39204785B384C322CC7EA1BA");

        }
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Compare OperationText including steps.
     */
    @SuppressWarnings("unchecked")
    protected String compareOperationTextincludingsteps(final String orderId,
                                                        final String instructionName, final String calledFrom,
                                                        final Map result, final String[] param,
                                                        final String completeAltId,
                                                        final String editMode) {
        // The returned marker tells the caller which compare mode produced this text.
        final String calledFromForStdText =
                "COMPARE_ORDEROPER";

        final StringBuffer sb = new StringBuffer(1024);
        String operNo;
        String operationKeyStr = null;
        if (SoluminaUtils.stringEquals(calledFrom,
                "FROM_ORDER")) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            operationKeyStr = StringUtils.substring(param[1], 14);
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            operationKeyStr = StringUtils.substring(param[4], 12);
        }
        // An empty or missing key becomes 0. Any other suffix is parsed and throws if it is not
        // numeric.
        final Number operationKey = StringUtils.isEmpty(operationKeyStr) ? NumberUtils.INTEGER_ZERO : NumberUtils.createNumber(operationKeyStr);

        boolean operationExists = false;
        operationExists = StringUtils.isEmpty(completeAltId) ? operationDao.selectOperationExists(orderId, operNo) : compareToolDao
        .selectOperationNumberExistsAltLog(operNo, orderId,
                NumberUtils.INTEGER_MINUS_ONE, completeAltId);

        // The text is appended into the shared buffer. Nothing is added when the operation does
        // not exist, and the result is then "".
        appendOperationText(orderId, instructionName, completeAltId, editMode, operNo, sb,
                            operationExists);

        String text = sb.toString();
        // The read-only conversion runs before the alteration-level swap, so the swap sees the
        // final UDV markup.
        text = replaceUdvWithReadOnlyUdv(text);
        text = replaceUdvWithNewAlterationLevelUdv(completeAltId, text);
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
        return calledFromForStdText;
    }
    @SuppressWarnings("unchecked")
    protected void appendOperationText(final String orderId,
            final String instructionName, final String completeAltId,
            final String editMode, final String operNo, final StringBuffer sb,
            final boolean operationExists) {
        if (operationExists != false) {

            // One operation number can map to several rows, and each row contributes its own
            // header, steps and footer, in the order the query returns them.
            final List operList =
                    StringUtils.isEmpty(completeAltId) ? operationDao.selectOrderIdOperNoOperKey(orderId, operNo) : operationDao.selectOrderIdOperNoOperKeyAltLog(orderId, operNo, completeAltId);

                    for (final Iterator operIter = operList.iterator(); operIter.hasNext();) {
                        final Map operViewRec = (Map) operIter.next();

                        final String currentOperNo = (String) operViewRec.get("OPER_NO");
                        // Every caller here passes true, which means the header and footer are
                        // always included, subject to the instruction name.
                        boolean getAllStep = true;
                        appendOperationHeaderAndStepText(orderId, instructionName, completeAltId,
                                editMode, sb, operViewRec, currentOperNo, getAllStep);

                        appendFooterText(orderId, instructionName, completeAltId, editMode, sb,
                                operViewRec, currentOperNo, getAllStep);

                    }
            }

    }
    @SuppressWarnings("unchecked")
    protected void appendFooterText(final String orderId,
            final String instructionName, final String completeAltId,
            final String editMode, final StringBuffer sb,
            final Map operViewRec, final String currentOperNo,
            final boolean getAllStep) {
        // Instructions whose name contains "HEADER" leave out the footer. The footer is assembled
        // at operation level with a step key of -1.
        if (!StringUtils.contains(instructionName, "HEADER") && (getAllStep == true)) {

            final String operFooterText =
                    assembleText("OPER_NO", orderId, currentOperNo,
                            (Number) operViewRec.get("OPER_KEY"), "",
                            NumberUtils.INTEGER_MINUS_ONE, editMode, "FOOTER",
                            null, "COMPARE_ORDER", completeAltId, null);
            sb.append(operFooterText);
        }
    }
    @SuppressWarnings("unchecked")
    protected void appendOperationHeaderAndStepText(final String orderId,
            final String instructionName, final String completeAltId,
            final String editMode, final StringBuffer sb,
            final Map operViewRec, final String currentOperNo,
            final boolean getAllStep) {
        // Instructions whose name contains "FOOTER" leave out both the header and the steps. Only
        // the footer, added separately, remains.
        if (!StringUtils.contains(instructionName, "FOOTER")) {
            if (getAllStep == true) {
                // Append operation header

                final String operHeaderText =
                        assembleText("OPER_NO", orderId, currentOperNo,
                                (Number) operViewRec.get("OPER_KEY"), "",
                                NumberUtils.INTEGER_MINUS_ONE, editMode,
                                "HEADER", null, "COMPARE_ORDER", completeAltId,
                                null);
                sb.append(operHeaderText);
            }

            // Step information selection
            final List stepList = getStepList(orderId, completeAltId, currentOperNo);

            // Each step row supplies its own operation number and key, and the step text is
            // appended in query order after the operation header.
            for (final Iterator stepIter = stepList.iterator(); stepIter
                    .hasNext();) {
                final Map stepViewRec = (Map) stepIter.next();

                // Step information
                final String stepText =
                        assembleText("STEP_NO", orderId,
                                (String) stepViewRec.get("OPER_NO"),
                                (Number) stepViewRec.get("OPER_KEY"),
                                (String) stepViewRec.get("STEP_NO"),
                                (Number) stepViewRec.get("STEP_KEY"), editMode,
                                null, "OPER_NO", "COMPARE_ORDER", completeAltId,
                                null);
                sb.append(stepText);
            }
        }
    }
    @SuppressWarnings("unchecked")
    protected List getStepList(final String orderId, final String completeAltId,
            final String currentOperNo) {
        // The empty third argument is passed on to both queries unchanged. The alteration-log
        // variant is chosen only when an alteration id is present.
        return StringUtils.isEmpty(completeAltId) ? operationDao.selectOrderIdOperNoOperKeyStepNoStepKey(orderId, currentOperNo, "") : operationDao
        .selectOrderIdOperNoOperKeyStepNoStepKeyAltLog(orderId, currentOperNo, "", completeAltId);
    }
    /**
     * Replaces the UDV names in the text with their alteration-level counterparts when an
     * alteration id is given.
     */

    protected String replaceUdvWithNewAlterationLevelUdv(String completeAltId,
            String text) {
        // Without an alteration id, the text is returned unchanged. Each replacement swaps every
        // occurrence of one UDV name for its alteration-level name.
        if (StringUtils.isNotEmpty(completeAltId)) {
            text = StringUtils.replace(text, "MFI_D2ACD7AEC75E4CEFBB3DD725C617389A",
                    "MFI_72EF0FBD06864F68AFF2BB2B67CEF68B");
            text =
                    StringUtils.replace(text, "MFI_1002608",
                            "MFI_3C6CD541302342C88C56C8E4A07BDAFC");
            text =
                    StringUtils.replace(text, "MFI_1002548",
                            "MFI_C0DB6B0DE9D5496EBCB5D28565D13781");
            text =
                    StringUtils.replace(text, "MFI_1002728",
                            "MFI_F78535E476B6463DA5D047FADA601800");
            text =
                    StringUtils.replace(text, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2",
                            "MFI_50100772C1DF43F3BA9EA9F260538648");
            text =
                    StringUtils.replace(text, "MFI_2010713",
                            "MFI_E7AF1A9DCF2D43D6841AEB47DDBA0D49");
        }
        return text;
    }

}
