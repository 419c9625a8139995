package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanTextMMObjects;
import com.alvotor.solumina.type.impl.PlanType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {
	private DatabaseInformationHolder databaseInformation = null;
	private IWrapUtils wrapUtils = null;

	/*
	 * Compares the plan's text image list with the order's list and records
	 * the changes needed to bring the order in line with the plan. Returns
	 * false if any change was added to the change list.
	 */
	@Override
	public boolean comparePlanTextImageLists(final PlanType plan, final PlanType order, final List changeList) {
		final String user = ContextUtil.getUsername();
		final String timeStampFunction = this.databaseInformation.getTimestampFunction();
		String sql = null;
		int j = -1;
		final Number changeCount = new Integer(changeList.size());

		boolean exitLoop = false;
		if (!plan.getPlanTextImageList().isEmpty()) {
			j = 0;
		}

		for (int i = 0; (i < order.getPlanTextImageList().size()) && !exitLoop; ) {

			boolean imageListInserted = false;
			boolean imageListFound = false;
			final PlanTextMMObjects orderTextImageListI = (PlanTextMMObjects) order
					.getPlanTextImageList().get(i);
			boolean objectDatCol = true;
			if (j != -1) {
				final PlanTextMMObjects planTextImageListJ = (PlanTextMMObjects) plan
						.getPlanTextImageList().get(j);
				objectDatCol = SoluminaUtils
						.stringEquals(orderTextImageListI.getObjectDatColId(),
								planTextImageListJ.getObjectDatColId())
						&& SoluminaUtils.stringEquals(orderTextImageListI
										.getObjectId(),
								planTextImageListJ.getObjectId());

			}
			// The plan has no image list, so the order entry is deleted
			if (j == -1) {
				this.deletePlanTextImageList(order,
						orderTextImageListI.getTextType(), null,
						orderTextImageListI.getObjectDatColId(),
						orderTextImageListI.getRefId(), changeList);
			}

			// Same column id, object id and ref id: move on in both lists
			else if (objectDatCol
					&& SoluminaUtils.stringEquals(orderTextImageListI.getRefId(),
							((PlanTextMMObjects) plan.getPlanTextImageList()
									.get(j)).getRefId())) {
				i++;
				j++;

			}
			// Look for the order item further on in the plan list. If it is
			// there, insert the plan item that stands before it; otherwise the
			// order item is no longer in the plan and is deleted.
			else {
				boolean breakLoop = false;
				for (int k = j; (k < plan.getPlanTextImageList().size())
						&& !breakLoop; k++) {
					final PlanTextMMObjects planTextImageListK = (PlanTextMMObjects) plan
							.getPlanTextImageList().get(k);
					boolean objectMatchesK = true;
					objectMatchesK = SoluminaUtils
							.stringEquals(orderTextImageListI
											.getObjectDatColId(),
									planTextImageListK.getObjectDatColId())
							&& SoluminaUtils.stringEquals(orderTextImageListI
											.getObjectId(),
									planTextImageListK.getObjectId());
					if (objectMatchesK
							&& SoluminaUtils.stringEquals(planTextImageListK
											.getRefId(),
									orderTextImageListI.getRefId())) {
						imageListFound = true;
						breakLoop = true;
					}
				}

				if (imageListFound) {
					breakLoop = false;

					for (int k = j; (k < (plan.getPlanTextImageList().size() - 1))
							&& !breakLoop; k++) {
						final PlanTextMMObjects planTextImageListK = (PlanTextMMObjects) plan
								.getPlanTextImageList().get(k);
						boolean objectMatchesK = true;
						objectMatchesK = SoluminaUtils
								.stringEquals(orderTextImageListI
												.getObjectDatColId(),
										planTextImageListK.getObjectDatColId())
								&& SoluminaUtils
										.stringEquals(orderTextImageListI
														.getObjectId(),
												planTextImageListK.getObjectId());
						if (objectMatchesK
								&& SoluminaUtils.stringEquals(planTextImageListK
												.getRefId(),
										orderTextImageListI.getRefId())) {
							j = k + 1;
							breakLoop = true;
						} else {
							this.insertPlanTextImageList(order, plan,
									planTextImageListK, new Integer(k),
									changeList);
							i++;

							j++;
							breakLoop = true;
							imageListInserted = true;
						}

					}

				} else {
					this.deletePlanTextImageList(order,
							orderTextImageListI.getTextType(), null,
							orderTextImageListI.getObjectDatColId(),
							orderTextImageListI.getRefId(), changeList);
				}
			}
			// Keep j inside the plan list unless an item was just inserted.
			// Exit once all the order items have been processed.
			if ((j >= plan.getPlanTextImageList().size()) && !imageListInserted) {
				j = plan.getPlanTextImageList().size() - 1;
			}
			if (order.getPlanTextImageList().size() <= i) {
				exitLoop = true;
			}
		}

		// Append the rest of the plan items, if any, onto the order image
		// list.
		int insertIndex = order.getPlanTextImageList().size() - 1;
		while (order.getPlanTextImageList().size() < plan.getPlanTextImageList().size()) {

			insertIndex++;
			this.insertPlanTextImageList(order, plan, (PlanTextMMObjects) plan
					.getPlanTextImageList().get(insertIndex), new Integer(
					insertIndex), changeList);

		}

		// Edit the fields
		PlanChangeSqlImpl change = null;
		final boolean noImageList = plan.getPlanTextImageList().isEmpty();

		if (!order.getPlanTextImageList().isEmpty()) {
			j = 0;
		}
		for (int planIndex = 0; (planIndex < plan.getPlanTextImageList().size())
				&& !noImageList; planIndex++) {

			sql = "UPDATE SFWID_ORDER_MM_OBJECTS SET ";
			change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			final PlanTextMMObjects planTextImageListI = (PlanTextMMObjects) plan
					.getPlanTextImageList().get(planIndex);
			final PlanTextMMObjects orderTextImageListJ = (PlanTextMMObjects) order
					.getPlanTextImageList().get(j);

			if (orderTextImageListJ != null) {

				final String tempPlanImageListObjectId = nvl(
						planTextImageListI.getObjectId(), " ");
				final String tempOrderImageListObjectId = nvl(
						orderTextImageListJ.getObjectId(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanImageListObjectId,
						tempOrderImageListObjectId)) {
					sql = sql
							+ "," + " OBJECT_ID="
							+ "'"
							+ this.wrapUtils.wrapValue(planTextImageListI
											.getObjectId(), "N") + "'";
					change.setDisplayField("OBJECT_ID");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch1 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch1(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch1 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch1(), " ");

				if (!SoluminaUtils.stringEquals(tempOrderUcfSfplPlanTextMmObjVch1,
						tempPlanUcfSfplPlanTextMmObjVch1)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch1());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH1");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch2 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch2(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch2 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch2(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch2,
						tempOrderUcfSfplPlanTextMmObjVch2)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch2());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH2");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch3 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch3(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch3 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch3(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch3,
						tempOrderUcfSfplPlanTextMmObjVch3)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH3="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch3());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH3");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch4 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch4(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch4 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch4(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch4,
						tempOrderUcfSfplPlanTextMmObjVch4)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH4="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch4());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH4");
				}
				final String tempPlanUcfSfplPlanTextMmObjVch5 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch5(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch5 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch5(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch5,
						tempOrderUcfSfplPlanTextMmObjVch5)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH5="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch5());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH5");
				}
				String tempPlanUcfSfplPlanTextMmObjNum1 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjNum1() == null) {
					tempPlanUcfSfplPlanTextMmObjNum1 = " ";
				} else {
					tempPlanUcfSfplPlanTextMmObjNum1 = planTextImageListI
							.getUcfSfplPlanTextMmObjNum1().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjNum1 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjNum1() == null) {
					tempOrderUcfSfplPlanTextMmObjNum1 = " ";
				} else {
					tempOrderUcfSfplPlanTextMmObjNum1 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjNum1().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjNum1,
						tempOrderUcfSfplPlanTextMmObjNum1)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_NUM1="
							+ (planTextImageListI
									.getUcfSfplPlanTextMmObjNum1() == null ? "NULL"
											: "'"
											+ planTextImageListI
											.getUcfSfplPlanTextMmObjNum1()
											.toString() + "'");
					change.setDisplayField(change.getDisplayField()
							+ ",UCF_SFWID_WO_MM_OBJ_NUM1");
				}

				String tempPlanUcfSfplPlanTextMmObjNumber2 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjNum2() == null) {
					tempPlanUcfSfplPlanTextMmObjNumber2 = " ";
				} else {
					tempPlanUcfSfplPlanTextMmObjNumber2 = planTextImageListI
							.getUcfSfplPlanTextMmObjNum2().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjNumber2 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjNum2() == null) {
					tempOrderUcfSfplPlanTextMmObjNumber2 = " ";
				} else {
					tempOrderUcfSfplPlanTextMmObjNumber2 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjNum2().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjNumber2,
						tempOrderUcfSfplPlanTextMmObjNumber2)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_NUM2="
							+ (planTextImageListI
									.getUcfSfplPlanTextMmObjNum2() == null ? "NULL"
											: "'"
											+ planTextImageListI
											.getUcfSfplPlanTextMmObjNum2()
											.toString() + "'");
					change.setDisplayField(change.getDisplayField()
							+ ",UCF_SFWID_WO_MM_OBJ_NUM2");
				}

				String tempPlanUcfSfplPlanTextMmObjNumber3 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjNum3() == null) {
					tempPlanUcfSfplPlanTextMmObjNumber3 = " ";
				} else {
					tempPlanUcfSfplPlanTextMmObjNumber3 = planTextImageListI
							.getUcfSfplPlanTextMmObjNum3().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjNumber3 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjNum3() == null) {
					tempOrderUcfSfplPlanTextMmObjNumber3 = " ";
				} else {
					tempOrderUcfSfplPlanTextMmObjNumber3 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjNum3().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjNumber3,
						tempOrderUcfSfplPlanTextMmObjNumber3)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_NUM3="
							+ (planTextImageListI
									.getUcfSfplPlanTextMmObjNum3() == null ? "NULL"
											: "'"
											+ planTextImageListI
											.getUcfSfplPlanTextMmObjNum3()
											.toString() + "'");
					change.setDisplayField(change.getDisplayField()
							+ ",UCF_SFWID_WO_MM_OBJ_NUM3");
				}

				String tempPlanUcfSfplPlanTextMmObjDate1 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjDate1() == null) {
					tempPlanUcfSfplPlanTextMmObjDate1 = " SYSDATE ";
				} else {
					tempPlanUcfSfplPlanTextMmObjDate1 = planTextImageListI
							.getUcfSfplPlanTextMmObjDate1().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjDate1 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjDate1() == null) {
					tempOrderUcfSfplPlanTextMmObjDate1 = " SYSDATE ";
				} else {
					tempOrderUcfSfplPlanTextMmObjDate1 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjDate1().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjDate1,
						tempOrderUcfSfplPlanTextMmObjDate1)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_DATE1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjDate1());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_DATE1");
				}

				String tempPlanUcfSfplPlanTextMmObjDate2 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjDate2() == null) {
					tempPlanUcfSfplPlanTextMmObjDate2 = " SYSDATE ";
				} else {
					tempPlanUcfSfplPlanTextMmObjDate2 = planTextImageListI
							.getUcfSfplPlanTextMmObjDate2().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjDate2 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjDate2() == null) {
					tempOrderUcfSfplPlanTextMmObjDate2 = " SYSDATE ";
				} else {
					tempOrderUcfSfplPlanTextMmObjDate2 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjDate2().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjDate2,
						tempOrderUcfSfplPlanTextMmObjDate2)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_DATE2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjDate2());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_DATE2");
				}

				final String tempPlanUcfSfplPlanTextMmObjFlag1 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjFlag1(), " ");
				final String tempOrderUcfSfplPlanTextMmObjFlag1 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjFlag1(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjFlag1,
						tempOrderUcfSfplPlanTextMmObjFlag1)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_FLAG1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjFlag1());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_FLAG1");
				}

				final String tempPlanUcfSfplPlanTextMmObjFlag2 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjFlag2(), " ");
				final String tempOrderUcfSfplPlanTextMmObjFlag2 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjFlag2(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjFlag2,
						tempOrderUcfSfplPlanTextMmObjFlag2)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_FLAG2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjFlag2());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_FLAG2");
				}

				final String tempPlanUcfSfplPlanTextMmObjFlag3 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjFlag3(), " ");
				final String tempOrderUcfSfplPlanTextMmObjFlag3 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjFlag3(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjFlag3,
						tempOrderUcfSfplPlanTextMmObjFlag3)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_FLAG3="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjFlag3());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_FLAG3");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch2551 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch2551(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch2551 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch2551(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch2551,
						tempOrderUcfSfplPlanTextMmObjVch2551)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_VCH255_1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch2551());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH255_1");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch2552 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch2552(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch2552 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch2552(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch2552,
						tempOrderUcfSfplPlanTextMmObjVch2552)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_VCH255_2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch2552());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH255_2");
				}

				if (!SoluminaUtils.stringEquals(sql,
						"UPDATE SFWID_ORDER_MM_OBJECTS SET ")) {
					sql = StringUtils.replace(sql, "SET ," ,"SET ");
					sql = sql
							+ " ,ALT_ID      = ? "
							+ ",  UPDT_USERID = '" + this.wrapUtils.wrapValue(user, "N") + "',"
							+ "  TIME_STAMP  = " + timeStampFunction + ","
							+ "  LAST_ACTION = '" + "UPDATED" + "'" + " WHERE ORDER_ID = '"
							+ this.wrapUtils.wrapValue(order.getOrderId(), "N")
							+ "'"
							+ "   AND TEXT_TYPE =  "
							+ orderTextImageListJ.getTextType()
							+ "   AND OBJECT_DAT_COL_ID  = "
							+ this.wrapUtils.wrapValue(orderTextImageListJ
									.getObjectDatColId(), "Y") + "'";


					final List alterationIdIndexList = new ArrayList();
					alterationIdIndexList.add(new Integer(0));
					change.addRunnable(StringUtils.upperCase("Update"), sql,
						alterationIdIndexList, Collections.EMPTY_LIST);

					change.setClassP("Illustration");

					change.setAction(StringUtils.upperCase("Update"));
					// The plan item's alteration id goes with the change
					change.setAltId(planTextImageListI.getAltId());
					for (int m = 0; m < order.getPlanTextImageList().size(); m++) {
						final PlanTextMMObjects imageList = (PlanTextMMObjects) order
								.getPlanTextImageList().get(m);
						change.setDisplayField(imageList.getTextType() + ","
								+ imageList.getObjectDatColId() + ","
								+ imageList.getObjectId() + " Changed-"
								+ change.getDisplayField());
					}

					changeList.add(change);
				}

				j++;
			}
		}

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}

	}
}
