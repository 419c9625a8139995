/*
 * Checks a work order's flow of operation, decision and return nodes and the links between them,
 * and reports whether the order needs review. It also stores a Y/N IGNORE_OFD_CHECK value in the
 * current user's context. verify loads the order's operations, nodes, links and display sequence
 * once, then runs its rules in a fixed order. The first rule that finds a problem sets an error
 * code, fills a buffer with the offending operation or node numbers and throws a SoluminaException
 * whose message is NEEDS_REVIEW. A single catch at the end turns that exception into a
 * needs-review value of Y, while any other SoluminaException leaves the method. returnInPath walks
 * predecessor links one level at a time through returnDao, and getNodeIdList builds the quoted id
 * list those queries take.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOfdVerify;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IReturnDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Keeps no state between calls other than its injected collaborators and logger, so each verify
 * call works only on the data it loads for the given order.
 */
public class OfdVerifyImpl implements IOfdVerify {

    private final Log logger = LogFactory.getLog(OfdVerifyImpl.class);

    @Reference
    private IOfdDao ofdDao;

    @Reference
    private IMessage message;

    @Reference
    private ISerialOperationDao serialOperationDao;

    @Reference
    private IOrderDao orderDao;

    @Reference
    private IValidator validator;

    @Reference
    private IWorkOrderOperation workOrderOperation;

    @Reference
    private ISerialDao serialDao;

    @Reference
    private IReturnDao returnDao;

    /**
     * This class never reads the stored value back; it only writes Y or N for the current user.
     */
    @Override
    public void setIgnoreOfdVerificationParam(String p_order_id, String p_display_seq, String ignore_ofd_check) {
        // The caller's display sequence is used when given; the order's stored sequence is looked
        // up only when the argument is null or empty.
        String display_seq = p_display_seq;

        // If p_display_seq is empty then fetch the display sequence for the order
        if (StringUtils.isEmpty(display_seq)) {
            display_seq = orderDao.selectDisplaySequence(p_order_id);
        }


        // If display sequence is execution order and we want ignore OFD check then set IGNORE_OFD_CHECK context
        if (SoluminaUtils.stringEquals(display_seq, "Execution Order") && SoluminaUtils.stringEquals(ignore_ofd_check, "Y")) {
            // Both conditions must hold. An order whose display sequence is not Execution Order
            // gets N even when the caller asks to ignore, and any ignore value other than Y also
            // gives N.
            ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "Y");
        } else {
            ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "N");
        }
    }

    /**
     * Writes Y, N or null into needs_review. Y means a rule failed, and N means all rules passed
     * or the single operation's copy-paste row is an operation. Null means the order has no
     * operation rows. When a non-review exception propagates, nothing is written at all.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void verify(String p_order_id, String p_show_message, OutputParameter needs_review, String p_calling_with_ofd_from) throws SoluminaException {
        // Stays null unless a branch below sets it. An order with no operation rows skips every
        // rule and ends with null written to needs_review.
        String p_needs_review = null;
        boolean copyonrate = false;
        // Collects the numbers shown with the error message, such as OPER=10,20. Several rules
        // replace this buffer outright instead of appending to it.
        StringBuffer needs_review_bad_objects = new StringBuffer(); //variable used to fill string value of the parameters
        // Holds the message code of the rule that failed. The final catch passes it to
        // showMessage, so it must be set before each NEEDS_REVIEW throw.
        String err_code = null;
        String display_seq = null;

        // These four lists and the display sequence are loaded once and reused by the later rules.
        // orderLinks rows are read for PRED_NODE_ID and SUCC_NODE_ID. orderLinksAndNodes rows are
        // filtered on SUCC_NODE_ID, and their node fields are treated as the predecessor.
        List<Map<String, Object>> operationList = ofdDao.selectOperationInformation(p_order_id);

        List<Map<String, Object>> orderNodeList = ofdDao.selectOrderNodeInformation(p_order_id);

        List<Map<String, Object>> orderLinks = ofdDao.selectOrderNodes(p_order_id);

        List<Map<String, Object>> orderLinksAndNodes = ofdDao.selectOrderLinksAndNodes(p_order_id);

        display_seq = orderDao.selectDisplaySequence(p_order_id);


        // Decides whether the rules run. With more than one operation they always run, with
        // exactly one the copy-paste query decides, and with none nothing is checked.
        if (operationList.size() == 1) {

            List l_verifyCopyonratelist = ofdDao.selectOperationCopyPaste(p_order_id);
            Iterator l_verifyCopyOnRateListIterator = l_verifyCopyonratelist.listIterator();
            String l_tempString = null;
            // The node type is read only when the query returns exactly one row. Zero or several
            // rows leave it null, which runs the full rules below.
            if (l_verifyCopyonratelist.size() == 1) {
                Map mapfRow = (Map) l_verifyCopyOnRateListIterator.next();
                l_tempString = (String) mapfRow.get("NODE_TYPE");
            }

            // Example: a single operation whose copy-paste row has a NODE_TYPE starting with
            // Operation passes at once with N and skips every rule. A null, empty or other type
            // runs the rules.
            if (StringUtils.isEmpty(l_tempString)) {
                copyonrate = true;
            } else if (l_tempString.startsWith("Operation")) {
                //Set needs_review flag as 'N'
                p_needs_review = "N";

                //Display the message when the parameter p_show_message is 'Y'
                if (SoluminaUtils.stringEquals(p_show_message, "Y")) {
                    err_code = "MFI_67131";
                    this.message.showMessage(err_code);
                }

            } else {
                copyonrate = true;
            }
        } else if (operationList.size() > 1) {  //copyonrate var is set to true if the number of Operations is more than one
            copyonrate = true;

        }

        // Every rule below reports a problem by throwing SoluminaException(NEEDS_REVIEW), so only
        // the first failing rule is reported. The catch at the end of this block decides between
        // marking the order and rethrowing.
        if (copyonrate) {

            try {

                //RULE 1: Operation nodes returned by the operation number check need review

                List operationNumberList = ofdDao.selectOperationNumber(p_order_id, "Operation");
                Iterator operationNumberListIterator = operationNumberList.listIterator();
                // shouldBreak is shared by all the listing loops. It only becomes true on a list
                // of more than 20 rows, and each such list is followed by a throw, so a later loop
                // never starts with it set.
                boolean shouldBreak = false;
                // Listing pattern shared by the rules: entry 1 gets a prefix such as OPER=,
                // entries 2 to 20 follow after commas, and entry 21 appends a message built from a
                // fixed key plus ... and then stops. With 25 rows the text is
                // OPER=n1,...,n20,<message>....
                int i = 1;
                while (shouldBreak == false && operationNumberListIterator.hasNext()) {
                    Map mapfRow = (Map) operationNumberListIterator.next();
                    String oper_no = (String) mapfRow.get("OPER_NO");
                    if (i == 1) {
                        needs_review_bad_objects.append("OPER" + "=" + oper_no);
                    } else if (i > 20) {//Stop listing entries after the first 20
                        needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                        shouldBreak = true;
                    } else {
                        needs_review_bad_objects.append("," + oper_no);
                    }
                    i++;
                }


                // Any row fails Rule 1 with MFI_55778; the loop above only builds the text.
                if (operationNumberList.size() > 0) {
                    err_code = "MFI_55778";
                    throw new SoluminaException("NEEDS_REVIEW");
                }

                //RULE 2 : Check operation table to see if the auto_start_flag or auto_complete_flag is set to Y

                Number step_key = NumberUtils.INTEGER_MINUS_ONE;

                try {
                    // step_key is -1 here and in every later query that takes it. A single
                    // matching row is checked for its flags. No row turns the size error into a
                    // SoluminaException with a different message, which the final catch rethrows
                    // to the caller. More than one row is only logged, and the rule is skipped.
                    Map operationInformation = ofdDao.selectOperationInformation(p_order_id, step_key);

                    String l_oper_no = (String) operationInformation.get("OPER_NO");
                    String l_auto_start = (String) operationInformation.get("AUTO_START_FLAG");
                    String l_auto_complete = (String) operationInformation.get("AUTO_COMPLETE_FLAG");


                    //IF copy on rate operation has AUTO_START or AUTO_COMPLETE set to Y give Error
                    if (SoluminaUtils.stringEquals(l_auto_start, "Y") || SoluminaUtils.stringEquals(l_auto_complete, "Y")) {
                        // Either flag at Y fails with MFI_67169, naming the operation number
                        // returned by the lookup.
                        needs_review_bad_objects.append("OPER" + "=" + l_oper_no);
                        err_code = "MFI_67169";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }

                } catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
                    if (incorrectResultSizeException.getActualSize() == 0) {
                        throw new SoluminaException(incorrectResultSizeException.getMessage());
                    } else {
                        logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
                    }
                }

                //RULE 3: Decision node checks

                String p_node_no = null;

                // Rules 3 and 4 and the loop check run only when the display sequence is not
                // Execution Order.
                if (!SoluminaUtils.stringEquals(display_seq, "Execution Order")) {

                    // Any Decision row fails with MFI_55780. The prefix here is NODE= followed by
                    // a space, unlike the other entries.
                    List nodeNumberList = ofdDao.selectNodeNumber(p_order_id, "Decision");
                    Iterator nodeNumberListIterator = nodeNumberList.listIterator();

                    i = 1;
                    while (shouldBreak == false && nodeNumberListIterator.hasNext()) {
                        Map mapfRow = (Map) nodeNumberListIterator.next();
                        p_node_no = (String) mapfRow.get("NODE_NO");
                        if (i == 1) {
                            needs_review_bad_objects.append("NODE" + "= " + p_node_no);
                        } else if (i > 20) {//Stop listing entries after the first 20
                            needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                            shouldBreak = true;
                        } else {
                            needs_review_bad_objects.append("," + p_node_no);
                        }
                        i++;
                    }


                    if (nodeNumberList.size() > 0) {
                        err_code = "MFI_55780";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }

                    //**********RULE 3 CONTINUED *******************
                    // Decision nodes with fewer than two outbound links need review
                    List nodeInformationListForDecisionNode = ofdDao.selectNodeInformationForDecisionNode(p_order_id, "Decision");
                    Iterator nodeInformationListForDecisionNodeIterator = nodeInformationListForDecisionNode.listIterator();

                    int j = 0;
                    i = 1;
                    while (shouldBreak == false && nodeInformationListForDecisionNodeIterator.hasNext()) {
                        Map mapfRow = (Map) nodeInformationListForDecisionNodeIterator.next();
                        p_node_no = (String) mapfRow.get("NODE_NO");
                        String node_id = (String) mapfRow.get("NODE_ID");

                        // j counts this node's outbound links in orderLinks, comparing ids without
                        // case. The scan stops once j reaches 2, since only the cases 0, 1 and
                        // more are told apart.
                        j = 0;

                        //getting the total number of successor nodes of this Node
                        Iterator orderLinksIterator = orderLinks.iterator();

                        while (orderLinksIterator.hasNext()) {
                            Map orderLinkMap = (Map) orderLinksIterator.next();
                            String predNodeId = (String) orderLinkMap.get("PRED_NODE_ID");

                            // Need to increment count for each matched NODE_ID, and exit if count exceeds 1
                            if (StringUtils.equalsIgnoreCase(node_id, predNodeId)) {
                                j++;
                            }

                            if (j > 1) {
                                break;
                            }
                        }


                        // Process this node if no successor or ONLY one outbound link
                        if (j == 1 || j == 0) {
                            // A decision node with zero or one outbound link is listed, and the
                            // check at the end of this iteration throws MFI_55782 for it, so the
                            // first such node ends the scan. When earlier nodes passed, i is above
                            // 1 and the entry is written after a comma without the NODE= prefix.
                            if (i == 1) {
                                needs_review_bad_objects.append("NODE" + "=" + p_node_no);
                            } else if (i > 20) {//Stop listing entries after the first 20
                                needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                                shouldBreak = true;
                            } else {
                                needs_review_bad_objects.append("," + p_node_no);
                            }
                        }


                        StringBuffer needs_review_bad_objects_unique = new StringBuffer(); //Temp Variable for checking for unique results
                        // The buffer is still empty here only when this node has at least two
                        // outbound links. The three existence queries then decide whether err_code
                        // becomes FND28_82 and whether a number goes into the second buffer.
                        if (StringUtils.isEmpty(needs_review_bad_objects.toString())) {

                            boolean checkNodeLinkResult = ofdDao.selectOrderNodeLinkAndOperationDescriptionExists(p_order_id, node_id, "Operation", step_key, "EXCLUDE");

                            if (checkNodeLinkResult) {

                                boolean checkOperationNode = ofdDao.selectOrderAndOperationInformationExists(p_order_id, node_id, "Operation", step_key, "EXCLUDE");

                                if (!checkOperationNode) {

                                    boolean checkPredSuccArc = ofdDao.selectOrderNodeAndLinkExists(p_order_id, node_id, "Operation");

                                    if (checkPredSuccArc && (j == 1 || j == 0)) {

                                        if (i == 1) {
                                            needs_review_bad_objects_unique.append("NODE" + "=" + p_node_no);

                                        } else if (i > 20) {
                                            //Stop listing entries after the first 20
                                            needs_review_bad_objects_unique.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                                            shouldBreak = true;
                                        } else {
                                            needs_review_bad_objects_unique.append("," + p_node_no);
                                        }
                                    }

                                    // Set whenever the node link query finds rows and the
                                    // operation query finds none, whether or not a number was
                                    // added. Each later rule sets its own code before throwing, so
                                    // this value only reaches the message through the throw below.
                                    err_code = "FND28_82";
                                }
                            }
                        }


                        if (StringUtils.isNotEmpty(needs_review_bad_objects.toString())) {
                            err_code = "MFI_55782";
                            throw new SoluminaException("NEEDS_REVIEW");
                        } else if (StringUtils.isNotEmpty(needs_review_bad_objects_unique.toString())) {
                            // The second buffer replaces the main one, so the message shows only
                            // these numbers, with err_code still FND28_82.
                            needs_review_bad_objects = needs_review_bad_objects_unique;
                            throw new SoluminaException("NEEDS_REVIEW");
                        }
                        // i advances only for nodes that passed, since a failing node has already
                        // thrown above.
                        i++;
                    }

                    // Detect loops in the order links by repeatedly removing links that start at a root node
                    try {
                        // count ends at 1 when a loop is found. Each pass drops the links that
                        // start at roots found on the previous pass, then gathers the remaining
                        // preds and succs. If no pred is a root, every remaining node has an
                        // incoming link. If every succ is also a pred, no remaining link ends at a
                        // sink. Either way the remaining links contain a loop. Example: A->B,
                        // B->C, C->B gives roots [A], and succs B, C, B are all preds, so count=1.
                        // A->B, B->C drains in two passes with count 0.
                        int count = 0;
                        List qry_complicated = new ArrayList();
                        // Works on a copy so that the removals below leave orderLinks intact for
                        // the later starting-operation check. An empty link list skips the loop
                        // with count 0.
                        qry_complicated.addAll(orderLinks);
                        List qry_complicated_init = new ArrayList();
                        List qry_complicated_succ = new ArrayList();
                        List list_delete = new ArrayList();

                        while (qry_complicated.size() > 0) {
                            qry_complicated_init.clear();
                            qry_complicated_succ.clear();
                            Iterator s;
                            Object s1 = null;
                            for (s = qry_complicated.listIterator(); s.hasNext(); ) {
                                Map mapfRow = (Map) s.next();
                                s1 = mapfRow.get("PRED_NODE_ID");
                                // Links from the previous pass's roots are removed through the
                                // iterator so the scan can go on. The first pass removes nothing,
                                // since list_delete starts empty.
                                if (list_delete.size() > 0) {
                                    if (list_delete.contains(s1)) {
                                        s.remove();
                                        continue;
                                    }

                                }
                                qry_complicated_init.add(mapfRow.get("PRED_NODE_ID"));
                                qry_complicated_succ.add(mapfRow.get("SUCC_NODE_ID"));
                            }

                            // All links consumed means the graph drained without a loop; count
                            // keeps the 0 from the previous pass.
                            if (qry_complicated_init.size() == 0) {
                                break;
                            }

                            // list_delete is cleared in the loop header and refilled with this
                            // pass's roots, which are preds that never appear as a succ. A pred
                            // that is also a succ sets count to 1, but that value is reset below
                            // unless no root exists.
                            for (s = qry_complicated_init.listIterator(), list_delete.clear(); s.hasNext(); ) {
                                s1 = s.next();
                                if (qry_complicated_succ.contains(s1)) {
                                    count = 1;
                                } else {
                                    list_delete.add(s1);
                                }
                            }

                            if (list_delete.size() <= 0) {
                                count = 1;
                                break;
                            }
                            count = 0;

                            // count stays 1 only if every succ also appears as a pred. The first
                            // sink found resets it to 0, and the next pass runs.
                            for (s = qry_complicated_succ.listIterator(); s.hasNext(); ) {
                                s1 = s.next();
                                if (qry_complicated_init.contains(s1)) {
                                    count = 1;
                                } else {
                                    count = 0;
                                    break;
                                }
                            }

                            if (count == 1) {
                                break;

                            }


                        }


                        // The NEEDS_REVIEW thrown here is caught by the catch (Exception) below
                        // and rethrown with the same code. Both paths force p_show_message to Y,
                        // so the message is shown even when the caller passed N.
                        if (count > 0) {

                            err_code = "MFI_55783";
                            p_show_message = "Y";
                            throw new SoluminaException("NEEDS_REVIEW");
                        }


                    } catch (EmptyResultDataAccessException e) {
                        // An empty-result data error inside the check is only logged, and the
                        // rules continue as if no loop had been found.
                        logger.info(e.getMessage(), e);
                    } catch (Exception e) {

                        // Any other exception, including the one thrown just above, is reported as
                        // a loop with MFI_55783.
                        err_code = "MFI_55783";
                        p_show_message = "Y";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }


                    //Rule 4 : Auto Complete should be set to N for decision node

                    List nodeNumberListForAutoComplete = ofdDao.selectNodeNumber(p_order_id, step_key, "Y", "Decision");
                    // Rows from the decision query with step key -1 and flag Y fail with MFI_55785
                    // and are listed with the OPER= prefix.
                    Iterator nodeNumberListForAutoCompleteIterator = nodeNumberListForAutoComplete.listIterator();

                    i = 1;
                    while (shouldBreak == false && nodeNumberListForAutoCompleteIterator.hasNext()) {
                        Map mapfRow = (Map) nodeNumberListForAutoCompleteIterator.next();
                        p_node_no = (String) mapfRow.get("NODE_NO");

                        if (i == 1) {
                            needs_review_bad_objects.append("OPER" + "=" + p_node_no);
                        } else if (i > 20) {//Stop listing entries after the first 20
                            needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                            shouldBreak = true;
                        } else {
                            needs_review_bad_objects.append("," + p_node_no);
                        }
                        i++;
                    }


                    if (nodeNumberListForAutoComplete.size() > 0) {
                        err_code = "MFI_55785";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }

                }


                //***************************	Rule 5: Auto Start for Operations

                List nodeNumberListForAutoStart = ofdDao.selectNodeNumber(p_order_id, step_key, "Y", "Operation", "Y");
                // Unlike Rules 3 and 4, this check runs for both display sequences; any row fails
                // with MFI_55786.
                Iterator nodeNumberListForAutoStartIterator = nodeNumberListForAutoStart.listIterator();

                i = 1;
                while (shouldBreak == false && nodeNumberListForAutoStartIterator.hasNext()) {
                    Map mapfRow = (Map) nodeNumberListForAutoStartIterator.next();
                    p_node_no = (String) mapfRow.get("NODE_NO");
                    if (i == 1) {
                        needs_review_bad_objects.append("OPER" + "=" + p_node_no);
                    } else if (i > 20) {//Stop listing entries after the first 20
                        needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                        shouldBreak = true;

                    } else {
                        needs_review_bad_objects.append("," + p_node_no);
                    }
                    i++;
                }


                if (nodeNumberListForAutoStart.size() > 0) {
                    err_code = "MFI_55786";
                    throw new SoluminaException("NEEDS_REVIEW");
                }

                // Return node rules are skipped when the display sequence is Execution Order

                if (!SoluminaUtils.stringEquals(display_seq, "Execution Order")) {

                    //                ********************* RULE 6: Return Nodes ************************

                    List nodeNumberListForReturnNode = ofdDao.selectNodeNumber(p_order_id, "Return");
                    // Any row from the Return node number query fails at once, so Rules 7, 7B and
                    // 7C are reached only when it returns no rows.
                    Iterator nodeNumberListForReturnNodeIterator = nodeNumberListForReturnNode.listIterator();

                    i = 1;
                    while (shouldBreak == false && nodeNumberListForReturnNodeIterator.hasNext()) {
                        Map mapfRow = (Map) nodeNumberListForReturnNodeIterator.next();
                        p_node_no = (String) mapfRow.get("NODE_NO");

                        if (i == 1) {
                            needs_review_bad_objects.append("NODE" + "= " + p_node_no);
                        } else if (i > 20) {//Stop listing entries after the first 20
                            needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                            shouldBreak = true;
                        } else {
                            needs_review_bad_objects.append("," + p_node_no);
                        }
                        i++;
                    }

                    if (nodeNumberListForReturnNode.size() > 0) {
                        err_code = "MFI_026218241B1B402D99852AE9CEABB7B1";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }


                    //            **************** RULE 7: Return node type checks *************************//

                    boolean operationLevelReturnExists = ofdDao.selectReturnNodeTypeExists(p_order_id, "Return");

                    // Rules 7 and 7B each fail on a single value. In 7B the buffer is replaced
                    // with the one node number returned.
                    if (operationLevelReturnExists) {
                        err_code = "FND28_7";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }

                    // ********************** RULE 7B *************//

                    p_node_no = ofdDao.selectNodeNumberForOperation(p_order_id, "Return");
                    if (StringUtils.isNotEmpty(p_node_no)) {
                        needs_review_bad_objects = new StringBuffer(p_node_no);
                        err_code = "FND28_9";
                        throw new SoluminaException("NEEDS_REVIEW");
                    }


                    //**************RULE7C: OPERATION PREDECESSOR LEVEL

                    List nodeInformationList = ofdDao.selectNodeInformationWithNodeType(p_order_id, "Return");

                    Iterator nodeInformationListIterator = nodeInformationList.listIterator();

                    while (nodeInformationListIterator.hasNext()) {
                        Map mapfRow = (Map) nodeInformationListIterator.next();
                        String l_node_type_pred = (String) mapfRow.get("NODE_TYPE");
                        // OPER_KEY is used as the predecessor operation's key and
                        // RETURN_TO_OPER_KEY as the operation the return node targets.
                        Number l_oper_key_pred = (Number) mapfRow.get("OPER_KEY");
                        Number node_oper_key = (Number) mapfRow.get("RETURN_TO_OPER_KEY");
                        String l_return_node_id = (String) mapfRow.get("NODE_ID");
                        String l_return_node_no = (String) mapfRow.get("NODE_NO");


                        if (l_node_type_pred.startsWith("Operation")) {
                            String l_auto_complete = null;

                            // A predecessor operation whose auto complete flag is Y fails with
                            // FND28_24. Zero or several flag rows become a SoluminaException that
                            // leaves the method instead of marking the order.
                            try {
                                l_auto_complete = ofdDao.selectAutoCompleteFlagByOperation(p_order_id, l_oper_key_pred, step_key);
                                if (SoluminaUtils.stringEquals(l_auto_complete, "Y")) {
                                    needs_review_bad_objects = new StringBuffer(l_return_node_no);
                                    err_code = "FND28_24";
                                    throw new SoluminaException("NEEDS_REVIEW");
                                }


                            } catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
                                throw new SoluminaException(incorrectResultSizeException.getMessage());
                            }

                        }
                        // A return node that points back to its own predecessor operation fails
                        // with FND28_22. The keys are compared through validator.isEqualDouble
                        // rather than equals.
                        if (validator.isEqualDouble(node_oper_key,l_oper_key_pred)) {
                            needs_review_bad_objects = new StringBuffer(l_return_node_no);
                            err_code = "FND28_22";
                            throw new SoluminaException("NEEDS_REVIEW");
                        }


                        // Otherwise the target operation must lie upstream of the return node.
                        // returnInPath starts from the return node itself and gives N when no
                        // predecessor at any depth carries RETURN_TO_OPER_KEY; that also fails
                        // with FND28_22 and appends the node number.
                        List list2 = new LinkedList();

                        list2.add(l_return_node_id);

                        String return_in_path = returnInPath(p_order_id, list2, node_oper_key);
                        if (SoluminaUtils.stringEquals(return_in_path, "N")) {
                            needs_review_bad_objects.append(l_return_node_no);
                            err_code = "FND28_22";
                            throw new SoluminaException("NEEDS_REVIEW");
                        }
                    }
                }

                //***************** Starting operations *********************
                Number[] startingOperationsArray = workOrderOperation.getStartingOperations(p_order_id);

                // An order without starting operations fails with an empty object list. For other
                // than Execution Order sequences, each starting operation is then checked for
                // outgoing links.
                if (startingOperationsArray == null || startingOperationsArray.length == 0) {
                    needs_review_bad_objects.append((""));
                    err_code = "MFI_BCE5CF97BC3E40F189A2725E43470132";
                    throw new SoluminaException("NEEDS_REVIEW");
                } else if (!SoluminaUtils.stringEquals(display_seq, "Execution Order")) {

                    //get the list of starting operations
                    for (int ixOpr = 0; ixOpr < startingOperationsArray.length; ixOpr++) {
                        // The matching operationList row is found by comparing the keys as strings
                        // without case. If no row matches, Optional.get throws
                        // NoSuchElementException, which the SoluminaException catch does not
                        // handle, so it leaves verify.
                        Number operationKey = startingOperationsArray[ixOpr];

                        // Find operationInfo record in operationList for the current operationKey
                        Map<String, Object> operationInfo = operationList.stream()
                                .filter(map -> StringUtils.equalsIgnoreCase(operationKey.toString(), ((Number) map.get("OPER_KEY")).toString()))
                                .findAny()
                                .get();

                        // orderNodeInfo stays an empty map when no node row has this key. The node
                        // id is then null, so no link matches below.
                        Map<String, Object> orderNodeInfo = new HashMap<String, Object>();
                        for (Map<String, Object> orderNodeMap : orderNodeList) {
                            Number node_oper_key = (Number) orderNodeMap.get("OPER_KEY");
                            if (operationKey.equals(node_oper_key)) {
                                orderNodeInfo = orderNodeMap;
                                break;
                            }
                        }
                        // From above subset for the current starting operation, fetch oper_no

                        String oper_no = (String) operationInfo.get("OPER_NO");
                        // Fetch the node id of the current starting operation

                        String l_predecessor_node_id = (String) orderNodeInfo.get("NODE_ID");
                        // Determine if l_predecessor_node_id is ever the predecessor node of another OrderLink record
                        int exists = 0;

                        // exists counts the links in orderLinks that leave this starting
                        // operation's node, using a case-insensitive id comparison.
                        for (Map<String, Object> orderLinkMap : orderLinks) {
                            String predNodeId = (String) orderLinkMap.get("PRED_NODE_ID");

                            // Need to increment count for each matched NODE_ID
                            if (StringUtils.equalsIgnoreCase(l_predecessor_node_id, predNodeId)) {
                                exists++;
                            }
                        }

                        if (exists > 0) {// A linked starting operation is allowed only when its terminal node has only Return nodes

                            boolean result = ofdDao.selectTerminalNodeHasOnlyReturnNodeExists(p_order_id, "Return%", l_predecessor_node_id);

                            if (!result) {
                                // The buffer is replaced so that only this operation number is
                                // shown with FND28_8.
                                needs_review_bad_objects = new StringBuffer(oper_no);
                                err_code = "FND28_8";
                                throw new SoluminaException("NEEDS_REVIEW");

                            }
                        }
                    }
                }


                // Operation nodes need an open predecessor operation or decision node

                List nodeIdAndNodeNumberList = ofdDao.selectNodeIdAndNodeNumber(p_order_id, "Operation");
                Iterator nodeIdAndNodeNumberListIterator = nodeIdAndNodeNumberList.iterator();

                // Each Operation node passes as soon as one incoming link comes from an operation
                // whose description query succeeds, or from a decision node whose link query
                // succeeds. The links come from orderLinksAndNodes filtered on SUCC_NODE_ID equal
                // to this node, ignoring case.
                boolean openPredecessorFound = false;

                while (nodeIdAndNodeNumberListIterator.hasNext()) {

                    openPredecessorFound = false;
                    Map nodeIdAndNodeNumberMap = (Map) nodeIdAndNodeNumberListIterator.next();
                    String node_id_copy_on_rate = (String) nodeIdAndNodeNumberMap.get("NODE_ID");
                    String node_no_copy_on_rate = (String) nodeIdAndNodeNumberMap.get("NODE_NO");


                    List<Map<String, Object>> orderNodeAndLinkList = orderLinksAndNodes.stream()
                            .filter(map -> StringUtils.equalsIgnoreCase(node_id_copy_on_rate, (String) map.get("SUCC_NODE_ID")))
                            .collect(Collectors.toList());

                    Iterator orderNodeAndLinkListIterator = orderNodeAndLinkList.iterator();
                    boolean exit = false;
                    // exit stops this inner scan at the first open predecessor found.
                    while (orderNodeAndLinkListIterator.hasNext() && !exit) {
                        Map orderNodeAndLinkMap = (Map) orderNodeAndLinkListIterator.next();
                        String orderIdLocal = (String) orderNodeAndLinkMap.get("ORDER_ID");
                        String nodeIdString = (String) orderNodeAndLinkMap.get("NODE_ID");
                        String nodeTypeString = (String) orderNodeAndLinkMap.get("NODE_TYPE");
                        Number operationKey = (Number) orderNodeAndLinkMap.get("OPER_KEY");


                        if (nodeTypeString.startsWith("Operation")) {

                            //Only using the result as a TRUE or FALSE value since no further values are fetched
                            boolean operationDescriptionExists = ofdDao.selectOperationDescriptionExists(orderIdLocal, operationKey, step_key, "EXCLUDE");

                            if (operationDescriptionExists) {
                                openPredecessorFound = true;
                            }

                        } else if (nodeTypeString.startsWith("Decision")) {
                            //Only using the result as a TRUE or FALSE value since no further values are fetched
                            boolean orderNodeLinkAndOperationDescriptionExists = ofdDao.selectOrderNodeLinkAndOperationDescriptionExists(p_order_id, nodeIdString, "Operation", step_key, "EXCLUDE");

                            if (orderNodeLinkAndOperationDescriptionExists) {
                                openPredecessorFound = true;
                            }

                        }

                        if (openPredecessorFound) {
                            exit = true;
                        }
                    }
                    // The listing branch depends on the total number of Operation nodes, not on
                    // position. With one node the entry gets NODE=, and with 2 to 20 nodes each
                    // failing node follows a comma. With more than 20, each failing node appends
                    // the cut-off message instead of its number. Example: with 3 nodes where only
                    // the second fails, the text is ,N2.
                    if (openPredecessorFound == false) {
                        if (nodeIdAndNodeNumberList.size() == 1) {
                            needs_review_bad_objects.append("NODE" + "=" + node_no_copy_on_rate);
                        } else if (nodeIdAndNodeNumberList.size() > 20) {
                            needs_review_bad_objects.append("," + message.buildMessage("", "MFI_35390B2C50E5425989FBD8369F834154") + "...");
                            exit = true;
                        } else {
                            needs_review_bad_objects.append("," + node_no_copy_on_rate);
                        }
                    }
                }
                // Failing Operation nodes give MFI_2. Otherwise every rule passed, the success
                // message MFI_67131 is shown when requested, and the result is N.
                if ((nodeIdAndNodeNumberList.size() > 0) && (StringUtils.isNotEmpty(needs_review_bad_objects.toString()))) {
                    err_code = "MFI_2";
                    throw new SoluminaException("NEEDS_REVIEW");

                } else if (SoluminaUtils.stringEquals(p_show_message, "Y")) {
                    err_code = "MFI_67131";
                    this.message.showMessage(err_code);
                }
                p_needs_review = "N";

            } catch (SoluminaException exception) {
                // Only an exception whose message is exactly NEEDS_REVIEW marks the order. Any
                // other SoluminaException, such as a size error from Rule 2 or 7C, propagates to
                // the caller, and needs_review is never written.
                logger.debug(exception.getMessage(), exception);
                if (!SoluminaUtils.stringEquals(exception.getMessage(), "NEEDS_REVIEW")) {
                    throw exception;
                } else {
                    p_needs_review = "Y";
                    if (SoluminaUtils.stringEquals(p_show_message, "Y")) {
                        // The message gets err_code and the collected numbers. p_show_message may
                        // have been forced to Y by the loop check.
                        message.showMessage(err_code, needs_review_bad_objects.toString());
                    }
                }
            }


        }
        // Output parameter
        needs_review.setValue(p_needs_review);

    }

    /**
     * Walks up the predecessor links of the given nodes one level at a time, with two queries per
     * level.
     */
    @Override
    public String returnInPath(String p_order_id, List pred_node_list, Number l_return_to_oper_key) {
        //Walks the predecessors recursively; returns Y if a node with the return to operation key is on the path
        String returnValue = "N";
        // succ_node_list collects the predecessors of the current level and becomes the next
        // level's input.
        List succ_node_list = new LinkedList();

        String successorNodeIdList = getNodeIdList(pred_node_list);
        // returnDao takes the ids as one pre-quoted, comma-separated string built by
        // getNodeIdList.
        List predecessorNodeIdList = returnDao.selectPredecessorNodeId(p_order_id, successorNodeIdList);

        Iterator predecessorNodeIdListIterator = predecessorNodeIdList.listIterator();

        while (predecessorNodeIdListIterator.hasNext()) {
            Map predecessorNodeIdMap = (Map) predecessorNodeIdListIterator.next();
            String predNodeId = (String) predecessorNodeIdMap.get("PRED_NODE_ID");
            succ_node_list.add(predNodeId);

        }

        String succIdArray = getNodeIdList(succ_node_list);

        // Checks whether any node on this level carries l_return_to_oper_key. Example: return node
        // R has predecessor P1, whose predecessor is target node T. Level {P1} fails, level {T}
        // succeeds, and Y comes back. An empty level gives N.
        boolean nodeExists = returnDao.selectOrderNodeExists(p_order_id, succIdArray, l_return_to_oper_key);

        if (nodeExists)
        {
            returnValue = "Y";
        } else if (succ_node_list.size() > 0) //Continue with the next level of predecessors
        {
            // The recursion depth equals the number of predecessor levels walked. verify calls
            // this only after its link loop check has passed.
            returnValue = returnInPath(p_order_id, succ_node_list, l_return_to_oper_key);
        }

        return returnValue;
    }

    //Builds a comma separated list of quoted node ids for use in a query
    private String getNodeIdList(List nodeIdList) {
        // Each id has its single quotes doubled and is then wrapped in quotes, so A1 and O'B
        // become 'A1','O''B'. An empty list yields '' so the query still receives a value.
        String nodeIdArray[] = new String[nodeIdList.size()];

        for (int i = 0; i < nodeIdList.size(); i++) {
            String nodeId = (String) nodeIdList.get(i);
            nodeId = StringUtils.replace(nodeId, "'", "''");
            nodeId = "'" + nodeId + "'";
            nodeIdArray[i] = nodeId;
        }

        String nodeArray = "''";
        if (nodeIdArray.length != 0) {
            nodeArray = StringUtils.join(nodeIdArray, ",");
        }
        return nodeArray;
    }


}
