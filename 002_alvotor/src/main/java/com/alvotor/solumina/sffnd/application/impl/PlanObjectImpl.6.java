package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanTextMMObjects;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.Text;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Turns rows fetched through planObjectDao into plan and order objects, and queues SQL deletes for
 * plan text images.
 */
public class PlanObjectImpl implements IPlanObject {

	private IPlanObjectDao planObjectDao = null;
	private IWrapUtils wrapUtils = null;	

	
	/**
	 * Makes one StepMmObjects per row map, keeping the order the rows come in; an empty iterator
	 * gives an empty list. A column whose value has another Java type than its cast throws
	 * ClassCastException, and a missing key passes null.
	 */
	private List getImageLists(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		StepMmObjects stepMm = null;
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			stepMm = new StepMmObjects((String) rec.get("OBJECT_ID"),
					(Number) rec.get("OPER_KEY"), (Number) rec.get("STEP_KEY"), (Number) rec.get("STEP_UPDT_NO"),
					(String) rec.get("OBJECT_DAT_COL_ID"),(String) rec.get("REF_ID"), (String) rec.get("UPDT_USER_ID"), (Date) rec.get("TIME_STAMP"),
					(String) rec.get("LAST_ACTION"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH1"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH2"),
					(String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH3"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH4"),(String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH5"), 
					(Number) rec.get("UCF_SFPL_STEP_MM_OBJ_NUM1"), (Number) rec.get("UCF_SFPL_STEP_MM_OBJ_NUM2"),	(Number) rec.get("UCF_SFPL_STEP_MM_OBJ_NUM3"),
					(Date) rec.get("UCF_SFPL_STEP_MM_OBJ_DATE1"), (Date) rec.get("UCF_SFPL_STEP_MM_OBJ_DATE2"),	(String) rec.get("UCF_SFPL_STEP_MM_OBJ_FLAG1"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_FLAG2"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_FLAG3"),
					(String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH255_1"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH255_2"), (String) rec.get("ALT_ID"), (String) rec.get("BLOCK_ID"), (String) rec.get("SOURCE_ID"), (String) rec.get("SOURCE_TYPE"), (String) rec.get("ORIG_OBJECT_ID"),(String) rec.get("RTF_LINK_ID")); 

			retVal.add(stepMm);
		}

		return retVal;
	}


	/**
	 * Returns the order's step images from selectImageLists.
	 */
	private List getImageLists(String orderId) {
		List imageList = planObjectDao.selectImageLists(orderId);
		Iterator iterator = imageList.iterator();
		return getImageLists(iterator, 1);
	}


	/**
	 * Queues an Illustration DELETE on changeList and also drops the matching PlanTextMMObjects
	 * from the plan's in-memory list. The DELETE is only queued when objectDatColId or refId is
	 * non-empty. If both are empty, no SQL is added but the in-memory removal still runs.
	 */
	@Override
	public void deletePlanTextImageList(PlanType plan, String textType,
			String altId, String objectDatColId, String refId, List changeList) {

		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// Each non-empty key narrows the DELETE with one more AND term on top of ORDER_ID and
		// TEXT_TYPE.
		if (StringUtils.isNotEmpty(objectDatColId))
			extraClause = extraClause + " AND OBJECT_DAT_COL_ID = "
					+ wrapUtils.wrapValue(objectDatColId, "Y");

		if (StringUtils.isNotEmpty(refId))
			extraClause = extraClause + " AND REF_ID = "
					+ wrapUtils.wrapValue(refId, "Y");

		Operation[] operation = new Operation[1];

		// Without a narrowing key the statement would match every row of that text type for the
		// order, so nothing is queued then.
		if (StringUtils.isNotEmpty(extraClause)) {

			pc.setClassP("Illustration");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setKey1(objectDatColId);
			pc.setKey2(refId);
			pc.setKey3(textType);
			// The display field joins the two keys with a comma, for example text type "A" and
			// data collection id "B" give "A,B".
			pc.setDisplayField(textType + "," + objectDatColId);
			// Quotes are doubled so the values stay inside their SQL string literals
			String deleteSql = new StringBuilder()
					.append(" DELETE FROM  SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = '")
					.append(StringUtils.replace(plan.getOrderId(), "'", "''"))
					.append("'")
					.append("  AND TEXT_TYPE = ")
					.append("'")
					.append(StringUtils.replace(textType, "'", "''"))
					.append("'")
					.append(extraClause).toString();
			// The statement is only registered here under the DELETE action. It is carried out by
			// whatever later processes changeList.
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}

		// Now delete from the object
		Iterator imageLists = plan.getPlanTextImageList().iterator();
		boolean keepGoing = true;
		// Matches are collected first and removed afterwards, because removing from the list while
		// its iterator is open would throw ConcurrentModificationException.
		ArrayList toDelete = new ArrayList();
		PlanTextMMObjects t = null;
		while (imageLists.hasNext() && keepGoing) {
			t = (PlanTextMMObjects) imageLists.next();
			if (SoluminaUtils.stringEquals(t.getTextType(), textType)
					&& SoluminaUtils.stringEquals(t.getObjectDatColId(),
							objectDatColId)) {
				toDelete.add(t);
			}
		}

		plan.getPlanTextImageList().removeAll(toDelete);
	}

	/**
	 * Makes one PlanTextMMObjects per row map, in row order. ALT_ID is read only when type is 1
	 * (order rows); for any other type the alt id is null.
	 */
	private List getPlanTextImageList(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		PlanTextMMObjects stepMm = null;
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			stepMm = new PlanTextMMObjects((String) rec.get("OBJECT_ID"), 
					(String) rec.get("OBJECT_DAT_COL_ID"), (String) rec.get("REF_ID"), 
					type == 1 ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("BLOCK_ID"), (String) rec.get("TEXT_TYPE"), 
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH1"),
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH2"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH3"), 
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH4"),(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH5"), 
					(Number) rec.get("UCF_SFPL_PLAN_MM_OBJ_NUM1"), (Number) rec.get("UCF_SFPL_PLAN_MM_OBJ_NUM2"),	
					(Number) rec.get("UCF_SFPL_PLAN_MM_OBJ_NUM3"),
					(Date) rec.get("UCF_SFPL_PLAN_MM_OBJ_DATE1"), (Date) rec.get("UCF_SFPL_PLAN_MM_OBJ_DATE2"),	
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_FLAG1"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_FLAG2"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_FLAG3"),
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH255_1"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH255_2"), (String) rec.get("SOURCE_ID"), 
					(String) rec.get("SOURCE_TYPE"), (String) rec.get("ORIG_OBJECT_ID"), (String) rec.get("RTF_LINK_ID")); 
			retVal.add(stepMm);
		}

		return retVal;
	}

	/**
	 * Order-level text images use type 1, so ALT_ID is kept.
	 */
	private List getPlanTextImageList(String orderId) {
		List imageList = planObjectDao.selectOrderTextImageList(orderId);
		Iterator iterator = imageList.iterator();
		return getPlanTextImageList(iterator, 1);
	}


	/**
	 * Plan-level text images use type 2, so the alt id is always null. Rows are picked by plan id,
	 * version, revision and alterations together.
	 */
	private List getPlanTextImageList(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {

		List imageList = planObjectDao.selectPlanTextImageList(planId,
				planVersion, planRevision, planAlterations);
		Iterator iterator = imageList.iterator();
		return getPlanTextImageList(iterator, 2);

	}

	/**
	 * Builds Buyoff objects from step-level rows, reading the UCF_STEP_BUYOFF_* columns. ALT_ID is
	 * kept only for type 1. The argument order must match the Buyoff constructor exactly, as
	 * neighbouring String parameters would silently swap if moved.
	 */
	private List getBuyoffs(Iterator iterator, int type) {
		Buyoff buyoff = null;
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			buyoff = new Buyoff((Number) rec.get("OPER_KEY"),
					(Number) rec.get("STEP_KEY"), (Number) rec.get("STEP_UPDT_NO"), (String) rec.get("BUYOFF_ID"),
					(String) rec.get("BUYOFF_TYPE"), (String) rec.get("BUYOFF_CERT"),
					type == 1 ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("CROSS_ORDER_FLAG"), (String) rec.get("OPTIONAL_FLAG"), (String) rec.get("REF_ID"),
					(String) rec.get("BLOCK_ID"), (String) rec.get("UCF_STEP_BUYOFF_VCH1"),(String) rec.get("UCF_STEP_BUYOFF_VCH2"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH3"),(String) rec.get("UCF_STEP_BUYOFF_VCH4"), (String) rec.get("UCF_STEP_BUYOFF_VCH5"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH6"),(String) rec.get("UCF_STEP_BUYOFF_VCH7"), (String) rec.get("UCF_STEP_BUYOFF_VCH8"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH9"),(String) rec.get("UCF_STEP_BUYOFF_VCH10"), (String) rec.get("UCF_STEP_BUYOFF_VCH11"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH12"),(String) rec.get("UCF_STEP_BUYOFF_VCH13"), (String) rec.get("UCF_STEP_BUYOFF_VCH14"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH15"),(Number) rec.get("UCF_STEP_BUYOFF_NUM1"), (Number) rec.get("UCF_STEP_BUYOFF_NUM2"),
					(Number) rec.get("UCF_STEP_BUYOFF_NUM3"),(Number) rec.get("UCF_STEP_BUYOFF_NUM4"), (Number) rec.get("UCF_STEP_BUYOFF_NUM5"),
					(Date) rec.get("UCF_STEP_BUYOFF_DATE1"),(Date) rec.get("UCF_STEP_BUYOFF_DATE2"), (Date) rec.get("UCF_STEP_BUYOFF_DATE3"),
					(Date) rec.get("UCF_STEP_BUYOFF_DATE4"),(Date) rec.get("UCF_STEP_BUYOFF_DATE5"), (String) rec.get("UCF_STEP_BUYOFF_FLAG1"),
					(String) rec.get("UCF_STEP_BUYOFF_FLAG2"),(String) rec.get("UCF_STEP_BUYOFF_FLAG3"), (String) rec.get("UCF_STEP_BUYOFF_FLAG4"),
					(String) rec.get("UCF_STEP_BUYOFF_FLAG5"),(String) rec.get("UCF_STEP_BUYOFF_VCH255_1"), (String) rec.get("UCF_STEP_BUYOFF_VCH255_2"),
					(String) rec.get("UCF_STEP_BUYOFF_VCH255_3"),(String) rec.get("UCF_STEP_BUYOFF_VCH4000_1"), (String) rec.get("UCF_STEP_BUYOFF_VCH4000_2"),
					(String) rec.get("SLIDE_EMBEDDED_REF_ID"), (String) rec.get("SLIDE_ID"), (String) rec.get("BUYOFF_TITLE"),(Number) rec.get("DISPLAY_LINE_NO"));

			retVal.add(buyoff);
		}

		return retVal;
	}

	/**
	 * Same as getBuyoffs but reads the UCF_OPER_BUYOFF_* columns. Rows from an order query are
	 * expected to carry those names; step-named user fields would come through as null.
	 */
	private List getOrderBuyoffs(Iterator iterator, int type) {
		Buyoff buyoff = null;
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			buyoff = new Buyoff((Number) rec.get("OPER_KEY"),
					(Number) rec.get("STEP_KEY"), (Number) rec.get("STEP_UPDT_NO"), (String) rec.get("BUYOFF_ID"),
					(String) rec.get("BUYOFF_TYPE"), (String) rec.get("BUYOFF_CERT"),
					type == 1 ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("CROSS_ORDER_FLAG"), (String) rec.get("OPTIONAL_FLAG"), (String) rec.get("REF_ID"),
					(String) rec.get("BLOCK_ID"), (String) rec.get("UCF_OPER_BUYOFF_VCH1"),(String) rec.get("UCF_OPER_BUYOFF_VCH2"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH3"),(String) rec.get("UCF_OPER_BUYOFF_VCH4"), (String) rec.get("UCF_OPER_BUYOFF_VCH5"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH6"),(String) rec.get("UCF_OPER_BUYOFF_VCH7"), (String) rec.get("UCF_OPER_BUYOFF_VCH8"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH9"),(String) rec.get("UCF_OPER_BUYOFF_VCH10"), (String) rec.get("UCF_OPER_BUYOFF_VCH11"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH12"),(String) rec.get("UCF_OPER_BUYOFF_VCH13"), (String) rec.get("UCF_OPER_BUYOFF_VCH14"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH15"),(Number) rec.get("UCF_OPER_BUYOFF_NUM1"), (Number) rec.get("UCF_OPER_BUYOFF_NUM2"),
					(Number) rec.get("UCF_OPER_BUYOFF_NUM3"),(Number) rec.get("UCF_OPER_BUYOFF_NUM4"), (Number) rec.get("UCF_OPER_BUYOFF_NUM5"),
					(Date) rec.get("UCF_OPER_BUYOFF_DATE1"),(Date) rec.get("UCF_OPER_BUYOFF_DATE2"), (Date) rec.get("UCF_OPER_BUYOFF_DATE3"),
					(Date) rec.get("UCF_OPER_BUYOFF_DATE4"),(Date) rec.get("UCF_OPER_BUYOFF_DATE5"), (String) rec.get("UCF_OPER_BUYOFF_FLAG1"),
					(String) rec.get("UCF_OPER_BUYOFF_FLAG2"),(String) rec.get("UCF_OPER_BUYOFF_FLAG3"), (String) rec.get("UCF_OPER_BUYOFF_FLAG4"),
					(String) rec.get("UCF_OPER_BUYOFF_FLAG5"),(String) rec.get("UCF_OPER_BUYOFF_VCH255_1"), (String) rec.get("UCF_OPER_BUYOFF_VCH255_2"),
					(String) rec.get("UCF_OPER_BUYOFF_VCH255_3"),(String) rec.get("UCF_OPER_BUYOFF_VCH4000_1"), (String) rec.get("UCF_OPER_BUYOFF_VCH4000_2"),
					(String) rec.get("SLIDE_EMBEDDED_REF_ID"), (String) rec.get("SLIDE_ID"), (String) rec.get("BUYOFF_TITLE"),(Number) rec.get("DISPLAY_LINE_NO"));

			retVal.add(buyoff);
		}

		return retVal;
	}


	/**
	 * Builds Text objects for an order's text references. ALT_ID is always read here, as there is
	 * no type switch.
	 */
	protected List getOrderTextObject(String orderId) {
		List selectTextObject = planObjectDao.selectTextObject(orderId);
		Iterator iterator = selectTextObject.iterator();
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			Text text = new Text((String) rec.get("REF_ID"), (Number) rec.get("OPER_KEY"), (Number) rec.get("STEP_KEY"),
					(String) rec.get("TEXT_TYPE"), (String) rec.get("OBJECT_ID"), (String) rec.get("OBJECT_TYPE"), 
					(String) rec.get("OBJECT_NAME"), (String) rec.get("BLOCK_ID"),(String) rec.get("URL_PREFIX"), 
					(String) rec.get("URL_PARAMS"),(String) rec.get("URL_SUFFIX"), (String) rec.get("ALT_ID"));

			retVal.add(text);
		}
		return retVal;
	}
	
	/**
	 * Order buyoffs go through getOrderBuyoffs with type 1, so the oper user columns and ALT_ID
	 * are used.
	 */
	private List getBuyoffs(String orderId) {
		List buyoffList = planObjectDao.selectBuyoffs(orderId);
		Iterator iterator = buyoffList.iterator();
		return getOrderBuyoffs(iterator, 1);
	}


	/**
	 * Plan buyoffs go through getBuyoffs with type 2, so the step user columns are read and the
	 * alt id is null.
	 */
	private List getBuyoffs(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {

		List buyoffList = planObjectDao.selectBuyoffs(planId, planVersion, planRevision, planAlterations);
		Iterator iterator = buyoffList.iterator();
		return getBuyoffs(iterator, 2);

	}

	/**
	 * Builds DataCollection objects in row order. ALT_ID is read only for type 1. REAL_STEP_KEY is
	 * carried apart from STEP_KEY, and the limits and target stay as strings, unparsed.
	 */
	private List getDataCollections(Iterator iterator, int type) {
		DataCollection dc = null;
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			dc = new DataCollection((Number) rec.get("OPER_KEY"), (Number) rec.get("STEP_KEY"),
					(Number) rec.get("REAL_STEP_KEY"),(Number) rec.get("STEP_UPDT_NO"), (String) rec.get("DAT_COL_ID"),
					(String) rec.get("UPPER_LIMIT"), (String) rec.get("LOWER_LIMIT"), (String) rec.get("TARGET_VALUE"),
					(String) rec.get("DAT_COL_TYPE"), (String) rec.get("DAT_COL_CERT"), (String) rec.get("DAT_COL_TITLE"),
					(String) rec.get("DAT_COL_UOM"), type == 1 ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("REF_ID"),(Number) rec.get("DISPLAY_LINE_NO"), (String) rec.get("ORIENTATION_FLAG"),
					(String) rec.get("CROSS_ORDER_FLAG"), (String) rec.get("OPTIONAL_FLAG"), (String) rec.get("BLOCK_ID"),
					(String) rec.get("VARIABLE_NAME"), (String) rec.get("VISIBILITY"), (Number) rec.get("NUM_DECIMAL_DIGITS"),
					(String) rec.get("CALC_DC_FLAG"), (String) rec.get("UCF_STEP_DC_VCH1"),
					(String) rec.get("UCF_STEP_DC_VCH2"), (String) rec.get("UCF_STEP_DC_VCH3"),
					(String) rec.get("UCF_STEP_DC_VCH4"), (String) rec.get("UCF_STEP_DC_VCH5"),(String) rec.get("UCF_STEP_DC_VCH6"), 
					(String) rec.get("UCF_STEP_DC_VCH7"), (String) rec.get("UCF_STEP_DC_VCH8"),(String) rec.get("UCF_STEP_DC_VCH9"), 
					(String) rec.get("UCF_STEP_DC_VCH10"), (String) rec.get("UCF_STEP_DC_VCH11"),(String) rec.get("UCF_STEP_DC_VCH12"), 
					(String) rec.get("UCF_STEP_DC_VCH13"), (String) rec.get("UCF_STEP_DC_VCH14"),(String) rec.get("UCF_STEP_DC_VCH15"), 
					(Number) rec.get("UCF_STEP_DC_NUM1"),(Number) rec.get("UCF_STEP_DC_NUM2"), (Number) rec.get("UCF_STEP_DC_NUM3"), 
					(Number) rec.get("UCF_STEP_DC_NUM4"),(Number) rec.get("UCF_STEP_DC_NUM5"), (Date) rec.get("UCF_STEP_DC_DATE1"), 
					(Date) rec.get("UCF_STEP_DC_DATE2"),(Date) rec.get("UCF_STEP_DC_DATE3"), (Date) rec.get("UCF_STEP_DC_DATE4"),
					(Date) rec.get("UCF_STEP_DC_DATE5"),(String) rec.get("UCF_STEP_DC_FLAG1"), (String) rec.get("UCF_STEP_DC_FLAG2"),
					(String) rec.get("UCF_STEP_DC_FLAG3"), (String) rec.get("UCF_STEP_DC_FLAG4"), (String) rec.get("UCF_STEP_DC_FLAG5"),
					(String) rec.get("UCF_STEP_DC_VCH255_1"), (String) rec.get("UCF_STEP_DC_VCH255_2"), (String) rec.get("UCF_STEP_DC_VCH255_3"),
					(String) rec.get("UCF_STEP_DC_VCH4000_1"), (String) rec.get("UCF_STEP_DC_VCH4000_2"), (String) rec.get("SLIDE_EMBEDDED_REF_ID"),
					(String) rec.get("SLIDE_ID"), (String) rec.get("AUDIT_FLAG"), (String) rec.get("STD_DATCOL_ID"), 
					(String) rec.get("RESULT_ID"), (String) rec.get("TEMPLATE_FILE_ID"));

			retVal.add(dc);
		}

		return retVal;
	}

}
