package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.Attachment;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollectionId;
import com.alvotor.solumina.planning.plan.PartDataCollectionKey;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOperationKey;
import com.alvotor.solumina.planning.plan.PlanOperationStepKey;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Loads the part items of one step, or of an operation when given an Operation, for the plan's
	 * version, revision and alterations. Each row is added as a component of that step's or
	 * operation's instruction, in the order the query returns the rows.
	 */
	public void selectOperStepParts(final Plan plan, Object stepOrOper) {
		StringBuffer select = new StringBuffer()
				.append("SELECT SI.PLAN_ID, ")
				.append("       SI.OPTIONAL_FLAG, ")
				.append("       SI.ORIENTATION_FLAG, ")
				.append("       SI.CROSS_ORDER_FLAG, ")
				.append("       SR.OPER_NO, ")
				.append("       SR.STEP_NO, ")
				// primary key values
				.append("       SI.OPER_KEY, ")
				.append("       SI.STEP_KEY, ")
				.append("       SI.STEP_UPDT_NO, ")
				.append("       SI.ITEM_ID,  ")
				.append("       SI.PART_NO,  ")
				.append("       SI.PART_CHG,  ")
				.append("       I.STOCK_UOM, ")
				.append("       SI.REF_DES,  ")
				.append("       SI.REF_DES_PREF_RANK, ")
				.append("       SI.PART_ACTION, ")
				.append("       SI.ITEM_QTY, ")
				.append("       SI.SERIAL_FLAG, ")
				.append("       SI.LOT_FLAG, ")
				.append("       SI.EXP_FLAG, ")
				.append("       SI.SPOOL_FLAG, ")
				.append("       SI.OPT_DC1_FLAG, ")
				.append("       SI.OPT_DC2_FLAG, ")
				.append("       SI.OPT_DC3_FLAG, ")
				.append("       SI.OPT_DC4_FLAG, ")
				.append("       SI.FIND_NO, ")
				.append("       SI.ITEM_NOTES, ")
				.append("       SI.OVER_CONSUMPTION_FLAG, ")
				.append("       SI.ITEM_CATEGORY, ")
				.append("       SI.STORE_LOC, ")
				.append("       SI.UNLOADING_POINT, ")
				.append("       SI.REF_ID, ")
				.append("       SI.BLOCK_ID, ")
				.append("       SI.UCF_PLAN_ITEM_VCH1, ")
				.append("       SI.UCF_PLAN_ITEM_VCH2, ")
				.append("       SI.UCF_PLAN_ITEM_VCH3, ")
				.append("       SI.UCF_PLAN_ITEM_VCH4, ")
				.append("       SI.UCF_PLAN_ITEM_VCH5, ")
				.append("       SI.UCF_PLAN_ITEM_VCH6, ")
				.append("       SI.UCF_PLAN_ITEM_VCH7, ")
				.append("       SI.UCF_PLAN_ITEM_VCH8, ")
				.append("       SI.UCF_PLAN_ITEM_VCH9, ")
				.append("       SI.UCF_PLAN_ITEM_VCH10, ")
				.append("       SI.UCF_PLAN_ITEM_VCH11, ")
				.append("       SI.UCF_PLAN_ITEM_VCH12, ")
				.append("       SI.UCF_PLAN_ITEM_VCH13, ")
				.append("       SI.UCF_PLAN_ITEM_VCH14, ")
				.append("       SI.UCF_PLAN_ITEM_VCH15, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG1, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG2, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG3, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG4, ")
				.append("       SI.UCF_PLAN_ITEM_FLAG5, ")
				.append("       SI.UCF_PLAN_ITEM_NUM1, ")
				.append("       SI.UCF_PLAN_ITEM_NUM2, ")
				.append("       SI.UCF_PLAN_ITEM_NUM3, ")
				.append("       SI.UCF_PLAN_ITEM_NUM4, ")
				.append("       SI.UCF_PLAN_ITEM_NUM5, ")
				.append("       SI.UCF_PLAN_ITEM_DATE1, ")
				.append("       SI.UCF_PLAN_ITEM_DATE2, ")
				.append("       SI.UCF_PLAN_ITEM_DATE3, ")
				.append("       SI.UCF_PLAN_ITEM_DATE4, ")
				.append("       SI.UCF_PLAN_ITEM_DATE5, ")
				.append("       SI.UCF_PLAN_ITEM_VCH255_1, ")
				.append("       SI.UCF_PLAN_ITEM_VCH255_2, ")
				.append("       SI.UCF_PLAN_ITEM_VCH255_3, ")
				.append("       SI.UCF_PLAN_ITEM_VCH4000_1, ")
				.append("       SI.UCF_PLAN_ITEM_VCH4000_2, ")
				.append("       SI.BOM_LINE_NO, ")
				.append("       SI.PART_LINE_NO, ")
				.append("       SI.PHANTOM_KIT_PART_NO ")
				.append("FROM SFMFG.SFPL_ITEM_DESC I, SFMFG.SFPL_STEP_ITEMS SI, SFMFG.SFPL_STEP_REV SR ")
				.append("WHERE SR.PLAN_ID = ? ")
				.append("AND SR.PLAN_VERSION = ? ")
				.append("AND SR.PLAN_REVISION = ? ")
				.append("AND SR.PLAN_ALTERATIONS = ? ")
				.append("AND SR.PLAN_ID = SI.PLAN_ID ")
				.append("AND SR.OPER_KEY = SI.OPER_KEY ")
				.append("AND SR.STEP_KEY = SI.STEP_KEY ")
				.append("AND SR.STEP_UPDT_NO = SI.STEP_UPDT_NO ")
				.append("AND SI.ITEM_ID = I.ITEM_ID ")
				// restrict to the SFPL_STEP_REV row of the given operation and step
				.append("AND SR.OPER_NO = ? ")
				.append("AND SR.STEP_NO = ? ")
				.append("AND I.LOCATION_ID = ? ").append("AND I.PROGRAM = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		String operNo = null;
		String stepNo = null;
		// if stepOrOper is a Step
		if (stepOrOper instanceof Step) {
			operNo = ((Step) stepOrOper).getOperation().getOperationId()
					.getOperationNumber();
			stepNo = ((Step) stepOrOper).getStepId().getStepNumber();
		} else if (stepOrOper instanceof Operation) {
			operNo = ((Operation) stepOrOper).getOperationId()
					.getOperationNumber();
			// operation level rows carry "..." as step number
			stepNo = "...";
		}

		// If stepOrOper is neither a Step nor an Operation, both numbers stay null, "= ?" matches
		// no row, and the method returns without adding anything.
		params.addParameter(operNo);
		params.addParameter(stepNo);
		// These bind I.LOCATION_ID and I.PROGRAM, so only item descriptions with "ANY" for both
		// are joined.
		params.addParameter("ANY");
		params.addParameter("ANY");

		List list = queryForList(select.toString(), params);
		if (list == null || list.isEmpty()) {
			return;
		}

		PartDataCollection pdc = null;
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Map m = (Map) iter.next();

			// A fresh object is built for every row, so each item row becomes its own component,
			// even when two rows share part number and reference designator.
			pdc = new PartDataCollectionImpl();

			PartDataCollectionId pdcId = new PartDataCollectionId();
			pdcId.setPartNumber((String) m.get("PART_NO"));
			pdcId.setPartChange((String) m.get("PART_CHG"));
			pdcId.setReferenceDesisgnator((String) m.get("REF_DES"));

			pdc.changePartDataCollectionId(pdcId);
			pdc.changeCrossOrderFlag(ConversionUtils
					.toBoolean((String) m.get("CROSS_ORDER_FLAG")));
			pdc.changeOrientationFlag(ConversionUtils
					.toCharacterNoCheck((String) m.get("ORIENTATION_FLAG")));
			pdc.changeOptionalFlag(ConversionUtils
					.toBoolean((String) m.get("OPTIONAL_FLAG")));
			pdc.changeExpFlag(ConversionUtils.toBoolean((String) m
					.get("EXP_FLAG")));
			pdc.changeFindNo((String) m.get("FIND_NO"));
			pdc.changeItemCategory((String) m.get("ITEM_CATEGORY"));
			pdc.changeItemNotes((String) m.get("ITEM_NOTES"));
			pdc.changeLotFlag(ConversionUtils
					.toBoolean((String) m.get("LOT_FLAG")));
			pdc.changeOptDC1Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC1_FLAG")));
			pdc.changeOptDC2Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC2_FLAG")));
			pdc.changeOptDC3Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC3_FLAG")));
			pdc.changeOptDC4Flag(ConversionUtils.toBoolean((String) m
					.get("OPT_DC4_FLAG")));
			pdc.changeOverConsumptionFlag(ConversionUtils.toBoolean((String) m
					.get("OVER_CONSUMPTION_FLAG")));
			pdc.changePartAction((String) m.get("PART_ACTION"));

			pdc.changePlanItemFlag1(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG1")));
			pdc.changePlanItemFlag2(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG2")));
			pdc.changePlanItemFlag3(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG3")));
			pdc.changePlanItemFlag4(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG4")));
			pdc.changePlanItemFlag5(ConversionUtils
					.toCharacterNoCheck((String) m.get("UCF_PLAN_ITEM_FLAG5")));

			pdc.changePlanItemNum1(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM1")));
			pdc.changePlanItemNum2(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM2")));
			pdc.changePlanItemNum3(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM3")));
			pdc.changePlanItemNum4(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM4")));
			pdc.changePlanItemNum5(ConversionUtils.toBigDecimal(m
					.get("UCF_PLAN_ITEM_NUM5")));

			pdc.changePlanItemVch1((String) m.get("UCF_PLAN_ITEM_VCH1"));
			pdc.changePlanItemVch2((String) m.get("UCF_PLAN_ITEM_VCH2"));
			pdc.changePlanItemVch3((String) m.get("UCF_PLAN_ITEM_VCH3"));
			pdc.changePlanItemVch4((String) m.get("UCF_PLAN_ITEM_VCH4"));
			pdc.changePlanItemVch5((String) m.get("UCF_PLAN_ITEM_VCH5"));
			pdc.changePlanItemVch5((String) m.get("UCF_PLAN_ITEM_VCH5"));
			pdc.changePlanItemVch6((String) m.get("UCF_PLAN_ITEM_VCH6"));
			pdc.changePlanItemVch7((String) m.get("UCF_PLAN_ITEM_VCH7"));
			pdc.changePlanItemVch8((String) m.get("UCF_PLAN_ITEM_VCH8"));
			pdc.changePlanItemVch9((String) m.get("UCF_PLAN_ITEM_VCH9"));
			pdc.changePlanItemVch10((String) m.get("UCF_PLAN_ITEM_VCH10"));
			pdc.changePlanItemVch11((String) m.get("UCF_PLAN_ITEM_VCH11"));
			pdc.changePlanItemVch12((String) m.get("UCF_PLAN_ITEM_VCH12"));
			pdc.changePlanItemVch13((String) m.get("UCF_PLAN_ITEM_VCH13"));
			pdc.changePlanItemVch14((String) m.get("UCF_PLAN_ITEM_VCH14"));
			pdc.changePlanItemVch15((String) m.get("UCF_PLAN_ITEM_VCH15"));

			pdc.changePlanItemDate1((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE1"));
			pdc.changePlanItemDate2((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE2"));
			pdc.changePlanItemDate3((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE3"));
			pdc.changePlanItemDate4((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE4"));
			pdc.changePlanItemDate5((java.util.Date) m
					.get("UCF_PLAN_ITEM_DATE5"));

			pdc.changePlanItemVch255_1((String) m.get("UCF_PLAN_ITEM_VCH255_1"));
			pdc.changePlanItemVch255_2((String) m.get("UCF_PLAN_ITEM_VCH255_2"));
			pdc.changePlanItemVch255_3((String) m.get("UCF_PLAN_ITEM_VCH255_3"));

			pdc.changePlanItemVch4000_1((String) m
					.get("UCF_PLAN_ITEM_VCH4000_1"));
			pdc.changePlanItemVch4000_2((String) m
					.get("UCF_PLAN_ITEM_VCH4000_2"));

			// PART_LINE_NO is set only when present, so a null column leaves the object's default
			// line number untouched.
			if (m.get("PART_LINE_NO") != null) {
				pdc.setPartLineNo(ConversionUtils.toBigDecimal(m
						.get("PART_LINE_NO")));
			}
			pdc.changePhantomKitPartNo((String) m.get("PHANTOM_KIT_PART_NO"));
			pdc.changePlndItemQty(ConversionUtils.toBigDecimal(m
					.get("ITEM_QTY")));
			pdc.changeReferenceDesignatorPreferenceRank(ConversionUtils
					.toShort(m.get("REF_DES_PREF_RANK")));
			pdc.changeSerialFlag(ConversionUtils
					.toBoolean((String) m.get("SERIAL_FLAG")));
			pdc.changeSpoolFlag(ConversionUtils
					.toBoolean((String) m.get("SPOOL_FLAG")));
			pdc.changeStoreLoc((String) m.get("STORE_LOC"));
			pdc.changeUnloadingPoint((String) m.get("UNLOADING_POINT"));
			pdc.changeUom((String) m.get("STOCK_UOM"));
			pdc.changeBomLineNo((String) m.get("BOM_LINE_NO"));
			((PartDataCollectionImpl) pdc).setItemId((String) m.get("ITEM_ID"));
			((PartDataCollectionImpl) pdc).setRefId((String) m.get("REF_ID"));
			((PartDataCollectionImpl) pdc)
					.setBlockId((String) m.get("BLOCK_ID"));

			// This key mirrors the item row's identity (plan, operation key, step key, step update
			// number, item id and reference designator), and the component uses it to refer back
			// to its source row.
			PartDataCollectionKey key = new PartDataCollectionKey();
			key.setOperKey(ConversionUtils.toBigDecimal(m.get("OPER_KEY")));
			key.setPlanId((String) m.get("PLAN_ID"));
			key.setStepKey(ConversionUtils.toBigDecimal(m.get("STEP_KEY")));
			key.setStepUpdtNo(ConversionUtils
					.toBigDecimal(m.get("STEP_UPDT_NO")));
			key.setItemId((String) m.get("ITEM_ID"));
			key.setRefDes((String) m.get("REF_DES"));

			((PartDataCollectionImpl) pdc).setPartDataCollectionKey(key);
			((PartDataCollectionImpl) pdc).setOperNo((String) m.get("OPER_NO"));
			((PartDataCollectionImpl) pdc).setStepNo((String) m.get("STEP_NO"));

			// Add the component or bom item to the Step instruction or
			// Operation instruction.
			if (stepOrOper instanceof Step) {
				((Step) stepOrOper).getStepInstruction().addComponent(pdc);
			} else if (stepOrOper instanceof Operation) {
				((Operation) stepOrOper).getOperationInstruction()
						.addComponent(pdc);

			}
		}
	}

	/**
	 * Builds the steps of one operation from SFPL_STEP_V and adds them to the operation in query
	 * order. The operation-level "..." row is excluded so it does not appear as a step.
	 */
	public void selectPlanOperationSteps(final Plan plan,
			final Operation operation) {
		StringBuffer select = new StringBuffer().append("SELECT * ").append(
				"FROM SFPL_STEP_V ").append("WHERE PLAN_ID = ? ").append(
				"AND PLAN_VERSION = ? ").append("AND PLAN_REVISION = ? ")
				.append("AND PLAN_ALTERATIONS = ? ").append("AND OPER_NO = ? ")
				.append("AND STEP_NO != '...'");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		params.addParameter(operation.getOperationId().getOperationNumber());

		List list = queryForList(select.toString(), params);
		if (list == null || list.isEmpty()) {
			return;
		}

		for (Iterator i = list.iterator(); i.hasNext();) {
			Map m = (Map) i.next();

			PlanOperationStepImpl step = new PlanOperationStepImpl();
			// The operation must be set before the parts are loaded, because selectOperStepParts
			// reads the operation number through step.getOperation().
			step.setOperation(operation);

			StepID stepId = new StepID((String) m.get("STEP_NO"));
			step.changeStepId(stepId);
			((StepImpl) step).setStepKey(ConversionUtils.toBigDecimal(m
					.get("STEP_KEY")));
			((StepImpl) step).setStepUpdtNo(ConversionUtils.toBigDecimal(m
					.get("STEP_UPDT_NO")));
			step.changeStepTitle((String) m.get("STEP_TITLE"));

			// The tools and then the parts are loaded per step, so each step issues its own extra
			// queries after this one.
			selectOperStepTools(plan, step);

			selectOperStepParts(plan, step);

			// The plan key is built from the plan's own key, version, revision and alterations,
			// and the same key is shared by the step key and by its parent operation key.
			PlanKey planKey = new PlanKey(plan.getPlanKey(),
					plan.getPlanVersion(), plan.getPlanRevision(),
					plan.getPlanAlterations());
			PlanOperationStepKey planOperationStepKey = new PlanOperationStepKey(
					step.getStepKey(), step.getStepUpdtNo(), planKey,
					new PlanOperationKey(operation.getOperationKey(), operation
							.getOperUpdtNo(), planKey));

			step.setPlanOperationStepKey(planOperationStepKey);

			operation.addStep(step);
		}
	}

	@Override
	public String getNextStringSequence() {
		// Delegates to the injected incrementer, so it fails if setSoluminaSequence was never
		// called.
		return soluminaSequence.nextStringValue();
	}

	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Returns the OBJECT_ID of the first CADDRAWING object with classification "Other" and
	 * revision 1 whose reference equals the attachment's file name, or null if there is none. If
	 * several rows match, the one kept depends on the database's row order.
	 */
	public String selectAttachmentImageObjectId(Attachment routingAttachment) {
		String objectId = null;

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT OBJECT_ID ")
				.append(" FROM SFCORE_MM_OBJECT O ")
				.append("WHERE O.OBJECT_REFERENCE = ? ")
				.append("  AND O.OBJECT_TYPE = ? ")
				.append("  AND O.OBJECT_REV = 1 ")
				.append("  AND CLASSIFICATION = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(routingAttachment.getFileName());
		params.addParameter("CADDRAWING");
		params.addParameter("Other");

		List list = queryForList(selectSql.toString(), params);
		if (list != null && !list.isEmpty()) {
			Map m = (Map) list.get(0);
			objectId = (String) m.get("OBJECT_ID");
		}
		return objectId;
	}

	@Override
	public int updatePlanText(Plan plan, String text) {
		// This refreshes the plan's update number first, because the read and the update below
		// both key on PLAN_UPDT_NO and must hit the current revision row.
		selectPlanUpdtNo(plan);

		// Read the existing PLANNING text. Slide links are put before it,
		// any other text is appended after it, separated by a carriage return.
		StringBuffer selectSql = new StringBuffer().append("SELECT TEXT ")
				.append("  FROM SFPL_PLAN_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(plan.getPlanKey());
		parameters.addParameter(plan.getPlanUpdtNo());
		parameters.addParameter("PLANNING");
		String q = queryForString(selectSql.toString(), parameters);

		String newText = null;
		if (q != null) {
			// Slide links go before the stored text and any other text goes after it, joined by a
			// carriage return. For example, with stored "A" and new "B" the result is "A\rB", and
			// with a new slide link "L" it is "L\rA".
			if (text.contains("LinkInvoke(Slide")) {
				newText = text + '\r' + q;
			} else {
				newText = q + '\r' + text;
			}
		} else {
			// When no PLANNING text row exists, the update below matches no row and returns 0.
			// Nothing is inserted, so the caller has to treat 0 as "no text stored".
			newText = text;
		}

		// Store the combined text for the plan and TEXT_TYPE = PLANNING.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFPL_PLAN_TEXT ").append("   SET TEXT = ? ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newText);
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanUpdtNo());
		params.addParameter("PLANNING");

		// Returns the number of rows changed, which is 0 when the plan has no PLANNING text row
		// for this update number.
		return update(updateSql.toString(), params);
	}

	@Override
	public String selectPlanText(String planId, Number planUpdtNo) {
		StringBuffer selectSql = new StringBuffer().append("SELECT TEXT ")
				.append("  FROM SFPL_PLAN_TEXT ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND TEXT_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdtNo);
		parameters.addParameter("PLANNING");

		return queryForString(selectSql.toString(), parameters);
	}

}
