package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanText;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

@SuppressWarnings("unchecked")
public class PlanObjectImpl implements IPlanObject {
	private IOrderDao orderDao = null;

	private DatabaseInformationHolder databaseInformation = null;

	private IItemDao itemDao = null;

	private IValidator validator = null;

	private IWrapUtils wrapUtils = null;

	private static String sqlText(Object value) {
		return value == null ? null : StringEscapeUtils.escapeSql(value.toString());
	}

	@Override
	public void insertOperationText(PlanType destination, PlanType sourceParameter, OperationText sourceOperationText, Number position, List change, boolean suppressSql) {

		PlanChangeSqlImpl changes = new PlanChangeSqlImpl();
		StringBuffer insertSql = new StringBuffer();

		String user = ContextUtil.getUsername();

		String timeStampFunction = databaseInformation.getTimestampFunction();
		if (!suppressSql) {
			changes.setClassP("OPERTEXT");
			changes.setAction(StringUtils.upperCase("Insert"));
			changes.setAltId(sourceParameter.getAltId());
			changes.setOperKey(sourceOperationText.getOperKey());
			changes.setStepKey(NumberUtils.INTEGER_MINUS_ONE);
			changes.setKey1(sourceOperationText.getTextType());

			for (int m = 0; m < destination.getOperations().size(); m++) {
				Operation oper = (Operation) destination.getOperations().get(m);
				if (oper.getOperKey().intValue() == sourceOperationText.getOperKey().intValue()) {
					changes.setDisplayField(oper.getOperNo() + "," + sourceOperationText.getTextType());
				}
			}

		}

		int i;
		if (position.intValue() == 1) {
			i = 0;
		} else {
			i = 0;
			{
				for (int j = 0; j < position.intValue(); j++) {
					List operText = destination.getOperationTexts();
					ListIterator operTextIterator = operText.listIterator(i);
					if (operTextIterator.hasNext()) {
						i++;

					} else
						i = operText.size() - 1;
				}
			}

		}

		int k = i; // keeping i untouched
		int operTextLength = destination.getOperationTexts().size();

		Number operKey = null;
		List tempOperTextList = destination.getOperationTexts();

		ListIterator tempOperTextIterator = tempOperTextList.listIterator(k);
		if (tempOperTextIterator.hasNext() == true) {
			OperationText operationText = (OperationText) tempOperTextIterator.next();
			operKey = operationText.getOperKey();
		}

		Number sourceOperKey = sourceOperationText.getOperKey();

		for (; k < operTextLength && operKey != null; k++) {

			if (sourceOperKey.intValue() >= operKey.intValue()) {
				{
					String sourceTextType = sourceOperationText.getTextType();
					String destinationTextType = "";
					List tempDestinationText = destination.getOperationTexts();
					ListIterator tempDestinationTextIterator = tempDestinationText.listIterator(k);
					if (tempDestinationTextIterator.hasNext() == true) {
						OperationText operationText = (OperationText) tempDestinationTextIterator.next();
						destinationTextType = operationText.getTextType();
					}

					if (sourceOperKey.intValue() > operKey.intValue() || (sourceOperKey.intValue() == operKey.intValue() && sourceTextType.compareTo(destinationTextType) > 0)) {
						ListIterator nextOperText = tempDestinationText.listIterator(k);
						if (nextOperText.hasNext() == true) {
							i++;
						} else {
							i = tempDestinationText.size();
						}

					}

				}

			}

		}

		if (i >= destination.getOperationTexts().size()) {
			destination.getOperationTexts().add(sourceOperationText);
		} else {
			destination.getOperationTexts().add(i, sourceOperationText);
		}
		if (!suppressSql) {
			insertSql.append("INSERT INTO SFWID_OPER_TEXT (ORDER_ID,OPER_KEY,STEP_KEY,TEXT_TYPE,LAST_ACTION,TIME_STAMP,UPDT_USERID,TEXT,ALT_ID)").append(" VALUES(").append("'").append(sqlText(destination.getOrderId())).append("', ")
					.append(sourceOperationText.getOperKey()).append(", -1, ").append("'").append(sqlText(sourceOperationText.getTextType())).append("', ").append("'").append("INSERTED").append("', ").append(timeStampFunction).append(", ").append("'")
					.append(sqlText(user)).append("', ").append("?").append(", ").append("?) ");
			List textIndexList = new ArrayList();
			textIndexList.add(new Integer(0));

			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
			changes.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList, textIndexList);

			changes.setClob(sourceOperationText.getText());
			change.add(changes);
		}
	}

	@Override
	public void insertPart(PlanType dest, PlanType src, Part srcPart, Number position, List changeList) {
		insertPart(dest, src, srcPart, position, changeList, false);
	}

	@Override
	public void insertPart(PlanType dest, PlanType src, Part srcPart, Number position, List changeList, boolean suppSql) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		Operation[] operation = new Operation[1];
		Step[] step = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		String tmpDisplayField;
		Map partInfo = null;
		if (!suppSql) {
			// Fill in the change record. Sql will be constructed only
			// when suppressSql is false.
			pc.setClassP("PART");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcPart.getAltId());
			pc.setOperKey(srcPart.getOperKey());
			pc.setStepKey(srcPart.getStepKey());
			pc.setKey1(srcPart.getPartDatColId());
			pc.setKey2(srcPart.getRefId());

			tmpDisplayField = "";
			if (getOperation(src, srcPart.getOperKey(), operation)) {
				tmpDisplayField = tmpDisplayField + ((Operation) operation[0]).getOperNo() + ",";
			}
			if (getStep(src, srcPart.getStepKey(), step)) {
				tmpDisplayField = tmpDisplayField + ((Step) step[0]).getStepNo() + ",";
			}

			partInfo = itemDao.selectPartInformation(srcPart.getItemId());

			if (partInfo != null && !partInfo.isEmpty()) {
				tmpDisplayField = tmpDisplayField + ((String) partInfo.get("PART_NO")) + "," + ((String) partInfo.get("PART_CHG")) + ",";
			}
			if (tmpDisplayField.length() > 0) {
				tmpDisplayField = tmpDisplayField + srcPart.getRefDes();
				pc.setDisplayField(tmpDisplayField);
			}

		}

		// Find the insert position: skip the parts from the given position on
		// that sort before the source part.
		int insertIdx = position.intValue();

		Object[] parts = dest.getParts().toArray();

		boolean keepGoing = true;

		int i;
		for (i = insertIdx; i < parts.length && keepGoing; i++) {
			Part p = (Part) parts[i];
			keepGoing = p.getOperKey() != null;
			if (keepGoing) {
				boolean operKeyGreaterOrEqual = validator.isGreaterOrEqualInteger(srcPart.getOperKey(), p.getOperKey());

				if (operKeyGreaterOrEqual) {
					boolean operKeyGreater = validator.isGreaterInteger(srcPart.getOperKey(), p.getOperKey());
					boolean stepKeyGreater = validator.isGreaterInteger(srcPart.getStepKey(), p.getStepKey());
					boolean stepKeyGreaterOrEqual = validator.isGreaterOrEqualInteger(srcPart.getStepKey(), p.getStepKey());
					boolean partDatColIdGreater = (srcPart.getPartDatColId().compareTo(p.getPartDatColId()) > 0);
					if (operKeyGreater || (operKeyGreaterOrEqual && stepKeyGreater) || (operKeyGreaterOrEqual && stepKeyGreaterOrEqual && partDatColIdGreater)) {
						insertIdx++;
						continue;
					}
				}
			}
			keepGoing = false;
		}
		if (insertIdx >= dest.getParts().size()) {
			dest.getParts().add(srcPart);
		} else {
			dest.getParts().add(insertIdx, srcPart);
		}

		if (!suppSql) {
			String operno = operation[0].getOperNo();
			String stepno = "";
			if (step[0] != null) {
				stepno = step[0].getStepNo();
			}

			Map operationDescriptionMap = orderDao.selectOperationDescription(dest.getOrderId(), srcPart.getOperKey(), srcPart.getStepKey());
			if (operationDescriptionMap != null) {
				operno = (String) operationDescriptionMap.get("OPER_NO");
				stepno = (String) operationDescriptionMap.get("STEP_NO");

			}
			StringBuilder firstInsertStatement = new StringBuilder();

			firstInsertStatement.append(" INSERT INTO SFWID_OPER_ITEMS (")
			.append("   REF_ID               , BLOCK_ID             , SUSPECT_FLAG         ,")
			.append(" ORDER_ID             , OPER_KEY             , STEP_KEY             ,")
			.append(" PLND_ITEM_ID         , REF_DES              , PART_DAT_COL_ID      ,")
			.append(" PART_NO              , PART_CHG             , OPER_NO              ,")
			.append(" STEP_NO              , PLND_ITEM_QTY        , PART_ACTION          ,")
			.append(" UPDT_USERID          , TIME_STAMP           , LAST_ACTION          ,")
			.append(" ALT_ID               , REF_DES_PREF_RANK    , FIND_NO              ,")
			.append(" ITEM_NOTES           , SERIAL_FLAG          , LOT_FLAG             ,")
			.append(" EXP_FLAG             , SPOOL_FLAG           , OPT_DC1_FLAG         ,")
			.append(" OPT_DC2_FLAG         , OPT_DC3_FLAG         , OPT_DC4_FLAG         ,")
			.append(" UCF_PLAN_ITEM_VCH1   , UCF_PLAN_ITEM_VCH2   , UCF_PLAN_ITEM_VCH3   ,")
			.append(" UCF_PLAN_ITEM_VCH4   , UCF_PLAN_ITEM_VCH5   , UCF_PLAN_ITEM_FLAG1  ,")
			.append(" UCF_PLAN_ITEM_FLAG2  , UCF_PLAN_ITEM_NUM1   , UCF_PLAN_ITEM_NUM2   ,")
			.append(" OVER_CONSUMPTION_FLAG, CROSS_ORDER_FLAG     , ORIENTATION_FLAG     ,")
			.append(" OPTIONAL_FLAG        , UCF_PLAN_ITEM_VCH6   , UCF_PLAN_ITEM_VCH7   ,")
			.append(" UCF_PLAN_ITEM_VCH8   , UCF_PLAN_ITEM_VCH9   , UCF_PLAN_ITEM_VCH10   ,")
			.append(" UCF_PLAN_ITEM_VCH11   , UCF_PLAN_ITEM_VCH12   , UCF_PLAN_ITEM_VCH13   ,")
			.append(" UCF_PLAN_ITEM_VCH14   , UCF_PLAN_ITEM_VCH15   , UCF_PLAN_ITEM_NUM3   ,")
			.append(" UCF_PLAN_ITEM_NUM4   , UCF_PLAN_ITEM_NUM5   , UCF_PLAN_ITEM_DATE1   ,")
			.append(" UCF_PLAN_ITEM_DATE2   , UCF_PLAN_ITEM_DATE3   , UCF_PLAN_ITEM_DATE4   ,")
			.append(" UCF_PLAN_ITEM_DATE5   , UCF_PLAN_ITEM_FLAG3   , UCF_PLAN_ITEM_FLAG4   ,")
			.append(" UCF_PLAN_ITEM_FLAG5   , UCF_PLAN_ITEM_VCH255_1   , UCF_PLAN_ITEM_VCH255_2   ,")
			.append(" UCF_PLAN_ITEM_VCH255_3   , UCF_PLAN_ITEM_VCH4000_1   , UCF_PLAN_ITEM_VCH4000_2   ,")
			.append(" SLIDE_ID   , SLIDE_EMBEDDED_REF_ID , REMOVE_ACTION,  UTILIZATION_RULE,  TRACKABLE_FLAG  ")
			.append(",UID_ENTRY_NAME  ,UID_ITEM_FLAG  ,UNIT_TYPE  ,EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, DISPLAY_LINE_NO, BOM_LINE_NO, PHANTOM_KIT_PART_NO, SECURITY_GROUP, BOM_COMP_ID  , REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, UOM  ) ");

			firstInsertStatement.append(" VALUES( '").append(wrapUtils.wrapValue(srcPart.getRefId(), "N"))
			    .append("',")

			    .append("'").append(wrapUtils.wrapValue(srcPart.getBlockId(), "N")).append("',")
			    .append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getSuspectFlag(), "N"))).append("',")
			    .append("'").append(sqlText(dest.getOrderId())).append("',")
			    .append(srcPart.getOperKey()).append(" ,").append(srcPart.getStepKey()).append(" ,")
			    .append("'").append(sqlText(srcPart.getItemId())).append("', ")
			    .append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getRefDes(), "N/A"))).append("', ")
			    .append("'").append(wrapUtils.wrapValue(srcPart.getPartDatColId(), "N"))
			    .append("', ")
			    .append(wrapObject((String) partInfo.get("PART_NO")))
			    .append(", ")

			    .append("'")
			   .append(wrapUtils.wrapValue((String) partInfo.get("PART_CHG"), "N"))
			   .append("', ")
			   .append(wrapObject(operno)).append(", ")
			   .append(wrapObject(stepno)).append(", ")
			   .append(srcPart.getItemQty())
			   .append(",")
			   .append("'").append(wrapUtils.wrapValue(srcPart.getPartAction(), "N")).append("',")
			   .append("'").append(sqlText(user)).append("',")
			   .append(timeStampFunction).append(" ,")
			   .append("'").append("INSERTED").append("',")
			   .append(" ").append("?").append(", ")
			   .append(srcPart.getRefDesPrefRank()).append(",")

			    .append(wrapObject(StringUtils.defaultIfEmpty(srcPart.getFindNo(), "")))
			    .append(",")
			    .append(wrapObject(StringUtils.defaultIfEmpty(srcPart.getItemNotes(), "")))
				.append(",")

				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getSerialFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getLotFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getExpFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getSpoolFlag(), "N"))).append("',")

				.append(srcPart.getOptDc1Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc1Flag()) + "',")
				.append(srcPart.getOptDc2Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc2Flag()) + "',")
				.append(srcPart.getOptDc3Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc3Flag()) + "',")
				.append(srcPart.getOptDc4Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc4Flag()) + "',")

				.append(wrapObject(srcPart.getUcfPlanItemVch1()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch2()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch3()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch4()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch5()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemFlag1()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemFlag2()))
				.append(",")
				.append(srcPart.getUcfPlanItemNum1())
				.append(",")
				.append(srcPart.getUcfPlanItemNum2())
				.append(",")

				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getOverConsumptionFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getCrossOrderFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getOrientationFlag(), "U"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getOptionalFlag(), "N"))).append("', ")

				//VARCHAR
				.append(wrapObject(srcPart.getUcfPlanItemVch6()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch7()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch8()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch9()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch10()))

				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch11()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch12()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch13()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch14()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch15()))

				//NUM
				.append(",").append(srcPart.getUcfPlanItemNum3())
				.append(",").append(srcPart.getUcfPlanItemNum4())
				.append(",").append(srcPart.getUcfPlanItemNum5())

				//Date
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate1()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate2()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate3()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate4()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate5()))

				//FLAG
				.append(",").append(wrapObject(srcPart.getUcfPlanItemFlag3()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemFlag4()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemFlag5()))

				//VARCHAR 255
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch2551()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch2552()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch2553()))
				//VARCHAR 4000
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch40001()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch40002()))


				.append(",").append(wrapObject(srcPart.getSlideId()))
				.append(",").append(wrapObject(srcPart.getSlideEmbeddedRefId()))

				.append(",").append(wrapObject(srcPart.getRemoveAction()))
				.append(",").append(wrapObject(srcPart.getUtilizationRule()))
				.append(",").append(wrapObject(srcPart.getIsTrackable()))
				.append(",").append(wrapObject(srcPart.getUidEntryName()))
				.append(",").append(wrapObject(srcPart.getUidItemFlag()))
				.append(",").append(wrapObject(srcPart.getUnitType()))
				.append(",").append(wrapObject(srcPart.getEffectivityFrom()))
				.append(",").append(wrapObject(srcPart.getEffectivityThru()))
				.append(",").append(wrapObject(srcPart.getEffectivityFromDate()))
				.append(",").append(wrapObject(srcPart.getEffectivityThruDate()))
				.append(",").append(srcPart.getDisplayLineNumber())
				.append(",").append(wrapObject(srcPart.getBomLineNumber()))
				.append(",").append(wrapObject(srcPart.getPhantomKitPartNo()))
				.append(",").append(wrapObject((String) partInfo.get("SECURITY_GROUP")))
				.append(",").append(wrapObject(srcPart.getBomCompId()))
				.append(",").append(wrapObject(srcPart.getReplacementPartNo()))
				.append(",").append(wrapObject(srcPart.getReplacementPartChg()))
				.append(",").append(wrapObject(srcPart.getUom()))
				.append(") ");


			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), firstInsertStatement.toString(), alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
		}
	}

	@Override
	public void insertplanText(PlanType dest, PlanType src, PlanText srcPlantext, Number position, List changeList) {

		int insertIdx = position.intValue() - 1;

		if (orderDao.selectOrderIdTextTypeExists(dest.getOrderId(), srcPlantext.getTextType())) {
			PlanText pt = new PlanText(srcPlantext.getTextType(), "", srcPlantext.getAltId());
			if (insertIdx >= dest.getPlanTexts().size()) {
				dest.getPlanTexts().add(pt);
			} else {
				dest.getPlanTexts().add(insertIdx, pt);
			}
		} else {
			StringBuffer insertSql = new StringBuffer();
			String user = ContextUtil.getUsername();
			String timeStampFunction = databaseInformation.getTimestampFunction();

			// insert
			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
			pc.setClassP(StringUtils.upperCase("PlanText"));
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcPlantext.getAltId());
			pc.setKey1(srcPlantext.getTextType());
			pc.setDisplayField(srcPlantext.getTextType());

			if (insertIdx >= dest.getPlanTexts().size()) {
				dest.getPlanTexts().add(srcPlantext);
			} else {
				dest.getPlanTexts().add(insertIdx, srcPlantext);
			}

			insertSql.append("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID,TEXT_TYPE,LAST_ACTION,UPDT_USERID,TIME_STAMP,TEXT,ALT_ID)").append(" VALUES('").append(sqlText(dest.getOrderId())).append("'").append(",").append("'").append(sqlText(srcPlantext.getTextType()))
					.append("'").append(",").append("'").append("INSERTED").append("'").append(", ").append("'").append(sqlText(user)).append("', ").append(timeStampFunction).append(",?,?)");
			List textIndexList = new ArrayList();
			textIndexList.add(new Integer(0));

			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList, textIndexList);
			pc.setClob(srcPlantext.getText());
			changeList.add(pc);
		}
	}

}
