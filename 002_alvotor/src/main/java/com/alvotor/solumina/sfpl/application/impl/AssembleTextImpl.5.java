package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class AssembleTextImpl implements IAssembleText {
	private IWrapUtils wrapUtils = null;
	private IOperationDao operationDao = null;
	private IStepDao stepDao = null;
	private IAssemble assemble = null;

	protected void compareOperationPartDataCollection(final String planId,
			final Number planVersion, final Number planRevision,
			final Number planAlterations, final String parameters,
			final String instructionName, String calledFrom, Map result,
			String[] param) {

		StringBuffer text = new StringBuffer();

		// Each param entry carries its value after a fixed-length prefix
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			// The prefix offsets are fixed per slot: 14 for param[1], 12 for param[4], and so on.
			// A blank value after the prefix maps the operation key to zero rather than failing in
			// createNumber, which throws on an empty string.
			if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))){
			operationKey = NumberUtils.createNumber(StringUtils.substring(
					param[1], 14));
			} else{
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			
		} else {
			if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))){
			operationKey = NumberUtils.createNumber(StringUtils.substring(
					param[4], 12));} else{
						operationKey = NumberUtils.INTEGER_ZERO;
					}
		}

		// If the operation is missing, ALL_TEXT is set to an empty string but the instruction name
		// is still stored.
		boolean operationExists = operationDao.selectOperationExists(planId,
				planVersion, planRevision, planAlterations, operationKey);

		if (!operationExists) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {

				// Unlike the operation key, the step key and step update number have no empty
				// guard. A blank value after the prefix makes createNumber throw, so callers must
				// supply them whenever the operation exists.
				Number tempStepKey = NumberUtils.createNumber(StringUtils
						.substring(param[7], 14));

				Number tempStepUpdateNumber = NumberUtils
						.createNumber(StringUtils.substring(param[8], 18));

				boolean isOperation = false;
				String textType = StringUtils.substring(param[12], 10);

				String tableName1 = "SFPL_STEP_ITEMS";

				String tableName2 = "";

				String fromStepNo = StringUtils.substring(param[6], 13);
                String toStepNo = StringUtils.substring(param[9], 11);

				// The "..." marker in either step number means the row stands for the operation
				// itself. The data collection check then reads operation text references instead
				// of step text references.
				if (SoluminaUtils.stringEquals(fromStepNo,
						"...")
						|| SoluminaUtils.stringEquals(toStepNo,
								"...")) {

                    isOperation = true;
                    tableName2 = "SFFND_HTREF_OPER_TEXT";


				} else {

					isOperation = false;
					tableName2 = "SFFND_HTREF_STEP_TEXT";

				}

                //Check whether the step has data collection items
				boolean itemExists = operationDao.selectHasStepDC(planId,
						operationKey, tempStepKey, tempStepUpdateNumber,
						tableName1, tableName2, textType, isOperation);

                //Display the data collection Item
				text.append("\n<S=@REGULARTEXT><M="
						+ "ScopeQueryValues(PLAN_ID=" + planId + ","
						+ "PLAN_VERSION" + "="
						+ planVersion + "," + "PLAN_REVISION"
						+ "=" + planRevision + ","
						+ "PLAN_ALTERATIONS" + "="
						+ planAlterations + "," + "OPER_KEY" + "="
						+ operationKey + "," + "STEP_KEY" + "="
						+ tempStepKey + "," + "STEP_UPDT_NO" + "="
						+ tempStepUpdateNumber + ")>");

				text.append("</S>\n");

				// The image tag is added only when data collection items exist. The scope query
				// block above is written in either case.
				if (itemExists) {

					text
							.append("<IMG \"MFI_E64E7E3F55CA4EB8B3527EF827182673(PARAMS="
									+ parameters + ").@UDV"
									+ "\">");
				} else {

					text.append("");
				}
			} else { // TO PLAN
				Number tempStepKey = NumberUtils.createNumber(StringUtils
						.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils
						.createNumber(StringUtils.substring(param[11], 16));

				boolean isOperation = false;
				String textType = StringUtils.substring(param[12], 10);

				String tableName1 = "SFPL_STEP_ITEMS";

				String tableName2 = "";

				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);

				if (SoluminaUtils.stringEquals(fromStepNo,
						"...")
						|| SoluminaUtils.stringEquals(toStepNo,
								"...")) {

                    isOperation = true;
                    tableName2 = "SFFND_HTREF_OPER_TEXT";

				} else {

					isOperation = false;
					tableName2 = "SFFND_HTREF_STEP_TEXT";

				}

				boolean itemExists = operationDao.selectHasStepDC(planId,
						operationKey, tempStepKey, tempStepUpdateNumber,
						tableName1, tableName2, textType, isOperation);

				text.append("\n<S=@REGULARTEXT><M="
						+ "ScopeQueryValues(TO_PLAN_ID=" + planId + ","
						+ "TO_PLAN_VERSION" + "="
						+ planVersion + ","
						+ "TO_PLAN_REVISION" + "="
						+ planRevision + ","
						+ "TO_PLAN_ALTERATIONS" + "="
						+ planAlterations + "," + "TO_OPER_KEY"
						+ "=" + operationKey + "," + "TO_STEP_KEY"
						+ "=" + tempStepKey + ","
						+ "TO_STEP_UPDT_NO" + "="
						+ tempStepUpdateNumber + ")>");

				text.append("</S>\n");

				if (itemExists) {

					// The TO side uses a different image id than the FROM side. Keep the two ids
					// paired with their sides.
					text
							.append("<IMG \"MFI_F86A9A5648A64DD1B58F77B8A0B8664E(PARAMS="
									+ parameters + ").@UDV"
									+ "\">");

				} else {

					text.append("");
				}
			}
		}

		// Both keys are always written, so a caller can read ALL_TEXT without a null check. It may
		// be empty.
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);

	}

	/**
	 * Assembles the step text for the plan compare and puts it in the result
	 * map under "ALL_TEXT", together with the instruction name.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param instructionName
	 * @param calledFrom
	 * @param result
	 * @param param
	 * @param type
	 */
	protected void compareStepText(String planId, final Number planVersion, final Number planRevision,
				final Number planAlterations,
			final String instructionName, String calledFrom, Map result, String[] param, String type){
		String text = "";
		Number operationKey;
		Number operationUpdateNumber;
		Number stepKey;
		Number stepUpdateNumber;
		
		String operNo;
		String stepNo;
		
		// FROM_PLAN reads slots 0, 1, 2, 6, 7 and 8; any other calledFrom value reads slots 3, 4,
		// 5, 9, 10 and 11. A blank operation key zeroes all four numbers at once, so the step key
		// and step update number are only parsed when the operation key is present.
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			operNo = StringUtils.substring(param[0], 13);
			if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey =  NumberUtils.createNumber(StringUtils
						.substring(param[1], 14));
				operationUpdateNumber = NumberUtils.createNumber(StringUtils
						.substring(param[2], 18));
				stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
				operationUpdateNumber = NumberUtils.INTEGER_ZERO;
				stepKey = NumberUtils.INTEGER_ZERO;
				stepUpdateNumber = NumberUtils.INTEGER_ZERO;
			}

			stepNo = StringUtils.substring(param[6], 13);
			
		} else {
			operNo = StringUtils.substring(param[3], 11);
			if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
				operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(
						param[5], 16));
				stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
				operationUpdateNumber = NumberUtils.INTEGER_ZERO;
				stepKey = NumberUtils.INTEGER_ZERO;
				stepUpdateNumber = NumberUtils.INTEGER_ZERO;
			}
			stepNo = StringUtils.substring(param[9], 11);
		}
		
        // The existence check uses the operation key with the step number, not the step key. A
        // zeroed operation key therefore normally finds no step and gives empty text.
        boolean stepExists = stepDao.selectStepNumberExistsForOperationKey(planId,
                planVersion, planRevision, planAlterations, operationKey, stepNo);
        if (!stepExists) {
        	text =  "";
        } else {
			// Step text is assembled in COMPARE_PLAN mode. Only the TEXT entry of the returned map
			// is used.
			Map assemble = assembleText("STEP_NO", planId, planVersion,
				planRevision, planAlterations, operNo, stepNo, type,
			null, "OPER_NO", "COMPARE_PLAN");
			text = (String) assemble.get("TEXT");
        }
		
		// These two substitutions run on every path, including empty text, and must follow
		// assembly so that ids produced by assembleText are also replaced.
		text = StringUtils.replace(text, "MF1_1000540",
				"MFI_B1532A4F61DB4A51939E9CF5A2235786");
		
		text = StringUtils.replace(text, "MF1_1000058",
				"MFI_FCCFAE6DF5B643398CD39C5E02C38170");		

		result.put("ALL_TEXT", text);
		result.put("INSTRUCTION_NAME", instructionName);
		
	}
	/**
	 * Builds the read-only planning or QA text block for a step or an operation. The result is
	 * written to ALL_TEXT and INSTRUCTION_NAME. Any instructionName other than PLANNING is treated
	 * as QA.
	 */
	protected void compareOperationPlanningOrQAtext(String planId,
	    final Number planVersion, final Number planRevision,
		final Number planAlterations, final String instructionName, String calledFrom,
			Map result, String[] param, String planNo) {
	  String text = "";
	  String preText = "";
	  Number operationKey;
	  Number operationUpdateNumber;
	  Number stepKey;
	  Number stepUpdateNumber;
	  
	  String operNo;
	  String stepNo;
	  
	  String fromStepNo = StringUtils.substring(param[6], 13);
	  String toStepNo = StringUtils.substring(param[9], 11);
	  
	  String textType = StringUtils.substring(param[12], 10);
	  
	  // Step text when both step numbers are set, operation text otherwise
	  if (!SoluminaUtils.stringEquals(fromStepNo, "...") && !SoluminaUtils.stringEquals(toStepNo, "...")) {			  				
			
			
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				operNo = StringUtils.substring(param[0], 13);
				if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
					operationKey =  NumberUtils.createNumber(StringUtils
							.substring(param[1], 14));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils
							.substring(param[2], 18));
					stepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
					stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					stepKey = NumberUtils.INTEGER_ZERO;
					stepUpdateNumber = NumberUtils.INTEGER_ZERO;
				}

				stepNo = StringUtils.substring(param[6], 13);
				
			} else {
				operNo = StringUtils.substring(param[3], 11);
				if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
					operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(
							param[5], 16));
					stepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
					stepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					stepKey = NumberUtils.INTEGER_ZERO;
					stepUpdateNumber = NumberUtils.INTEGER_ZERO;
				}
				stepNo = StringUtils.substring(param[9], 11);
			}

			// preText scopes the following block to this plan, operation and step. The operation
			// number and step number go through wrapValue while the numeric keys are written raw.
			preText = "<S=@REGULARTEXT>"
				 + "\n<M="
					+ "ScopeQueryValues(" + "PLAN_NO" + "="
					+ planNo + ","
					+ "PLAN_ID" + "="
					+ planId + ","
					+ "PLAN_VERSION" + "="
					+ planVersion + ","
					+ "PLAN_REVISION" + "="
					+ planRevision + ","
					+ "PLAN_ALTERATIONS" + "="
					+ planAlterations + "," + "OPER_NO"
					+ "=" + wrapUtils.wrapValue(operNo) + ","
				 + "STEP_NO" + "="
					+ wrapUtils.wrapValue(stepNo) + ","
				 + "OPER_KEY" + "="
					+ operationKey + ","
				 + "STEP_KEY" + "="
					 + stepKey + ")>" + "\n";
	

		if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
			
			 text =
			 getStepText(planId, operationKey, stepKey,
			 stepUpdateNumber, "PLANNING");
			 // Empty step text becomes a single space, so the block body is never empty. Object
			 // and standard-text replacement run only on non-empty text.
			 if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			text =
			 assemble.replaceAllTextObjects(text, null, false);
			
			 text = replaceAllStandardText(text, "COMPARE_PLANStep");
			}
			
			 // Step planning uses PlanStepTextRO with TEXT_TYPE fixed to PLANNING, rather than the
			 // textType taken from param[12].
			 text = preText
						+ "<S=@TEXTTITLE>"
						+ "Step Planning Instructions" + "</S>"
						+ "\n"
						+ "<S=@PLANPLGTEXT>"
						+ "<B="
						+ "PlanStepTextRO(@READONLY=1,"
						 + "PLAN_ID" + "="
						 + planId + ","
						 +
						 "PLAN_VERSION" + "="
						 + planVersion + ","
						 +
						 "PLAN_REVISION" + "="
						 + planRevision + ","
						 +
						 "PLAN_ALTERATIONS" + "="
						 + planAlterations + ","
						 + "OPER_NO" + "="
						 + wrapUtils.wrapValue(operNo) + ","
						 + "STEP_NO"
						 + "=" + wrapUtils.wrapValue(stepNo)
						 + ","
						 + "OPER_KEY"
						 + "=" + operationKey + ","
						 + "STEP_KEY"
						 + "=" + stepKey + ","
						 +
						 "TEXT_TYPE"
						 + "=PLANNING" + ","
						 +
						 "STEP_UPDT_NO"
						 + "=" + stepUpdateNumber
						 + ")>" + "\n"
						 + text
						 + "\n"
						 + "</B>" + "\n"
						 + "\n"
						 + "</S>" ;
			
		} else {
			text =
			getStepText(planId, operationKey, stepKey,
			stepUpdateNumber, "QA");
			
			if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			text =
			assemble.replaceAllTextObjects(text, null, false);
			
			text = replaceAllStandardText(text, "COMPARE_PLANStep");
			}

			 // The QA block places STEP_UPDT_NO before TEXT_TYPE and has no blank line before the
			 // closing tag, unlike the planning block.
			 text = preText
				+ "<S=@TEXTTITLE>"
				+ "Step Inspection Instructions" + "</S>"
				+ "\n"
				+ "<S=@PLANQATEXT>"
				+ "<B="
				+ "PlanStepQATextRO(@READONLY=1,"
				 + "PLAN_ID" + "="
				 + planId + ","
				 + "PLAN_VERSION" + "="
				 + planVersion + ","
				 + "PLAN_REVISION" + "="
				 + planRevision + ","
				 + "PLAN_ALTERATIONS" + "="
				 + planAlterations + ","
				 + "OPER_NO" + "="
				 + wrapUtils.wrapValue(operNo) + ","
				 + "STEP_NO"
				 + "=" + wrapUtils.wrapValue(stepNo)
				 + ","
				 + "OPER_KEY"
				 + "=" + operationKey + ","
				 + "STEP_KEY"
				 + "=" + stepKey + ","
				 +
				 "STEP_UPDT_NO"
				 + "=" + stepUpdateNumber + ","
				 + "TEXT_TYPE"
				 + "=QA" + ")>" + "\n"
				 + text + "</B>" + "\n"
				 + "</S>" ;
						
		}
			
	  } else{
		  
		  // The operation path never parses the step key or step update number. STEP_KEY is
		  // written as an empty value and the block is marked as a HEADER.
		  if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			    operNo = StringUtils.substring(param[0], 13);
			  stepNo = StringUtils.substring(param[6], 13);
				if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
					operationKey =  NumberUtils.createNumber(StringUtils
							.substring(param[1], 14));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils
							.substring(param[2], 18));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					
				}

				
				
			} else {
				operNo = StringUtils.substring(param[3], 11);
				stepNo = StringUtils.substring(param[9], 11);
				if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
					operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
					operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(
							param[5], 16));
				} else {
					operationKey = NumberUtils.INTEGER_ZERO;
					operationUpdateNumber = NumberUtils.INTEGER_ZERO;
					
				}
				
			}
		  
		  	// Here the plan numbers are converted with toString(), so a null planVersion,
		  	// planRevision or planAlterations throws. The step path would print "null" instead.
		  	preText = "<S=@REGULARTEXT>"
			+ "\n<M="
				+ "ScopeQueryValues(" + "PLAN_NO" + "="
				+ planNo + ","
				+ "PLAN_ID" + "="
				+ planId + ","
				+ "PLAN_VERSION" + "="
				+ planVersion.toString() + ","
				+ "PLAN_REVISION" + "="
				+ planRevision.toString() + ","
				+ "PLAN_ALTERATIONS" + "="
				+ planAlterations.toString() + "," + "OPER_NO"
				+ "=" + wrapUtils.wrapValue(operNo) + ","
			+ "STEP_NO" + "="
				+ wrapUtils.wrapValue(stepNo) + ","
			+ "OPER_KEY" + "="
				+ operationKey.toString() + ","
				+ "STEP_KEY" + "="
				+ "" + ","

				+ "BLOCK_TYPE"+"="+ "HEADER" + ","

				+ "TEXT_TYPE"+"="+ textType + ")>" + "\n";

	if (SoluminaUtils.stringEquals(instructionName, "PLANNING")) {
		   	
		
			 // Operation text is fetched by textType from param[12], not by instructionName. The
			 // only difference between the two branches is the title.
			 text = getOperText(planId, operationKey, operationUpdateNumber, textType);
			 if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			 text =
			 assemble.replaceAllTextObjects(text, null, false);
			
			 // The replacement context is COMPARE_PLANOPER for operations, against
			 // COMPARE_PLANStep for steps.
			 text = replaceAllStandardText(text, "COMPARE_PLAN" + "OPER");
			}
			
			 text = preText
						+ "<S=@TEXTTITLE>"
						+ "Operation Planning Instructions" + "</S>"
						+ "\n"
						+ "<S=@PLANPLGTEXT>"
						+ "<B="
						+ "PlanOperTextRO(@READONLY=1,"
						 + "PLAN_ID" + "="
						 + planId + ","
						 +
						 "PLAN_VERSION" + "="
						 + planVersion.toString() + ","
						 +
						 "PLAN_REVISION" + "="
						 + planRevision.toString() + ","
						 +
						 "PLAN_ALTERATIONS" + "="
						 + planAlterations.toString() + ","
						 + "OPER_NO" + "="
						 + wrapUtils.wrapValue(operNo) + ","
						 + "STEP_NO"
						 + "=" + wrapUtils.wrapValue(stepNo)
						 + ","
						 + "OPER_KEY"
						 + "=" + operationKey.toString() + ","
						 + "STEP_KEY"
						 + "=" + ""  + ","					
						 + "BLOCK_TYPE"+"="+ "HEADER" + ","

						 + "TEXT_TYPE"+"="+ textType + ""

						 + ")>" + "\n"
						 + text
						 + "\n"
						 + "</B>" + "\n"
						 + "\n"
						 + "</S>" ;
			
		} else {
			
			
				/*
						 * Operation
						 */
			text = getOperText(planId, operationKey, operationUpdateNumber, textType);
			if (StringUtils.isEmpty(text)){
				text = " ";
			} else{
			text =
				assemble.replaceAllTextObjects(text, null, false);
			
			text = replaceAllStandardText(text, "COMPARE_PLAN" + "OPER");
			}

			 // The inspection block reuses the @PLANPLGTEXT style and PlanOperTextRO, the same as
			 // the planning block. Only the title text differs.
			 text = preText
				+ "<S=@TEXTTITLE>"
				+ "Operation Inspection Instructions" + "</S>"
				+ "\n"
				+ "<S=@PLANPLGTEXT>"
				+ "<B="
				+ "PlanOperTextRO(@READONLY=1,"
				 + "PLAN_ID" + "="
				 + planId + ","
				 + "PLAN_VERSION" + "="
				 + planVersion.toString() + ","
				 + "PLAN_REVISION" + "="
				 + planRevision.toString() + ","
				 + "PLAN_ALTERATIONS" + "="
				 + planAlterations.toString() + ","
				 + "OPER_NO" + "="
				 + wrapUtils.wrapValue(operNo) + ","
				 + "STEP_NO"
				 + "=" + wrapUtils.wrapValue(stepNo)
				 + ","
				 + "OPER_KEY"
				 + "=" + operationKey.toString() + ","
				 + "STEP_KEY"
				 + "=" + ""  + ","
				 + "BLOCK_TYPE"+"="+ "HEADER" + ","
				 + "TEXT_TYPE"+"="+ textType + ""
				 + ")>" + "\n"
				 + text + "\n"
				 + "</B>" + "\n"
				 + "\n"
				 + "</S>" ;
						
		}
	  }
	 
	  // The same id substitutions as in compareStepText run after the whole block is built, so
	  // they also reach ids inside the assembled text.
	  text = 
		StringUtils.replace(text, "MF1_1000540", "MFI_B1532A4F61DB4A51939E9CF5A2235786");
	  
	  text = 
		StringUtils.replace(text, "MF1_1000058", "MFI_FCCFAE6DF5B643398CD39C5E02C38170");
	  result.put("ALL_TEXT", text.toString());
	  result.put("INSTRUCTION_NAME", instructionName);
}
}
