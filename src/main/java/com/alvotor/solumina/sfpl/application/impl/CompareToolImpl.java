/*
 * Reads a named parameter value out of the "NAME=value" tokens the compare screens pass, and
 * answers every other ICompareTool method by throwing UnsupportedOperationException.
 * getParameterValue is the one method with behaviour. It scans the tokens in order and returns the
 * first match, so the class keeps no state and needs no setup or call order.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfpl.application.ICompareTool;

import java.util.List;

/**
 * The compare tool of plans and orders. The compare screens pass their parameters as tokens
 * "NAME=value" (FROM_ALT_ID, TO_SCOPE_OPER_KEY ...); this service reads a value from them.
 */
public class CompareToolImpl implements ICompareTool {

	/**
	 * The value of the parameter among the tokens ("NAME=value", surrounding blanks and quotes
	 * removed); null when no token names it.
	 */
	public String getParameterValue(String[] tokens, String parameterName) {
		// A null token array or a null name gives null, the same answer as a name that is not
		// found, so a caller cannot tell the two cases apart.
		if (tokens == null || parameterName == null) {
			return null;
		}
		// The '=' belongs to the prefix so that one name cannot match another that begins with it.
		// Looking for FROM_ALT_ID does not take the token FROM_ALT_ID_X=5, because that token
		// starts with FROM_ALT_ID but not with FROM_ALT_ID=.
		String prefix = parameterName + "=";
		for (int i = 0; i < tokens.length; i++) {
			// A null entry becomes the empty string and is skipped instead of throwing. Leading
			// and trailing blanks of the token are trimmed before the prefix test, so "
			// TO_SCOPE=3" still matches, but "NAME = v" does not, since the blank before '=' is
			// not removed.
			String token = tokens[i] == null ? "" : tokens[i].trim();
			// Only the first matching token counts; later tokens with the same name are never
			// read.
			if (token.startsWith(prefix)) {
				// Example: the token NAME= "abc" has its blank after the prefix trimmed away,
				// which leaves "abc" with its quotes for the next step.
				String value = token.substring(prefix.length()).trim();
				// Only one pair of quotes at both ends is removed. The length check keeps a lone
				// quote from being cut with substring(1, 0), which would throw. A value of two
				// quotes becomes the empty string, and a value with a quote at one end only keeps
				// it.
				if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length() - 1);
				}
				// "NAME=" returns the empty string, not null, so a parameter that is present but
				// blank differs from one that is absent.
				return value;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public List generatePlanInstructions(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, Number STEP_ID, String OPERATION_NAME, Number SEQ_NO, Number SITE_ID, Number DATED, Number USER_ID, String FORMATTING, String USETHESPACES) {
		// Each ICompareTool override from here on reads none of its arguments and throws an
		// unchecked UnsupportedOperationException that names the interface method. Callers get no
		// compile-time sign of this.
		throw new UnsupportedOperationException("ICompareTool.generatePlanInstructions has no caller");
	}

	@Override
	public List generatePlanInstructions(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, Number STEP_ID, String OPERATION_NAME, Number SEQ_NO, Number SITE_ID, Number DATED, Number USER_ID, String FORMATTING, String USETHESPACES, String MAXLINELENGTH, String INITIALSPACES, Number FLAG_CRD) {
		throw new UnsupportedOperationException("ICompareTool.generatePlanInstructions has no caller");
	}

	@Override
	public List generatePlanInstructions(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, Number STEP_ID, String OPERATION_NAME, Number SEQ_NO, Number SITE_ID, Number DATED, Number USER_ID, String FORMATTING, String USETHESPACES, String MAXLINELENGTH, String INITIALSPACES, Number FLAG_CRD, String RUN_MODE) {
		throw new UnsupportedOperationException("ICompareTool.generatePlanInstructions has no caller");
	}

	@Override
	public List comparePlanHeader(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String PLAN_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE) {
		throw new UnsupportedOperationException("ICompareTool.comparePlanHeader has no caller");
	}

	@Override
	public List compareOrderHeader(String ISSUE_ID, String ICR_ID) {
		throw new UnsupportedOperationException("ICompareTool.compareOrderHeader has no caller");
	}

	/**
	 * The five-argument compareOrderHeader fails with the same message as the two-argument one, so
	 * the message alone does not tell which overload was called.
	 */
	@Override
	public List compareOrderHeader(String ISSUE_ID, String ICR_ID, String REV, String AOI_ID, String RUN_MODE) {
		throw new UnsupportedOperationException("ICompareTool.compareOrderHeader has no caller");
	}

	@Override
	public List compareOperationHeaderMetaData(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS) {
		throw new UnsupportedOperationException("ICompareTool.compareOperationHeaderMetaData has no caller");
	}

	@Override
	public List compareOperationHeaderMetaData(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS, String PREV_OPERATION_STATUS, String PREV_POS) {
		throw new UnsupportedOperationException("ICompareTool.compareOperationHeaderMetaData has no caller");
	}

	@Override
	public List comparePartDataCollection(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.comparePartDataCollection has no caller");
	}

	@Override
	public List compareImageWithImageListControl(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareImageWithImageListControl has no caller");
	}

	@Override
	public List compareImageWithPlanTextImageListControl(String PLAN_ID, String OPERATION_ID, String DATED, String SEQ_NO, String USER_ID, String RUN_MODE) {
		throw new UnsupportedOperationException("ICompareTool.compareImageWithPlanTextImageListControl has no caller");
	}

	@Override
	public List compareToolDataCollection(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareToolDataCollection has no caller");
	}

	@Override
	public List compareParameterDataCollection(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareParameterDataCollection has no caller");
	}

	@Override
	public List compareCDC(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareCDC has no caller");
	}

	@Override
	public List compareBuyoff(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareBuyoff has no caller");
	}

	@Override
	public List compareLink(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareLink has no caller");
	}

	@Override
	public List compareDecision(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareDecision has no caller");
	}

	@Override
	public List compareReturn(String PLAN_ID, Number PLAN_REVISION, Number OPERATION_ID, Number OPERATION_REV, String OPERATION_NAME, Number DATED, Number USER_ID, Number SEQ_NO, String RUN_MODE, String CHANGEID, String OPERATION_STATUS, String POS) {
		throw new UnsupportedOperationException("ICompareTool.compareReturn has no caller");
	}

	@Override
	public List comparePlanOrderHeader(String PLAN_ID, String PLAN_NAME, Number PLAN_REVISION, Number OPERATION_REV, Number SEQ_NO, String RUN_MODE) {
		// The last override. Since the class is not abstract, any method added to ICompareTool
		// must also get a body here before the class compiles.
		throw new UnsupportedOperationException("ICompareTool.comparePlanOrderHeader has no caller");
	}
}
