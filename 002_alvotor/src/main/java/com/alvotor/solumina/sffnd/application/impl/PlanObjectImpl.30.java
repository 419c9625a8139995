package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.StepMmObjects;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {
    private DatabaseInformationHolder databaseInformation;

    private IWrapUtils wrapUtils;

    /**
     * Compares the image lists of an order against those of a plan, and records the inserts,
     * deletes and field updates needed to bring the order in line. Returns true when no change
     * was added to the change list.
     */
    @Override
    public boolean compareImageLists(PlanType plan, PlanType order, List changeList)
    {
        // Captured once so every UPDATE built below records the same user.
        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        StepMmObjects orderImageListI = null;
        StepMmObjects planImageListJ = null;
        PlanChangeSqlImpl change = null;
        // Size of the change list on entry. The method returns false only if it grew past this
        // count, so changes already in the list do not count.
        Number changeCount = new Integer(changeList.size());
        boolean exitLoop = false;
        boolean imageListFound = false;
        boolean objectDatCol = true;
        boolean partDatCol1 = true;
        boolean objectDatCol2 = true;
        boolean imageListInserted = false;
        boolean breakLoop = false;
        List involvedObjects = null;


        // With an empty plan, j stays -1 and every order entry is deleted in the loop below. An
        // empty plan also means no plan entry is read.
        if (plan.getImageList().isEmpty()) {
            j = -1;
        } else {
            j = 0;
        }

        // i only advances on a match or an insert; a delete shifts the next order entry into place
        int i = 0;
        // The first pass walks the order with i and the plan with j in step. It deletes order
        // entries the plan lacks and inserts plan entries the order lacks, so both lists line up
        // by position before fields are compared.
        while (i < order.getImageList().size() && !exitLoop) {
            imageListInserted = false;
            imageListFound = false;
            orderImageListI = (StepMmObjects) order.getImageList().get(i);
            objectDatCol = true;

            // Two entries share an identity only when both OBJECT_DAT_COL_ID and OBJECT_ID are
            // equal, compared through SoluminaUtils.stringEquals.
            if (j != -1) {
                planImageListJ = (StepMmObjects) plan.getImageList().get(j);
                objectDatCol = (SoluminaUtils.stringEquals(orderImageListI
                        .getObjectDatColId(), planImageListJ.getObjectDatColId())
                        && SoluminaUtils.stringEquals(orderImageListI
                        .getObjectId(), planImageListJ.getObjectId()));
            }

            // With no plan entries, the current order entry is deleted and i is not advanced.
            if (j == -1) {
                deleteImageList(order, orderImageListI.getOperKey(),
                        orderImageListI.getStepKey(), orderImageListI
                        .getObjectDatColId(), orderImageListI.getRefId(),
                        null, changeList);

            } else if (!(orderImageListI.getOperKey().intValue() != ((StepMmObjects) plan
                    .getImageList().get(j)).getOperKey().intValue()
                    || orderImageListI.getStepKey().intValue() != ((StepMmObjects) plan
                    .getImageList().get(j)).getStepKey().intValue()
                    || !objectDatCol || !SoluminaUtils.stringEquals(
                    orderImageListI.getRefId(), ((StepMmObjects) plan
                            .getImageList().get(j)).getRefId()))) {

                i++;
                j++;
            } else {

                // On a mismatch, search the rest of the plan, from j onward, for an entry with the
                // same identity as the current order entry.
                breakLoop = false;
                for (int k = j; k < plan.getImageList().size()
                        && !breakLoop; k++) {
                    StepMmObjects planImageListK = (StepMmObjects) plan
                            .getImageList().get(k);
                    partDatCol1 = true;
                    partDatCol1 = (SoluminaUtils.stringEquals(
                            orderImageListI.getObjectDatColId(),
                            planImageListK.getObjectDatColId()) && SoluminaUtils
                            .stringEquals(orderImageListI.getObjectId(),
                                    planImageListK.getObjectId()));
                    if (planImageListK.getOperKey().intValue() == orderImageListI
                            .getOperKey().intValue()
                            && planImageListK.getStepKey().intValue() == orderImageListI
                            .getStepKey().intValue()
                            && partDatCol1
                            && SoluminaUtils.stringEquals(planImageListK
                            .getRefId(), orderImageListI.getRefId()))

                    {
                        imageListFound = true;
                        breakLoop = true;
                    }
                }

                // The order entry appears nowhere from j onward, so it is deleted. i stays put, so
                // the next order entry is tested against the same plan entry j.
                if (!imageListFound) {
                    deleteImageList(order, orderImageListI.getOperKey(),
                            orderImageListI.getStepKey(), orderImageListI
                            .getObjectDatColId(), orderImageListI
                            .getRefId(), null, changeList);

                } else {
                    // The entry exists further on in the plan. breakLoop is set on either branch,
                    // so this loop only ever looks at k equal to j. The bound of size - 1 keeps it
                    // from running when j is already the last plan index.
                    breakLoop = false;
                    for (int k = j; k < plan.getImageList().size() - 1
                            && !breakLoop; k++) {
                        StepMmObjects planImageListK = (StepMmObjects) plan
                                .getImageList().get(k);
                        objectDatCol2 = true;
                        objectDatCol2 = (SoluminaUtils.stringEquals(
                                orderImageListI.getObjectDatColId(),
                                planImageListK.getObjectDatColId()) && SoluminaUtils
                                .stringEquals(orderImageListI.getObjectId(),
                                        planImageListK.getObjectId()));
                        if (planImageListK.getOperKey().intValue() == orderImageListI
                                .getOperKey().intValue()
                                && planImageListK.getStepKey().intValue() == orderImageListI
                                .getStepKey().intValue()
                                && objectDatCol2
                                && SoluminaUtils.stringEquals(planImageListK
                                .getRefId(), orderImageListI.getRefId()))

                        {
                            // The plan entry at j is the current order entry, so j moves past it
                            // and i stays, re-testing the same order entry against the next plan
                            // entry.
                            j = k + 1;
                            breakLoop = true;
                        } else {
                            // The plan entry at j is missing from the order. It is inserted at
                            // position k, and both cursors advance past the inserted pair.
                            insertImageList(order, plan, planImageListK,
                                    new Integer(k), changeList);
                            i++;
                            j++;
                            breakLoop = true;
                            imageListInserted = true;
                        }
                    }
                }
            }


            // Clamp j to the last plan index so the next get(j) stays in range. This is skipped
            // right after an insert, where j points past the inserted entry.
            if (j >= plan.getImageList().size() && !imageListInserted) {
                j = plan.getImageList().size() - 1;
            }

            // exitLoop duplicates the while condition. It stops the pass once i has run past the
            // order's current size.
            if (order.getImageList().size() <= i) {
                exitLoop = true;
            }
        }


        // i1 starts at the order's last index, so the first insert uses the first plan index the
        // order does not yet cover. For example, a plan of 5 and an order of 3 insert plan entries
        // 3 and 4 at positions 3 and 4.
        int i1 = order.getImageList().size() - 1;

        // This loop ends only if each insertImageList call adds an entry to the order's image
        // list.
        while (order.getImageList().size() < plan.getImageList().size()) {

            i1++;
            insertImageList(order, plan, (StepMmObjects) plan.getImageList()
                    .get(i1), new Integer(i1), changeList);
        }

        // The update pass is skipped entirely when the plan is empty. It pairs plan entry i2 with
        // order entry j by position, relying on the alignment made above.
        exitLoop = plan.getImageList().isEmpty();
        if (!order.getImageList().isEmpty()) {
            j = 0;
        }


        for (int i2 = 0; i2 < plan.getImageList().size() && !exitLoop; i2++) {

            // The SQL starts as this bare prefix, and each differing column appends ", COL=value".
            // An unchanged prefix later means no column differed.
            sql = "UPDATE SFWID_OPER_MM_OBJECTS SET ";
            change = new PlanChangeSqlImpl();
            change.setDisplayField(null);
            StepMmObjects planImageListI = (StepMmObjects) plan
                    .getImageList().get(i2);
            StepMmObjects orderImageListJ = (StepMmObjects) order.getImageList()
                    .get(j);
            if (orderImageListJ != null) {
                // Null is mapped to a single space before comparing, so a null value and a single
                // space count as equal and produce no update.
                String tempPlanImageListObjectId = nvl(planImageListI
                        .getObjectId(), " ");
                String tempOrderImageListObjectId = nvl(orderImageListJ
                        .getObjectId(), " ");

                if (!SoluminaUtils.stringEquals(
                        tempPlanImageListObjectId,
                        tempOrderImageListObjectId)) {
                    // OBJECT_ID is passed through wrapUtils.wrapValue with "N" and enclosed in
                    // quotes here, while the other text columns go through wrapObject.
                    sql = sql + "," + " OBJECT_ID=" + "'"
                            + wrapUtils.wrapValue(planImageListI.getObjectId(), "N") + "'";
                    change.setDisplayField("OBJECT_ID");
                }

                String tempPlanUcfSfplStepMmObjVch1 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch1(), " ");
                String tempOrderUcfSfplStepMmObjVch1 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch1(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempOrderUcfSfplStepMmObjVch1,
                        tempPlanUcfSfplStepMmObjVch1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH1="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch1()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH1");

                }
                String tempPlanUcfSfplStepMmObjVch2 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch2(), " ");
                String tempOrderUcfSfplStepMmObjVch2 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch2(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch2,
                        tempOrderUcfSfplStepMmObjVch2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH2="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch2()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH2");

                }
                String tempPlanUcfSfplStepMmObjVch3 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch3(), " ");
                String tempOrderUcfSfplStepMmObjVch3 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch3(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch3,
                        tempOrderUcfSfplStepMmObjVch3)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH3="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch3()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH3");

                }
                String tempPlanUcfSfplStepMmObjVch4 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch4(), " ");
                String tempOrderUcfSfplStepMmObjVch4 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch4(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch4,
                        tempOrderUcfSfplStepMmObjVch4)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH4="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch4()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH4");

                }
                String tempPlanUcfSfplStepMmObjVch5 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch5(), " ");
                String tempOrderUcfSfplStepMmObjVch5 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch5(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch5,
                        tempOrderUcfSfplStepMmObjVch5)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH5="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch5()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH5");

                }

                // Numbers are compared by their toString form, with null mapped to a space. The
                // SET clause writes NULL when the plan value is null, and otherwise the quoted
                // string.
                String tempPlanUcfSfplStepMmObjNum1 = null;
                if (planImageListI.getUcfSfplStepMmObjNum1() == null) {
                    tempPlanUcfSfplStepMmObjNum1 = " ";
                } else {
                    tempPlanUcfSfplStepMmObjNum1 = planImageListI
                            .getUcfSfplStepMmObjNum1().toString();
                }
                String tempOrderUcfSfplStepMmObjNum1 = null;
                if (orderImageListJ.getUcfSfplStepMmObjNum1() == null) {
                    tempOrderUcfSfplStepMmObjNum1 = " ";
                } else {
                    tempOrderUcfSfplStepMmObjNum1 = orderImageListJ
                            .getUcfSfplStepMmObjNum1().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjNum1,
                        tempOrderUcfSfplStepMmObjNum1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_NUM1="
                            + (planImageListI.getUcfSfplStepMmObjNum1() == null ? "NULL"
                            : ("'" + planImageListI.getUcfSfplStepMmObjNum1().toString() + "'"));
                    // The numeric columns are appended to the display field with a leading comma,
                    // while the text, date and flag columns are appended without one.
                    change.setDisplayField(change.getDisplayField()
                            + ",UCF_SFWID_OPER_MM_OBJ_NUM1");
                }

                String tempPlanUcfSfplStepMmObjNumber2 = null;
                if (planImageListI.getUcfSfplStepMmObjNum2() == null) {
                    tempPlanUcfSfplStepMmObjNumber2 = " ";
                } else {
                    tempPlanUcfSfplStepMmObjNumber2 = planImageListI
                            .getUcfSfplStepMmObjNum2().toString();
                }
                String tempOrderUcfSfplStepMmObjNumber2 = null;
                if (orderImageListJ.getUcfSfplStepMmObjNum2() == null) {
                    tempOrderUcfSfplStepMmObjNumber2 = " ";
                } else {
                    tempOrderUcfSfplStepMmObjNumber2 = orderImageListJ
                            .getUcfSfplStepMmObjNum2().toString();
                }
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjNumber2,
                        tempOrderUcfSfplStepMmObjNumber2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_NUM2="
                            + (planImageListI.getUcfSfplStepMmObjNum2() == null ? "NULL"
                            : ("'" + planImageListI.getUcfSfplStepMmObjNum2().toString() + "'"));
                    change.setDisplayField(change.getDisplayField()
                            + ",UCF_SFWID_OPER_MM_OBJ_NUM2");
                }

                String tempPlanUcfSfplStepMmObjNumber3 = null;
                if (planImageListI.getUcfSfplStepMmObjNum3() == null) {
                    tempPlanUcfSfplStepMmObjNumber3 = " ";
                } else {
                    tempPlanUcfSfplStepMmObjNumber3 = planImageListI
                            .getUcfSfplStepMmObjNum3().toString();
                }
                String tempOrderUcfSfplStepMmObjNumber3 = null;
                if (orderImageListJ.getUcfSfplStepMmObjNum3() == null) {
                    tempOrderUcfSfplStepMmObjNumber3 = " ";
                } else {
                    tempOrderUcfSfplStepMmObjNumber3 = orderImageListJ
                            .getUcfSfplStepMmObjNum3().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjNumber3,
                        tempOrderUcfSfplStepMmObjNumber3)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_NUM3="
                            + (planImageListI.getUcfSfplStepMmObjNum3() == null ? "NULL"
                            : ("'" + planImageListI.getUcfSfplStepMmObjNum3().toString() + "'"));
                    change.setDisplayField(change.getDisplayField()
                            + ",UCF_SFWID_OPER_MM_OBJ_NUM3");
                }

                // Dates map null to " SYSDATE " only for comparison, so a null on both sides
                // compares equal. The value written is still whatever wrapObject makes of the plan
                // value.
                String tempPlanUcfSfplStepMmObjDate1 = null;
                if (planImageListI.getUcfSfplStepMmObjDate1() == null) {
                    tempPlanUcfSfplStepMmObjDate1 = " SYSDATE ";
                } else {
                    tempPlanUcfSfplStepMmObjDate1 = planImageListI
                            .getUcfSfplStepMmObjDate1().toString();
                }
                String tempOrderUcfSfplStepMmObjDate1 = null;
                if (orderImageListJ.getUcfSfplStepMmObjDate1() == null) {
                    tempOrderUcfSfplStepMmObjDate1 = " SYSDATE ";
                } else {
                    tempOrderUcfSfplStepMmObjDate1 = orderImageListJ
                            .getUcfSfplStepMmObjDate1().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjDate1,
                        tempOrderUcfSfplStepMmObjDate1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_DATE1="
                            + wrapObject(planImageListI
                            .getUcfSfplStepMmObjDate1());

                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_DATE1");

                }
                String tempPlanUcfSfplStepMmObjDate2 = null;
                if (planImageListI.getUcfSfplStepMmObjDate2() == null) {
                    tempPlanUcfSfplStepMmObjDate2 = " SYSDATE ";
                } else {
                    tempPlanUcfSfplStepMmObjDate2 = planImageListI
                            .getUcfSfplStepMmObjDate2().toString();
                }
                String tempOrderUcfSfplStepMmObjDate2 = null;
                if (orderImageListJ.getUcfSfplStepMmObjDate2() == null) {
                    tempOrderUcfSfplStepMmObjDate2 = " SYSDATE ";
                } else {
                    tempOrderUcfSfplStepMmObjDate2 = orderImageListJ
                            .getUcfSfplStepMmObjDate2().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjDate2,
                        tempOrderUcfSfplStepMmObjDate2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_DATE2="
                            + wrapObject(planImageListI
                            .getUcfSfplStepMmObjDate2());

                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_DATE2");

                }
                String tempPlanUcfSfplStepMmObjFlag1 = nvl(planImageListI
                        .getUcfSfplStepMmObjFlag1(), " ");
                String tempOrderUcfSfplStepMmObjFlag1 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjFlag1(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjFlag1,
                        tempOrderUcfSfplStepMmObjFlag1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_FLAG1="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjFlag1()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_FLAG1");

                }
                String tempPlanUcfSfplStepMmObjFlag2 = nvl(planImageListI
                        .getUcfSfplStepMmObjFlag2(), " ");
                String tempOrderUcfSfplStepMmObjFlag2 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjFlag2(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjFlag2,
                        tempOrderUcfSfplStepMmObjFlag2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_FLAG2="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjFlag2()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_FLAG2");

                }
                String tempPlanUcfSfplStepMmObjFlag3 = nvl(planImageListI
                        .getUcfSfplStepMmObjFlag3(), " ");
                String tempOrderUcfSfplStepMmObjFlag3 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjFlag3(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjFlag3,
                        tempOrderUcfSfplStepMmObjFlag3)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_FLAG3="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjFlag3()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_FLAG3");

                }
                String tempPlanUcfSfplStepMmObjVch2551 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch2551(), " ");
                String tempOrderUcfSfplStepMmObjVch2551 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch2551(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch2551,
                        tempOrderUcfSfplStepMmObjVch2551)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH255_1="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch2551()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH255_1");

                }
                String tempPlanUcfSfplStepMmObjVch2552 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch2552(), " ");
                String tempOrderUcfSfplStepMmObjVch2552 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch2552(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch2552,
                        tempOrderUcfSfplStepMmObjVch2552)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH255_2="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch2552()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH255_2");

                }
                // Skip the statement when no column differed. In that case j still advances, so
                // the next plan entry pairs with the next order entry.
                if (!(SoluminaUtils.stringEquals(sql,
                        "UPDATE SFWID_OPER_MM_OBJECTS SET "))) {

                    // Every column clause was appended with a leading comma. This removes the one
                    // right after SET, for example turning "SET , OBJECT_ID=..." into "SET
                    // OBJECT_ID=...".
                    sql = StringUtils.replace(sql, "SET ,", "SET ");
                    // The UPDATE also sets ALT_ID through a bind placeholder, stamps the user,
                    // time and LAST_ACTION, and targets the order row by order id, oper key, step
                    // key and OBJECT_DAT_COL_ID.
                    sql = sql
                            + " ,ALT_ID      = ? "
                            + ","
                            + "  UPDT_USERID = '"
                            + wrapUtils.wrapValue(user, "N")
                            + "',"
                            + "  TIME_STAMP  = "
                            + timeStampFunction
                            + ","
                            + "  LAST_ACTION = '"
                            + "UPDATED"
                            + "'"
                            + " WHERE ORDER_ID = '"
                            + wrapUtils.wrapValue(order.getOrderId(), "N")
                            + "'"
                            + "   AND OPER_KEY =  "
                            + orderImageListJ.getOperKey()
                            + "   AND STEP_KEY =  "
                            + orderImageListJ.getStepKey()
                            + "   AND OBJECT_DAT_COL_ID  = "
                            + wrapUtils.wrapValue(orderImageListJ.getObjectDatColId(), "Y")
                            + "'";
                    // This list is passed to addRunnable alongside the SQL and its single
                    // placeholder.
                    involvedObjects = new ArrayList();

                    involvedObjects.add(new Integer(0));

                    change.addRunnable(StringUtils.upperCase("Update"), sql,
                            involvedObjects, Collections.EMPTY_LIST);
                    change.setClassP("Illustration");
                    change.setAction(StringUtils.upperCase("Update"));
                    change.setOperKey(orderImageListJ.getOperKey());
                    change.setStepKey(orderImageListJ.getStepKey());
                    change.setKey1(orderImageListJ.getObjectDatColId());
                    // For each operation whose key matches this entry's oper key, the display
                    // field is prefixed with the operation number and the entry's identity. The
                    // entry itself is fetched again at index j.
                    for (int m = 0; m < order.getOperations().size(); m++) {
                        Operation oper = (Operation) order
                                .getOperations().get(m);
                        StepMmObjects imageList = (StepMmObjects) order
                                .getImageList().get(j);
                        if (oper.getOperKey().intValue() == imageList
                                .getOperKey().intValue()) {

                            change.setDisplayField(oper.getOperNo() + ","
                                    + imageList.getObjectDatColId() + ","
                                    + imageList.getObjectId() + " Changed-"
                                    + change.getDisplayField());
                        }
                    }

                    changeList.add(change);

                }

                // Advance the order cursor on every pass so plan and order entries stay paired by
                // position.
                j++;
            }
        }

        // The method reports true, meaning no change is needed, only when none of the three passes
        // added a change.
        if (changeList.size() > changeCount.intValue()) {
            return false;
        }

        return true;
    }

}
