package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.ICompareTool;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Builds the compare-view text for one operation. Each method puts the text under "ALL_TEXT" and
 * the instruction name under "INSTRUCTION_NAME" into the caller's map.
 */
public class AssembleTextImpl implements IAssembleText {
    private IWrapUtils wrapUtils = null;
    
    private IOperationDao operationDao = null; 
    
	@Reference
	private ICompareTool compareTool = null;
	
    private IPlan plan = null;

    /**
     * Uses param entries 0-2 when calledFrom is "FROM_PLAN" and entries 3-5 otherwise. Each entry
     * is cut past a fixed-length prefix before use. If the operation is not found, ALL_TEXT is an
     * empty string.
     */
    protected void compareOperationPrecedence(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            // StringUtils.substring returns null for a null entry and "" when the entry is no
            // longer than the prefix, so operNo can be null or empty.
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            // A key that is empty or missing after the 14-character cut falls back to zero for
            // both the key and the update number. A non-numeric remainder makes createNumber throw
            // NumberFormatException.
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                // The update number is parsed only when the key is present. If this entry is empty
                // while the key is not, createNumber fails instead of falling back to zero.
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            // Same rule as the plan side, with a 12-character key prefix and a 16-character
            // update-number prefix.
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        // The existence check uses the parsed key. A zero key from the fallback is still queried
        // against the database.
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            // The operation key and update number are passed as both TARGET_ and plain OPER_
            // values. Only the operation number goes through wrapValue; the numeric values are
            // embedded unquoted.
            text.append( "\n<S=@TEXTTITLE><IMG \"LabelOperationPrecedence,@Transparent=False\"></S>\n" + "<IMG \"MFI_5FA070D638654FC29E7F603C6D3FC1DA(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",TARGET_OPER_KEY=" + operationKey + ",TARGET_OPER_UPDT_NO=" + operationUpdateNumber + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Same parameter parsing and existence rule as compareOperationPrecedence, with the skills
     * title and embedded skills view.
     */
    protected void compareOperationSkills(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }

        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "\n\n<S=@TEXTTITLE><IMG \"LabelSkills,@Transparent=False\"></S>\n" );
            // Embed skills in UDV
            text.append( "<IMG \"MFI_1000135(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Takes planVersion before planId, unlike its sibling methods, so callers must pass the
     * arguments in this order.
     */
    protected void compareOperationStandards(Number planVersion, String planId, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "\n\n<S=@TEXTTITLE><IMG \"LabelStandards,@Transparent=False\"></S>\n" );
            text.append( "<IMG \"MF1_1000779(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );

        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Emits the standards view and then the skills view under one title. Both views use the same
     * key, update number and wrapped operation number.
     */
    protected void compareOperationStandardsandSkills(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }

        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "\n\n<S=@TEXTTITLE><IMG \"LabelStandardsAndSkills,@Transparent=False\"></S>\n" );
            text.append( "<IMG \"MF1_1000779(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
            // Embed skills in UDV
            text.append( "<IMG \"MFI_1000135(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" + "\n" + "" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Same parsing rule as the other compare methods. This output has no trailing newline, and its
     * title tag opens before the leading blank lines.
     */
    protected void compareOperationProcessTypes(String planId, Number planVersion, Number planRevision, Number planAlterations, String instructionName, String calledFrom, Map result, String[] param) {
        StringBuffer text = new StringBuffer();
        String operNo;
        Number operationKey, operationUpdateNumber;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            StringUtils.substring(param[6], 13);
            if (!StringUtils.isEmpty(StringUtils.substring(param[1], 14))) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            StringUtils.substring(param[9], 11);
            if (!StringUtils.isEmpty(StringUtils.substring(param[4], 12))) { 
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                operationUpdateNumber = NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
        if ( !operationExists ) {
            text.append("");
        } else {
            text.append( "<S=@TEXTTITLE>\n\n<IMG \"LabelProcessType,@Transparent=False\"></S>\n" + "<IMG \"MFI_1000127(PLAN_ID="  + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + ",SCOPE_OPER_NO=" + wrapUtils.wrapValue(operNo) + ",@READONLY=1).@UDV\">" );
        }
        result.put("ALL_TEXT", text.toString());
        result.put("INSTRUCTION_NAME", instructionName);
    }

    /**
     * Resolves the operation key and then embeds the operation description. The update number
     * comes from the database, not from param.
     */
    protected void compareOperationHeaderData(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String instructionName, String calledFrom,
			Map result, String[] param, String editMode) {
		String text = "";
		Number operationKey;
		if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
			// A non-empty FROM_SCOPE_OPER_KEY parameter replaces the key cut from param[1]. The
			// override is applied after the fallback, so it also replaces a zero.
			String scopeOperKeyStr = compareTool.getParameterValue(param, "FROM_SCOPE_OPER_KEY");
			if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			// This must run after the param[1] parse; moving it before would let the parsed key
			// win.
			if (StringUtils.isNotEmpty(scopeOperKeyStr)) {
				operationKey = NumberUtils.createNumber(scopeOperKeyStr);
			}
		} else {
			// The TO_ side follows the same override rule, with TO_SCOPE_OPER_KEY and param[4].
			String scopeOperKeyStr = compareTool.getParameterValue(param, "TO_SCOPE_OPER_KEY");
			if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
				operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
			} else {
				operationKey = NumberUtils.INTEGER_ZERO;
			}
			if (StringUtils.isNotEmpty(scopeOperKeyStr)) {
				operationKey = NumberUtils.createNumber(scopeOperKeyStr);
			}
		}
		boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationKey);
		if ( !operationExists ) {
			text = "";
		} else {
			// Looked up only for an existing operation, and passed as a string form of the key.
			Number operationUpdateNumber = operationDao.selectOperationUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey.toString());

			text = plan.imbedOperationDescSN(planId, planVersion, planRevision, planAlterations, operationKey, operationUpdateNumber, editMode, "HEADER_PLANNING");
		}
		result.put("ALL_TEXT", text);
		result.put("INSTRUCTION_NAME", instructionName);
	}

    /**
     * Assembles the header, step and footer text for one operation. Which parts appear depends on
     * whether instructionName contains "HEADER" or "FOOTER". nullBeginning set to true, or an
     * empty operNo, gives empty text.
     */
    protected void compareOperationTextincludingsteps(String planId, Number planVersion, Number planRevision, Number planAlterations
            , String instructionName, String calledFrom, Map result, String[] param, boolean mroFlag, Map rec
            , String editMode, boolean nullBeginning) { 
        String text = "";
        String operNo;
        String stepNo;
        Number operationKey;
        if ( SoluminaUtils.stringEquals(calledFrom,"FROM_PLAN") ) {
            operNo = StringUtils.substring(param[0], 13);
            // stepNo is cut from param[6] on the plan side and from param[9] otherwise, using the
            // same prefix lengths as the operation number.
            stepNo = StringUtils.substring(param[6], 13);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[1], 14)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[1], 14));
                NumberUtils.createNumber(StringUtils.substring(param[2], 18));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                Number operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        } else {
            operNo = StringUtils.substring(param[3], 11);
            stepNo = StringUtils.substring(param[9], 11);
            if ( !StringUtils.isEmpty(StringUtils.substring(param[4], 12)) ) {
                operationKey = NumberUtils.createNumber(StringUtils.substring(param[4], 12));
                NumberUtils.createNumber(StringUtils.substring(param[5], 16));
            } else {
                operationKey = NumberUtils.INTEGER_ZERO;
                Number operationUpdateNumber = NumberUtils.INTEGER_ZERO;
            }
        }
        boolean operationExists = operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operNo);
        String documentType = (String) rec.get("DOC_TYPE");
        String planType = (String) rec.get("PLAN_TYPE");
        // Set the values used in step text assembly
        PackageLocalParams params = new PackageLocalParams("OPER_NO"
                ,planId, planVersion, planRevision, planAlterations, operNo, stepNo, editMode, (String) rec.get("PART_NO")
                ,(String) rec.get("PART_CHG"), (String) rec.get("ITEM_TYPE"), (String) rec.get("ITEM_SUBTYPE")
                ,(String) rec.get("PROGRAM"), (String) rec.get("PLND_WORK_LOC"), mroFlag, "HEADER", (String) rec.get("PLAN_NO")
                ,"COMPARE_PLAN");
        // The navigation-level field is cleared, and the doc and plan type are copied from rec
        // before any assembly reads params.
        params.setCurrentNavLevelFieldName("");
        params.setDocType(documentType);
        params.setPlanType(planType);
        // All three conditions must hold. A name containing neither HEADER nor FOOTER gets the
        // header, step text, scope line and footer, in that order.
        if ( !nullBeginning && !StringUtils.isEmpty(operNo) && operationExists ) {
            StringBuffer assembleText = new StringBuffer();
            // A name containing "FOOTER" skips the header and step text. A name containing both
            // "HEADER" and "FOOTER" produces an empty string.
            if ( !StringUtils.contains(instructionName,"FOOTER") ) {
                Map headerAssembleText = assembleText( "OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations
                        , operNo, stepNo, params.getEditMode(), "HEADER", null, "COMPARE_PLAN" );
                String headerText = (String) headerAssembleText.get("TEXT");
                // The step text is appended directly after the header, so it belongs to the header
                // block rather than the footer.
                assembleText.append(headerText).append(getStepText(params, operNo));
            }
            if (!StringUtils.contains(instructionName,"HEADER")) {
                // This scope line comes before the footer. STEP_KEY is always left empty here, and
                // planVersion, planRevision and planAlterations must be non-null or toString
                // throws.
                assembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(PLAN_NO="+params.getPlanNo() + "," + "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion.toString() + "," + "PLAN_REVISION=" + planRevision.toString()+ "," + "PLAN_ALTERATIONS=" + planAlterations.toString()+ "," + "OPER_NO=" + wrapUtils.wrapValue(operNo)+ "," + "STEP_NO=" + wrapUtils.wrapValue(stepNo)+ "," + "OPER_KEY=" + operationKey.toString() + ","+ "STEP_KEY=" + "" + ")>" + "\n");
                Map footerAssembleText = assembleText( "OPER_NO", params.planId, params.planVersion, params.planRevision, params.planAlterations
                        , operNo, stepNo, params.getEditMode(), "FOOTER", null, "COMPARE_PLAN" );
                String footerText = (String) footerAssembleText.get("TEXT");
                assembleText.append(footerText);
            }
            text = assembleText.toString();
        } else {
            text = "";
        }
        // These replacements run on the finished text, including the empty case, so every
        // occurrence of either view name is swapped before the result is stored.
        text = StringUtils.replace(text, "MF1_1000540", "MFI_B1532A4F61DB4A51939E9CF5A2235786");
        text = StringUtils.replace(text, "MF1_1000058", "MFI_FCCFAE6DF5B643398CD39C5E02C38170");
        result.put("ALL_TEXT", text);
        result.put("INSTRUCTION_NAME", instructionName);
    }

}
