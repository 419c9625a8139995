/*
 * Keeps one pending order alteration per instance and rebuilds an order's node-link graph after
 * operations are included or excluded. startAlteration stores an alteration id in altId, and
 * completeAlteration later finishes its task and clears it, so the two calls must be made in that
 * order on the same instance. fillOperationSequenceGap computes the links the node grid should
 * have, compares them with the stored links and deletes or inserts only the differences. During
 * large changes it sets the IGNORE_OFD_CHECK flag in the user context and then runs one
 * needs-review update for the order. enableIgnoreOfdCheck and restoreIgnoreOfdCheck save and put
 * back that flag through instance fields, which isIgnoreOfdCheckY reads instead of the context.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExecutionOrderNodeImpl implements IExecutionOrderNode {

    @Reference
    private IOrderOfdLink orderOfdLink;
    @Reference
    private IOperationDao operationDao;
    @Reference
    private IAlterationDao alterationDao;
    @Reference
    private IOrderAlteration orderAlteration;
    @Reference
    private IOrderDetails orderDetails;
    @Reference
    private IOfdNeedsReview ofdNeedsReview;
    /**
     * Shared across calls: non-null only between startAlteration and completeAlteration.
     */
    private String altId = null;
    private String oldStatusOfIgnoreOfdCheck = null;
    /**
     * The instance's own record of the flag; it changes only through enableIgnoreOfdCheck and
     * restoreIgnoreOfdCheck.
     */
    private String newStatusOfIgnoreOfdCheck = null;
    protected final Log logger = LogFactory.getLog(ExecutionOrderNodeImpl.class);

    @Override
    public void startAlteration(String orderId, String displaySequence) {
        // A second call before completeAlteration keeps the first id and starts nothing new.
        if (altId == null) {
            altId = orderAlteration.alterateStart(orderId, displaySequence, "ORDER", null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, "Y", null, null, null,
                    null, null, null);
        }
    }

    @Override
    public void completeAlteration(String orderId) {
        // The task is looked up with the stored altId; if no row comes back, nothing is completed,
        // but altId is still cleared so a new alteration can start.
        Map<String, Object> taskMap = alterationDao.selectTaskId(orderId, altId);
        if (!taskMap.isEmpty()) {
            String tempTaskId = (String) taskMap.get("TASK_ID");
            orderAlteration.completeAlteration(tempTaskId, null, null);
        }
        altId = null;
    }

    @Override
    public String getAlterationId() {
        return altId;
    }

    @Override
    public boolean canIncludeOrExcludeTaskGroup(String orderId, Number subjectNumber) {
        // Collects the OPER_KEY of each operation in the task group; an empty group passes an
        // empty array to the DAO check.
        List<Map<String, Object>> operationList = operationDao.getTaskgropuOperations(orderId, subjectNumber);
        Number[] operationArray = new Number[operationList.size()];
        for (int i = 0; i < operationList.size(); i++) {
            operationArray[i] = (Number) operationList.get(i).get("OPER_KEY");
        }
        return operationDao.isAnySuccessorNodeActiveOrClose(orderId, operationArray);
    }

    @Override
    public boolean canIncludeOrExcludeOperations(String orderId, String[] operationKeyList) {
        Number[] operKeyArray = new Number[operationKeyList.length];
        for (int i = 0; i < operationKeyList.length; i++) {
            // Each key string is parsed by NumberUtils, for example "12" becomes an Integer 12; a
            // non-numeric string throws NumberFormatException before the DAO is called.
            operKeyArray[i] = NumberUtils.createNumber(operationKeyList[i]);
        }
        return operationDao.isAnySuccessorNodeActiveOrClose(orderId, operKeyArray);
    }

    @Override
    public void fillOperationSequenceGap(String orderId, String includeExclude, String calledFrom) {
        boolean ofdCheckSuppressed = false;
        try {
            List<Map<String, Object>> oldNodeLinkList = operationDao.selectAllLinkes(orderId);
            List<Map<String, Object>> newNodeLinkList = getNodeLinkListAfterFillingOperationSequenceGap(orderId, includeExclude);

            // A copy is needed because findUnmatchedNodes removes from its first list in place;
            // the first call turns oldNodeLinkList into the delete list, so the second call must
            // compare against the untouched original.
            List<Map<String, Object>> copyOfOldNodeLinkList = new ArrayList<Map<String, Object>>(oldNodeLinkList);

            // The delete list keeps the stored link rows, which deleteNodeLinks reads by LINK_ID;
            // the insert list holds computed maps with node ids and positions.
            List<Map<String, Object>> nodeListToBeDeleted = findUnmatchedNodes(oldNodeLinkList, newNodeLinkList);
            List<Map<String, Object>> nodeListToBeInserted = findUnmatchedNodes(newNodeLinkList, copyOfOldNodeLinkList);
            // The flag is set only for more than one change on either side and only when this
            // instance has not already enabled it. For example, one delete plus one insert leaves
            // it alone, while two deletes suppress it.
            if (nodeListToBeDeleted.size() > 1 || nodeListToBeInserted.size() > 1) {
                if (!isIgnoreOfdCheckY()) {
                    ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "Y");
                    ofdCheckSuppressed = true;
                }
            }
            deleteNodeLinks(nodeListToBeDeleted);
            if (SoluminaUtils.stringEquals(calledFrom, "CREATE_MRO_WORK_ORDER")) {
                insertNodeLinksInBulk(nodeListToBeInserted);
            } else {
                insertNodeLinks(nodeListToBeInserted);
            }

            // After the inserts, the flag is set to "N" rather than to its earlier value, and one
            // needs-review update covers the whole order.
            if (nodeListToBeDeleted.size() > 1 || nodeListToBeInserted.size() > 1) {
                if (!isIgnoreOfdCheckY()) {
                    ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "N");
                    ofdCheckSuppressed = false;
                    ofdNeedsReview.updateNeedsReview(orderId, null);
                }
            }
        } catch (Exception ex) {
            // Any failure resets the suppressed check, is logged and is passed on to the caller.
            if (ofdCheckSuppressed) {
                // Reset only if this call set the flag, so a flag enabled through
                // enableIgnoreOfdCheck is left as it was.
                ContextUtil.getUser().getContext().set("IGNORE_OFD_CHECK", "N");
            }
            logger.error(ex.getMessage(), ex);
            throw ex;
        }
    }

    @Override
    public boolean isMRO(String orderId) {
        // True only for "Y" in any letter case; null or any other value gives false.
        String isMro = orderDetails.isMRO(orderId);
        boolean mroFlagExists = false;
        if (StringUtils.equalsIgnoreCase(isMro, "Y")) {
            mroFlagExists = true;
        }
        return mroFlagExists;
    }

    // Links every non-excluded node to the non-excluded nodes of the last used column before it
    protected List<Map<String, Object>> getNodeLinkListAfterFillingOperationSequenceGap(String orderId, String includeExclude) {

        // Nodes are keyed as "column_row" so any grid cell can be looked up directly. For example,
        // a node at column 3, row 2 has the key "3_2".
        List<Map<String, Object>> nodeListForNewLinks = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> orderNodeList = operationDao.selectAllNodes(orderId);
        Map<String, Object> maxColumnRowMap = operationDao.selectMaxNodeColumnAndNodeRow(orderId);
        int maxColumnNo = ((Number) maxColumnRowMap.get("MAX_NODE_COLUMN")).intValue();
        int maxRowNo = ((Number) maxColumnRowMap.get("MAX_NODE_ROW")).intValue();
        Map<String, Boolean> predSuccNodeList = new HashMap<>();
        Map<String, Map<String, Object>> orderNodesMap = new HashMap<String, Map<String, Object>>();
        for (Map<String, Object> nodeMap : orderNodeList) {
            orderNodesMap
                    .put(((Number) nodeMap.get("NODE_COLUMN")).intValue() + "_"
                            + ((Number) nodeMap.get("NODE_ROW")).intValue(),
                            nodeMap);
        }
        int lastAccessedColumn = 0;
        // Column 1 is never visited. In column 2, the first node found only marks the column as
        // the predecessor column, so column 2 nodes receive no links here. If column 2 is empty,
        // the first column with a live node takes no predecessors from the empty column 0 and only
        // becomes the predecessor column.
        for (int i = 2; i <= maxColumnNo; i++) {
            boolean isLastAccessedColumnChanged = false;
            boolean validSuccNodeFound = false;
            for (int j = 1; j <= maxRowNo; j++) {
                if (orderNodesMap.containsKey(i + "_" + j)) {
                    if (i == 2) {
                        lastAccessedColumn = 2;
                        break;
                    }
                    Map<String, Object> succNodeMap = orderNodesMap.get(i + "_" + j);
                    // Example: column 2 rows 1 and 2 are active, column 3 holds only an excluded
                    // node, and column 4 row 1 is active. Column 3 is skipped and column 4 links
                    // to 2_1 and 2_2.
                    if (succNodeMap != null && !((String) succNodeMap.get("STATUS")).equals("EXCLUDE")) {
                        validSuccNodeFound = true;
                        for (int l = 1; l <= maxRowNo; l++) {
                            Map<String, Object> predNodeMap = orderNodesMap.get(lastAccessedColumn + "_" + l);

                            if (predNodeMap != null && !((String) predNodeMap.get("STATUS")).equals("EXCLUDE")) {
                                if (!predSuccNodeList.containsKey((String) predNodeMap.get("NODE_ID") + "_" + (String) succNodeMap.get("NODE_ID"))) {
                                    Map<String, Object> linkMap = new HashMap<String, Object>();
                                    linkMap.put("PRED_NODE_ID", (String) predNodeMap.get("NODE_ID"));
                                    linkMap.put("SUCC_NODE_ID", (String) succNodeMap.get("NODE_ID"));
                                    linkMap.put("PRED_NODE_ROW", (Number) predNodeMap.get("NODE_ROW"));
                                    linkMap.put("PRED_NODE_COLUMN", (Number) predNodeMap.get("NODE_COLUMN"));
                                    linkMap.put("SUCC_NODE_ROW", (Number) succNodeMap.get("NODE_ROW"));
                                    linkMap.put("SUCC_NODE_COLUMN", (Number) succNodeMap.get("NODE_COLUMN"));
                                    linkMap.put("ORDER_ID", orderId);
                                    // For an argument X, the value stored is "Move_Copy_Nodes_X".
                                    linkMap.put("INCLUDE_EXCLUDE", "Move_Copy_Nodes_" + includeExclude);

                                    nodeListForNewLinks.add(linkMap);
                                }
                                isLastAccessedColumnChanged = true;
                            }
                        }
                    }
                }
            }
            // A column becomes the predecessor column as soon as it holds a non-excluded node, so
            // empty columns and columns with only excluded nodes never become predecessors.
            if (isLastAccessedColumnChanged || validSuccNodeFound) {
                lastAccessedColumn = i;
            }
        }
        return nodeListForNewLinks;
    }

    /**
     * Removes from oneList, in place, every entry whose six node fields equal those of any entry
     * in secondList, and returns that same list. Duplicates are all removed. Iterating backwards
     * keeps indices valid after removal. Comparison uses equals, so numbers of different types,
     * such as Integer 2 and Long 2, count as different.
     */
    protected List<Map<String, Object>> findUnmatchedNodes(List<Map<String, Object>> oneList, List<Map<String, Object>> secondList) {
        for (int i = secondList.size() - 1; i >= 0; i--) {
            for (int j = oneList.size() - 1; j >= 0; j--) {
                if (secondList.get(i).get("PRED_NODE_ID").equals(oneList.get(j).get("PRED_NODE_ID"))
                        && secondList.get(i).get("SUCC_NODE_ID").equals(oneList.get(j).get("SUCC_NODE_ID"))
                        && secondList.get(i).get("PRED_NODE_ROW").equals(oneList.get(j).get("PRED_NODE_ROW"))
                        && secondList.get(i).get("PRED_NODE_COLUMN").equals(oneList.get(j).get("PRED_NODE_COLUMN"))
                        && secondList.get(i).get("SUCC_NODE_ROW").equals(oneList.get(j).get("SUCC_NODE_ROW"))
                        && secondList.get(i).get("SUCC_NODE_COLUMN").equals(oneList.get(j).get("SUCC_NODE_COLUMN"))) {
                    oneList.remove(j);
                }
            }
        }
        return oneList;
    }

    /**
     * One insertLink call per entry in list order; each runs under whatever IGNORE_OFD_CHECK value
     * the context holds at that moment.
     */
    protected void insertNodeLinks(List<Map<String, Object>> linkedNodeList) {
        for (int l = 0; l < linkedNodeList.size(); l++) {
            Map<String, Object> linkMap = linkedNodeList.get(l);

            orderOfdLink.insertLink((String) linkMap.get("ORDER_ID"), (String) linkMap.get("PRED_NODE_ID"),
                    (String) linkMap.get("SUCC_NODE_ID"), (Number) linkMap.get("PRED_NODE_ROW"), (Number) linkMap.get("PRED_NODE_COLUMN"),
                    (Number) linkMap.get("SUCC_NODE_ROW"), (Number) linkMap.get("SUCC_NODE_COLUMN"), (String) linkMap.get("INCLUDE_EXCLUDE"));
        }
    }

    protected void insertNodeLinksInBulk(List<Map<String, Object>> linkedNodeList) {
        // The check is ignored for all but the last insert, which restores the earlier flag so only
        // that last link can trigger it. The earlier flag is restored afterwards in every case.
        String previousIgnoreOfdCheck = (String) SoluminaContextHolder.getUserContext().get("IGNORE_OFD_CHECK");
        SoluminaContextHolder.getUserContext().set("IGNORE_OFD_CHECK", "Y");
        for (int i = 0; i < linkedNodeList.size(); i++) {
            Map<String, Object> linkMap = linkedNodeList.get(i);
            // With a single entry, that entry is also the last, so it runs under the earlier flag;
            // an empty list skips the loop and only restores the flag.
            if (lastRow(linkedNodeList.size(), i)) {
                SoluminaContextHolder.getUserContext().set("IGNORE_OFD_CHECK", previousIgnoreOfdCheck);
            }
            orderOfdLink.insertLink((String) linkMap.get("ORDER_ID"), (String) linkMap.get("PRED_NODE_ID"),
                    (String) linkMap.get("SUCC_NODE_ID"), (Number) linkMap.get("PRED_NODE_ROW"), (Number) linkMap.get("PRED_NODE_COLUMN"),
                    (Number) linkMap.get("SUCC_NODE_ROW"), (Number) linkMap.get("SUCC_NODE_COLUMN"), (String) linkMap.get("INCLUDE_EXCLUDE"));

        }
        SoluminaContextHolder.getUserContext().set("IGNORE_OFD_CHECK", previousIgnoreOfdCheck);

    }

    @Override
    public void enableIgnoreOfdCheck() {
        // Calling this twice before a restore overwrites the saved value with "Y", so the restore
        // then leaves the flag at "Y".
        oldStatusOfIgnoreOfdCheck = (String) SoluminaContextHolder.getUserContext().get("IGNORE_OFD_CHECK");
        SoluminaContextHolder.getUserContext().set("IGNORE_OFD_CHECK", "Y");
        newStatusOfIgnoreOfdCheck = "Y";
    }

    @Override
    public void restoreIgnoreOfdCheck() {
        // Writes back the value saved by the last enableIgnoreOfdCheck and mirrors it in the
        // instance record.
        SoluminaContextHolder.getUserContext().set("IGNORE_OFD_CHECK", oldStatusOfIgnoreOfdCheck);
        newStatusOfIgnoreOfdCheck = oldStatusOfIgnoreOfdCheck;
    }

    @Override
    public boolean isIgnoreOfdCheckY() {
        // Reads the instance record, not the context: "Y" or any other non-empty value except "N"
        // gives true, while null, "" or "N" give false.
        return StringUtils.isEmpty(newStatusOfIgnoreOfdCheck) || SoluminaUtils.stringEquals(newStatusOfIgnoreOfdCheck, "N") ? false : true;
    }

    private boolean lastRow(int listSize, int i) {
        return i == listSize - 1;
    }

    protected void deleteNodeLinks(List<Map<String, Object>> linkedNodeList) {
        for (int l = 0; l < linkedNodeList.size(); l++) {
            Map<String, Object> linkMap = linkedNodeList.get(l);

            // Deletes by LINK_ID, which the computed link maps never set, so this is fed the list
            // derived from the stored links.
            orderOfdLink.deleteLink((String) linkMap.get("ORDER_ID"), (String) linkMap.get("LINK_ID"),
                    (String) linkMap.get("INCLUDE_EXCLUDE"));
        }
    }

    /**
     * Replaces the injected DAO that the link, node and successor queries above read.
     */
    protected void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }
}
