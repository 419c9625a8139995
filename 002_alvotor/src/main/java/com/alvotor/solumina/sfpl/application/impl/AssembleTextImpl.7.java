package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Builds the comparison text for a plan, operation or step and stores it in the caller's result
 * map.
 */
public class AssembleTextImpl implements IAssembleText {

	private IPlanDao planDao = null;
	private IOperationDao operationDao = null;
	private ICompareToolDao compareToolDao = null;
	private IStepDao stepDao = null;
	private ISlide slide;

	@SuppressWarnings("unchecked")
	protected void compareOperationImageList(String planId,
			Number planVersion, Number planRevision,
			Number planAlterations,String parameters, 
			String instructionName,String calledFrom,Map result,String[] param) {

		Number operationKey;
		StringBuffer text = new StringBuffer();
		
		Number tempStepKey;
		Number tempPlanUpdtNo;
		Number tempStepUpdtNo;
		boolean isOperation = false ;
		boolean itemExists;
		boolean isImageUDVInPlanHeader = false;
		boolean isImageUDVInStep;
		boolean isImageUDVInOper;
		String tableName1 ="";
		String tableName2 ="";
		String fromStepNo = "";
		String toStepNo = "";
		
		// Each param entry carries a fixed-length prefix that is stripped by offset. For example,
		// substring(param[0], 13) drops 13 characters, so an entry of 13 characters or fewer reads
		// as empty. The plan-level branch runs only when all four of these operation and step
		// slots are empty.
		if (StringUtils.isEmpty(StringUtils.substring(param[0],13))
				&& StringUtils.isEmpty(StringUtils.substring(param[3], 11))
				&& StringUtils.isEmpty(StringUtils.substring(param[6], 13))
				&& StringUtils.isEmpty(StringUtils.substring(param[9], 11))) {// no Operation no Step
			
			if(SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")){

				// In the FROM_PLAN case the plan update number is read from param[12] after an
				// 18-character prefix. The other side reads param[13] after 16.
				tempPlanUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[12],18));

				itemExists = compareToolDao.selectHasPlanTextIllustration(planId,
						tempPlanUpdtNo);

				String textType="PLANNING";				
				List<Map<String, Object>> planTextList = planDao.selectPlanText(
						planId,tempPlanUpdtNo);	

				// All rows of type PLANNING with non-empty TEXT map to the key "TEXT", so more
				// than one such row throws IllegalStateException.
				Map<String, Object> planTextMap = planTextList.stream().filter(
						m -> StringUtils.equals(m.get("TEXT_TYPE"),
								textType)
						&& !StringUtils.isEmpty(m.get("TEXT")))
						.collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

				String planText =	(String) planTextMap.get("TEXT");
				List<String> slides = SoluminaUtils.findSlides(planText);
				slides.forEach( slide -> text.append(slide) );

				isImageUDVInPlanHeader =  planDao
						.isAnyImageAuthoredAsUdvInPlanHeader(
								planId,tempPlanUpdtNo);

				// The UDV image tag is added only when the plan has a text illustration and an
				// image is authored as UDV in the header. Either test failing adds nothing.
				if (itemExists && isImageUDVInPlanHeader) {

					text.append(
							"<IMG \"MFI_37030D27F6D545998F5F03F5EBAD269D(PARAMS=" + parameters
							+ ").@UDV\">");

				} else {
					text.append("");
				}

			}
			else				{
				 
				tempPlanUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[13],16));

				itemExists = compareToolDao.selectHasPlanTextIllustration(planId,
						tempPlanUpdtNo);

				String textType="PLANNING";				
				List<Map<String, Object>> planTextList = planDao.selectPlanText(
						planId,tempPlanUpdtNo);	

				Map<String, Object> planTextMap = planTextList.stream().filter(
						m -> StringUtils.equals(m.get("TEXT_TYPE"),
								textType)
						&& !StringUtils.isEmpty(m.get("TEXT")))
						.collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

				String planText =	(String) planTextMap.get("TEXT");
				List<String> slides = SoluminaUtils.findSlides(planText);
				slides.forEach( slide -> text.append(slide) );

				isImageUDVInPlanHeader =  planDao
						.isAnyImageAuthoredAsUdvInPlanHeader(
								planId,tempPlanUpdtNo);

				if (itemExists && isImageUDVInPlanHeader) {

					text.append(
							"<IMG \"MFI_6AC197E2B03D4A21A09463619134581A(PARAMS=" + parameters
							+ ").@UDV\">");

				} else {
					text.append("");
				}

			}  
			
			

		}else {//have operation
			// calledFrom chooses which param slots hold the operation key. FROM_PLAN uses
			// param[1]; any other value uses param[4].
			if(SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")){

			if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1],14));
			}else{
				// A missing operation key falls back to zero rather than failing, and the
				// existence check below then decides whether anything is appended.
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			
			} else{
				if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
					operationKey =NumberUtils.createNumber(StringUtils.substring(param[4], 12));
				}else{
					operationKey = NumberUtils.INTEGER_ZERO;
				}
			}
			
			boolean operationExists = operationDao.selectOperationExists(
					planId,planVersion, planRevision,
					planAlterations,operationKey);
			
			// An unknown operation leaves text empty, so ALL_TEXT is still put, as an empty
			// string.
			if (!operationExists) {
				text.append(
						"");
			}				
			else {
				if(SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")){
					// createNumber fails with NumberFormatException on an empty string, so these
					// step slots must hold digits after their prefix whenever an operation exists.
					tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7],14));
					tempStepUpdtNo = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
					
					isOperation = false;
					// param[12] supplies the text type after a 10-character prefix, and the same
					// value filters both step and operation text.
					String textType = StringUtils.substring(param[12], 10);
					tableName1 = "SFPL_STEP_MM_OBJECTS";
					tableName2 = "";

					fromStepNo = StringUtils.substring(param[6], 13);
					toStepNo = StringUtils.substring(param[9], 11);

					// The scope marker is written before any slides, so the text always starts
					// with the key values even when no text or image follows.
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=" + planId
							+ "," + "PLAN_VERSION=" + planVersion + "," + "PLAN_REVISION="
							+ planRevision + "," + "PLAN_ALTERATIONS=" + planAlterations
							+ "," + "OPER_KEY=" + operationKey + "," + "STEP_KEY="
							+ tempStepKey + "," + "STEP_UPDT_NO=" + tempStepUpdtNo + ")>");
					text.append("</S>\n");

					// "..." in either step number selects operation text over step text.
					// isOperation and tableName2 must agree with that choice, because
					// selectHasStepDC and isAnyImageAuthoredAsUdv receive both.
					if (!SoluminaUtils.stringEquals(fromStepNo, "...")
							&& !SoluminaUtils.stringEquals(toStepNo, "...")) {
						isOperation = false;

						tableName2 = "SFFND_HTREF_STEP_TEXT";

						//get step text
						List<Map<String, Object>> stepTextList = stepDao.selectStepText(planId, operationKey, tempStepKey, tempStepUpdtNo);

						// Collectors.toMap puts every matching row under the one key "TEXT", so
						// two rows of this text type with non-empty TEXT throw
						// IllegalStateException. With no match the map is empty and stepText is
						// null.
						Map<String, Object> stepTextMap = stepTextList.stream().filter(m -> StringUtils.equals(m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty(m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String stepText =	(String) stepTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(stepText);
						slides.forEach( slide -> text.append(slide) );

						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);

						isImageUDVInStep = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInStep) {

							text.append(
									"<IMG \"MFI_F91C9C242F2F4CD3A19CE04E2AAAB7A7(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}else{
						isOperation = true;
						tableName2 = "SFFND_HTREF_OPER_TEXT";
						// The operation update number comes from param[2] here and from param[5]
						// on the other side, each with its own prefix length.
						Number tempOperUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[2], 18));
						//get oper text
						List<Map<String, Object>> operTextList = operationDao.selectOperationText(planId, operationKey, tempOperUpdtNo);

						Map<String, Object> operTextMap = operTextList.stream().filter(m -> StringUtils.equals(m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty(m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String operText =	(String) operTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(operText);
						slides.forEach( slide -> text.append(slide) );
						
						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);
						
						isImageUDVInOper = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInOper) {

							text.append(
									"<IMG \"MFI_F91C9C242F2F4CD3A19CE04E2AAAB7A7(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}

				}//end of from plan
				else{
					// This side takes its step key and update number from param[10] and param[11],
					// and writes TO_-prefixed keys below.
					tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10],12));
					tempStepUpdtNo = NumberUtils.createNumber(StringUtils.substring(param[11], 16));

					isOperation = false;
					String textType = StringUtils.substring(param[12], 10);
					tableName1 = "SFPL_STEP_MM_OBJECTS";
					tableName2 = "";

					fromStepNo = StringUtils.substring(param[6], 13);
					toStepNo = StringUtils.substring(param[9], 11);

					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=" + planId
							+ "," + "TO_PLAN_VERSION=" + planVersion + "," + "TO_PLAN_REVISION="
							+ planRevision + "," + "TO_PLAN_ALTERATIONS=" + planAlterations
							+ "," + "TO_OPER_KEY=" + operationKey + "," + "TO_STEP_KEY="
							+ tempStepKey + "," + "TO_STEP_UPDT_NO=" + tempStepUpdtNo + ")>");
					text.append("</S>\n");

					if (!SoluminaUtils.stringEquals(fromStepNo, "...")
							&& !SoluminaUtils.stringEquals(toStepNo, "...")) {
						isOperation = false;

						tableName2 = "SFFND_HTREF_STEP_TEXT";

						//get step text
						List<Map<String, Object>> stepTextList = stepDao.selectStepText(planId, operationKey, tempStepKey, tempStepUpdtNo);

						Map<String, Object> stepTextMap = stepTextList.stream().filter(m -> StringUtils.equals(m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty(m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String stepText =	(String) stepTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(stepText);
						slides.forEach( slide -> text.append(slide) );

						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);

						isImageUDVInStep = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInStep) {

							text.append(
									"<IMG \"MFI_F9CC1543F32F4C73A3D7C86DE22A109B(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}else{
						isOperation = true;
						tableName2 = "SFFND_HTREF_OPER_TEXT";
						Number tempOperUpdtNo =  NumberUtils.createNumber(StringUtils.substring(param[5], 16));
						//get oper text
						List<Map<String, Object>> operTextList = operationDao.selectOperationText(planId, operationKey, tempOperUpdtNo);

						Map<String, Object> operTextMap = operTextList.stream().filter(m -> StringUtils.equals(m.get("TEXT_TYPE"), textType) && !StringUtils.isEmpty(m.get("TEXT"))).
								collect(Collectors.toMap(m -> "TEXT", m -> m.get("TEXT")));

						String operText =	(String) operTextMap.get("TEXT");
						List<String> slides = SoluminaUtils.findSlides(operText);
						slides.forEach( slide -> text.append(slide) );

						itemExists = operationDao.selectHasStepDC(planId, operationKey,
								tempStepKey,tempStepUpdtNo,tableName1,tableName2,
								textType,isOperation);

						isImageUDVInOper = operationDao
								.isAnyImageAuthoredAsUdv(planId,
										operationKey, tempStepKey,
										tempStepUpdtNo,
										tableName2);
						
						if (itemExists && isImageUDVInOper) {

							text.append(
									"<IMG \"MFI_F9CC1543F32F4C73A3D7C86DE22A109B(PARAMS=" + parameters
									+ ").@UDV\">");

						} else {
							text.append("");
						}

					}

				}//end of to plan
				
			}
			
		}
		
		// result is always filled, even when no text or image was found.
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);

	}

	

}
