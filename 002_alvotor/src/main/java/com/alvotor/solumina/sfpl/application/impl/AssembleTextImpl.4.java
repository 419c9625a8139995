package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Builds the comparison text for one operation element of a plan and stores it under ALL_TEXT and
 * INSTRUCTION_NAME in the caller's map; each compare method reads fields from param at fixed
 * positions and prefix lengths, so the order and labels of param entries must not change.
 */
public class AssembleTextImpl implements IAssembleText {

	private IOperationDao operationDao = null;

	/**
	 * Compares step buyoffs; param needs at least 13 entries, since index 12 holds the text type,
	 * and calledFrom selects which side's key fields are used.
	 */
	protected void compareOperationBuyoff(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String parameters, String instructionName, String calledFrom, Map result,
			String[] param) {

		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;
		// FROM_PLAN reads the operation key from param[1] after 14 characters; any other
		// calledFrom value, including null, takes the TO_PLAN layout and reads param[4] after 12
		// characters.
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			// The fixed offsets 14 and 12 skip a label prefix in each param entry, so the number
			// starts right after it; StringUtils.substring gives "" when the entry is shorter than
			// the offset and null for a null entry, and both cases end up as operation key 0 here.
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				// NumberUtils.createNumber throws NumberFormatException when the text after the
				// prefix is not numeric, so a malformed param entry aborts the whole call before
				// anything is put into result.
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		// If the operation is not found in this plan version, revision and alterations, ALL_TEXT
		// becomes an empty string, but INSTRUCTION_NAME is still put, so callers always get both
		// keys.
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {

				// this is for the update in number and STEP_KEY in the column
				// FROM PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				// Unlike the operation key, the step key and step update number get no empty
				// check; a short or null entry yields a null or empty string, and createNumber
				// returns null for null but throws on an empty string.
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));

				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_BUYOFF";
				String tableName2 = StringUtils.EMPTY;
				// The step numbers are read from param[6] and param[9] on both sides, so the FROM
				// and TO branches choose the same reference table for the same input; only the
				// step key and update number offsets differ between them.
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				// a step number of "..." means the text belongs to the operation
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}
				// selectHasStepDC receives the buyoff table and the reference text table picked
				// above; isOperation and tableName2 must agree, or the lookup would check
				// step-level text with an operation-level flag or the other way round.
				boolean buyoffExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				// The scope block is written whenever the operation exists, even if no buyoff is
				// found, so the comparison output still names the plan, operation and step being
				// compared.
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
						.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
						.append(planRevision).append(",").append("PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
						.append(tempStepKey).append(",").append("STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");

				text.append("</S>\n");
				// The image reference embeds the caller's parameters string unchanged; it is only
				// added when the buyoff check returned true.
				if (buyoffExists) {
					text.append("<IMG \"MFI_F0A8F87687534E2BA8BCF880C39641AD(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
			else { // called from 'TO_PLAN'

				// this is for the update in number and STEP_KEY in the column
				// TO PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));

				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_BUYOFF";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT for calledFrom
										// 'TO_PLAN'
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT for
											// calledFrom 'TO_PLAN'
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}
				boolean buyoffExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);

				// The TO_PLAN scope uses TO_-prefixed names, so the reader of this text can tell
				// it apart from the FROM_PLAN block with the same plan values.
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId).append(",")
						.append("TO_PLAN_VERSION=").append(planVersion).append(",").append("TO_PLAN_REVISION=")
						.append(planRevision).append(",").append("TO_PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("TO_OPER_KEY=").append(operationKey).append(",").append("TO_STEP_KEY=")
						.append(tempStepKey).append(",").append("TO_STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");

				text.append("</S>\n");
				if (buyoffExists) {
					text.append("<IMG \"MFI_5DE6FBEAD1194B6EA4C88122E74A9981(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
		}
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	/**
	 * Same flow as compareOperationBuyoff, but it checks parameter data collection through the
	 * SFPL_STEP_DAT_COL table and writes different image references.
	 */
	protected void compareOperationParameterlDataCollection(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String parameters, String instructionName,
			String calledFrom, Map result, String[] param) {

		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				// The scope block below is written whether or not data collection exists; only the
				// image depends on the result.
				boolean parameterDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
						.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
						.append(planRevision).append(",").append("PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
						.append(tempStepKey).append(",").append("STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");
				text.append("</S>\n");
				if (parameterDCExists) {
					text.append("<IMG \"MFI_2EFA0B51C4C94D7C9A2125747B6BEC0B(PARAMS="
							+ parameters + ").@UDV\">");
				} else {
					text.append("");
				}
			}
			else {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean parameterDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId).append(",")
						.append("TO_PLAN_VERSION=").append(planVersion).append(",").append("TO_PLAN_REVISION=")
						.append(planRevision).append(",").append("TO_PLAN_ALTERATIONS=")
						.append(planAlterations).append(",").append("TO_OPER_KEY=").append(operationKey)
						.append(",").append("TO_STEP_KEY=").append(tempStepKey).append(",")
						.append("TO_STEP_UPDT_NO=").append(tempStepUpdateNumber).append(")>");

				text.append("</S>\n");
				if (parameterDCExists) {

					text.append("<IMG \"MFI_8A43A6B2B59148ECBCEE42420F145714(PARAMS="
							+ parameters + ").@UDV\">");
				} else {
					text.append("");
				}
			}
		}

		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	/**
	 * Also checks SFPL_STEP_DAT_COL like the parameter comparison, but only writes output when the
	 * check succeeds, so an operation without matching data collection yields an empty ALL_TEXT.
	 */
	protected void compareOperationCDC(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String parameters, String instructionName, String calledFrom, Map result,
			String[] param) {

		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;
		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean CDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				// Here the scope block is inside the existence check, unlike the other compare
				// methods, which always write it once the operation exists.
				if (CDCExists) {
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
							.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
							.append(planRevision).append(",").append("PLAN_ALTERATIONS=")
							.append(planAlterations).append(",").append("OPER_KEY=").append(operationKey)
							.append(",").append("STEP_KEY=").append(tempStepKey).append(",")
							.append("STEP_UPDT_NO=").append(tempStepUpdateNumber).append(")>");

					text.append("</S>\n");
					text.append("<IMG \"MFI_CD518F9470AB422FB1EFA5E724CE48DD(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
			else {
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_DAT_COL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean CDCExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				if (CDCExists) {
					text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId)
							.append(",").append("TO_PLAN_VERSION=").append(planVersion).append(",")
							.append("TO_PLAN_REVISION=").append(planRevision).append(",")
							.append("TO_PLAN_ALTERATIONS=").append(planAlterations).append(",")
							.append("TO_OPER_KEY=").append(operationKey).append(",").append("TO_STEP_KEY=")
							.append(tempStepKey).append(",").append("TO_STEP_UPDT_NO=")
							.append(tempStepUpdateNumber).append(")>");

					text.append("</S>\n");
					text.append("<IMG \"MFI_1220E711913141499C4B6A3DC8DF9FE1(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}

			}
		}
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

	/**
	 * Same flow as compareOperationBuyoff for tools, checking SFPL_STEP_TOOL; the scope block is
	 * written whenever the operation exists.
	 */
	protected void compareOperationToolDataCollection(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String parameters, String instructionName, String calledFrom, Map result,
			String[] param) {

		StringBuffer text = new StringBuffer();
		// variables for the OP_KEY
		Number operationKey;

		if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {
			if (StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			}
		} else {
			if (StringUtils.isEmpty(StringUtils.substring(param[4], 12))) {
				operationKey = NumberUtils.INTEGER_ZERO;
			} else {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (operationExists == false) {
			text.append("");
		} else {
			if (SoluminaUtils.stringEquals(calledFrom, "FROM_PLAN")) {

				// this is for the update in number and STEP_KEY in the column
				// FROM PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[7], 14));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[8], 18));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_TOOL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				// The TO_PLAN branch calls the same lookup with its own step key and update
				// number, so results can differ between the two sides for the same operation.
				boolean toolExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(PLAN_ID=").append(planId).append(",")
						.append("PLAN_VERSION=").append(planVersion).append(",").append("PLAN_REVISION=")
						.append(planRevision).append(",").append("PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("OPER_KEY=").append(operationKey).append(",").append("STEP_KEY=")
						.append(tempStepKey).append(",").append("STEP_UPDT_NO=").append(tempStepUpdateNumber)
						.append(")>");

				text.append("</S>\n");
				if (toolExists) {
					text.append("<IMG \"MFI_2DFF7DF96D5040319170AB59A4F953B7(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}

			}
			else { // called From 'TO_PLAN'

				// this is for the update in number and STEP_KEY in the column
				// TO PLAN SIDE
				Number tempStepKey = NumberUtils.createNumber(StringUtils.substring(param[10], 12));
				Number tempStepUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[11], 16));
				boolean isOperation = false; // set to false if STEP_KEY =
												// SFFND_HTREF_STEP_TEXT for
												// calledFrom 'TO_PLAN'
				String textType = StringUtils.substring(param[12], 10);
				String tableName1 = "SFPL_STEP_TOOL";
				String tableName2 = StringUtils.EMPTY;
				String fromStepNo = StringUtils.substring(param[6], 13);
				String toStepNo = StringUtils.substring(param[9], 11);
				if (SoluminaUtils.stringEquals(fromStepNo, "...")
						|| SoluminaUtils.stringEquals(toStepNo, "...")) {
					isOperation = true; // set to true if STEP_KEY =
										// SFFND_HTREF_OPER_TEXT for calledFrom
										// 'TO_PLAN'
					tableName2 = "SFFND_HTREF_OPER_TEXT";
				} else {
					isOperation = false; // set to false if STEP_KEY =
											// SFFND_HTREF_STEP_TEXT for
											// calledFrom 'TO_PLAN'
					tableName2 = "SFFND_HTREF_STEP_TEXT";
				}

				boolean toolExists = operationDao.selectHasStepDC(planId, operationKey, tempStepKey,
						tempStepUpdateNumber, tableName1, tableName2, textType, isOperation);
				text.append("\n<S=@REGULARTEXT><M=ScopeQueryValues(TO_PLAN_ID=").append(planId).append(",")
						.append("TO_PLAN_VERSION=").append(planVersion).append(",").append("TO_PLAN_REVISION=")
						.append(planRevision).append(",").append("TO_PLAN_ALTERATIONS=").append(planAlterations)
						.append(",").append("TO_OPER_KEY=").append(operationKey).append(",")
						.append("TO_STEP_KEY=").append(tempStepKey).append(",").append("TO_STEP_UPDT_NO=")
						.append(tempStepUpdateNumber).append(")>");

				text.append("</S>\n");
				if (toolExists) {
					text.append("<IMG \"MFI_26321E14B42043289BDBDE66C87E0403(PARAMS=" + parameters
							+ ").@UDV\">");
				} else {
					text.append("");
				}
			}
		}
		result.put("ALL_TEXT", text.toString());
		result.put("INSTRUCTION_NAME", instructionName);
	}

}
