package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.impl.ParametersImpl;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Plan-side operation service that copies operation text, hypertext references, text substitution
 * variables, skills and step data from a work order operation into a plan operation.
 */
public class OperationImpl implements IOperation {
    /**
     * Logger
     */
    private Log logger = (Log) LogFactory.getLog(this.getClass());

    private IHtReferenceTextDao htReferenceTextDao = null;

    private IMessage message = null;

    private IOperationDao operationDao = null;

    private DataFieldMaxValueIncrementer soluminaSequence = null;

    private IStepDao stepDao = null;

    private IStepHelper stepHelper = null;

    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;

    @Reference
    private com.alvotor.solumina.sfwid.dao.IStepDao widStepDao;

    /**
     * Copies one work order operation's content into an existing plan operation. slideArr holds
     * pairs of old and new MM object ids, and may be null or empty. A partsCopyFlag of "N" drops
     * part references.
     */
    public void copyOperationObjectsFromWid (String fromOrderId
                                             , Number fromOperationKey
                                             , String toPlanId
                                             , Number toPlanVersion
                                             , Number toPlanRevision
                                             , Number toPlanAlterations
                                             , Number toOperationKey
                                             , Number toOperationUpdateNumber
                                             , String partsCopyFlag
                                             , String[][] slideArr
                                             )
    {
    	String textType = null;
    	String newReferenceId = null;
    	// Two parallel lists of old and new STDTEXT reference ids. Index i in OLD_REF_ID pairs
    	// with index i in NEW_REF_ID, and xReferenceCount always equals their size. The map lives
    	// for the whole call, so STDTEXT ids recorded for one text type are also searched for
    	// later text types.
    	Map referenceXReference = new HashMap();
		referenceXReference.put("OLD_REF_ID",new ArrayList());
		referenceXReference.put("NEW_REF_ID",new ArrayList());
		Number xReferenceCount = new Integer(0);
		
		String operationText = null;
		String newObjectId = null;
		String newUrlParams = null;
		Number localToOperationUpdateNumber = null;

		Number fromStepKey = null;
		String fromStepTitle = null;
		Number toStepKey = null;
		Number stepUpdateNumber = null;

		String ucfPlanStepVch1 = null;
		String ucfPlanStepVch2 = null;
		String ucfPlanStepVch3 = null;
		String ucfPlanStepVch4 = null;
		String ucfPlanStepVch5 = null;
		String ucfPlanStepFlag1 = null;
		String ucfPlanStepFlag2 = null;
		Number ucfPlanStepNum1 = null;
		Number ucfPlanStepNum2 = null;
		String standardOperationObjectId = null;
		String ucfPlanStepVch6 = null;
		String ucfPlanStepVch7 = null;
		String ucfPlanStepVch8 = null;
		String ucfPlanStepVch9 = null;
		String ucfPlanStepVch10 = null;
		String ucfPlanStepVch11 = null;
		String ucfPlanStepVch12 = null;
		String ucfPlanStepVch13 = null;
		String ucfPlanStepVch14 = null;
		String ucfPlanStepVch15 = null;
		Number ucfPlanStepNum3 = null;
		Number ucfPlanStepNum4 = null;
		Number ucfPlanStepNum5 = null;
		Date ucfPlanStepDate1 = null;
		Date ucfPlanStepDate2 = null;
		Date ucfPlanStepDate3 = null;
		Date ucfPlanStepDate4 = null;
		Date ucfPlanStepDate5 = null;
		String ucfPlanStepFlag3 = null;
		String ucfPlanStepFlag4 = null;
		String ucfPlanStepFlag5 = null;
		String ucfPlanStepVch2551 = null;
		String ucfPlanStepVch2552 = null;
		String ucfPlanStepVch2553 = null;
		String ucfPlanStepVch40001 = null;
		String ucfPlanStepVch40002 = null;
		Number executionOrder = null;

		String htrefObjectType = null;
		String htrefObjectName = null;
		String htrefBlockId = null;
		String htrefObjectId = null;
		String htrefReferenceId = null;
		String htrefUrlParams = null;
		String htrefUrlPrefix = null;
		String htrefUrlSuffix = null;
		String subVarReferenceId = null;
		String subVarValue = null;

		// Minus one as the step key selects the operation-level text rather than step text.
		List textInformation = stepDao.selectWidOperationText(fromOrderId, fromOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		ListIterator textInformationIt = textInformation.listIterator();
		while (textInformationIt.hasNext()) {
			Map row = (Map) textInformationIt.next();
			operationText = (String) row.get("TEXT");
			textType = (String) row.get("TEXT_TYPE");
			// These text replacements must stay in step with the URL_PREFIX rewrites below.
			// Otherwise the copied text and its hypertext reference rows would name different
			// prefixes.
			operationText = StringUtils.replace(operationText, "MFI_1002728", "MF1_1000529");
			operationText = StringUtils.replace(operationText, "MFI_1002729", "MF1_1000540");
			operationText = StringUtils.replace(operationText, "MFI_2010713", "MFI_7762");
			operationText = StringUtils.replace(operationText, "MFI_1002608", "OB1_100085");
			operationText = StringUtils.replace(operationText, "MFI_1002548", "OB1_100084");
			operationText = StringUtils.replace(operationText, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2", "MFI_B5AADED3AC164051B5A40B9249045E42");
			// This runs after the replacements, so text that held the MFI_1002608 form has already
			// been turned into OB1_100085 and is removed here as well.
			if ((operationText != null) && ("N".equals(partsCopyFlag)) ) {
				operationText = SoluminaUtils.removeUDVReferences(operationText, "OB1_100085");
			}
			// The text row is inserted under this update number. The slide-id rewrite further down
			// updates the same row using it.
			localToOperationUpdateNumber = toOperationUpdateNumber;
			
			operationDao.insertOperationText(toPlanId, toOperationKey, localToOperationUpdateNumber, textType, operationText);
			// Copy corresponding HT_Reference data
			List htrefReference = operationDao.selectHtReferenceWidOperationText(fromOrderId, fromOperationKey, textType);
			ListIterator htrefReferenceIt = htrefReference.listIterator();
			while (htrefReferenceIt.hasNext()){
				Map htrefData = (Map) htrefReferenceIt.next();
				htrefObjectType = (String) htrefData.get("OBJECT_TYPE");
				htrefObjectName = (String) htrefData.get("OBJECT_NAME");
				htrefBlockId = (String) htrefData.get("BLOCK_ID");
				// Order block ids are renamed to their plan counterparts so the reference attaches
				// to the plan text block. Any other block id is copied unchanged.
				if ("OrderOperText".equals(htrefBlockId)) {
					htrefBlockId = "PlanOperText";
				} else 	if ("OrderOperQAText".equals(htrefBlockId)) {
					htrefBlockId = "PlanOperQAText";
				}									
				htrefObjectId = (String) htrefData.get("OBJECT_ID");
				String slideObjectId = (String) htrefData.get("SLIDE_OBJECT_ID");
				htrefReferenceId = (String) htrefData.get("REF_ID");
				htrefUrlPrefix = (String) htrefData.get("URL_PREFIX");
				// This test runs before the prefix rewrite, so it has to match both the old and
				// the new form of the part prefix. A skipped row gets no reference row in the
				// plan.
				if (  ("N".equals(partsCopyFlag)) &&
						( ("OB1_100085".equals(htrefUrlPrefix)) || 
								("MFI_1002608".equals(htrefUrlPrefix)) )
					) {
					continue;
				}

				if ("MFI_1002728".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MF1_1000529";
				} else if ("MFI_1002729".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MF1_1000540";
				} else if ("MFI_2010713".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MFI_7762";
				} else if ("MFI_1002608".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "OB1_100085";
				} else if ("MFI_1002548".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "OB1_100084";
				} else if ("MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MFI_B5AADED3AC164051B5A40B9249045E42";
				}

				htrefUrlParams = (String) htrefData.get("URL_PARAMS");
				htrefUrlSuffix = (String) htrefData.get("URL_SUFFIX");

				// Each STDTEXT reference gets a fresh id from the sequence, and the old/new pair
				// is recorded. A later row whose prefix is MFI_7762 can then be relinked to its
				// new parent. A child is only relinked if its parent row was processed earlier.
				if (StringUtils.equalsIgnoreCase(htrefObjectType, "STDTEXT")) {
					// Generate new reference ID
					newReferenceId = (String) soluminaSequence.nextStringValue();
					
					// The old id is replaced only where it is followed by "+". For example, with
					// old id R1 and new id R9, "R1+X" becomes "R9+X", and "REF_ID=R1" in the URL
					// params becomes "REF_ID=R9".
					newObjectId = StringUtils.replace(htrefObjectId, htrefReferenceId+"+", newReferenceId+"+");
					newUrlParams = StringUtils.replace(htrefUrlParams, "REF_ID="+htrefReferenceId , "REF_ID="+newReferenceId);
					((ArrayList)referenceXReference.get("OLD_REF_ID")).add(htrefReferenceId);
					((ArrayList)referenceXReference.get("NEW_REF_ID")).add(newReferenceId);
					xReferenceCount = new Integer(xReferenceCount.intValue() + 1);
				} else if (StringUtils.equalsIgnoreCase(htrefUrlPrefix, "MFI_7762")) {
					for(int i=0; i < xReferenceCount.intValue(); i++) {
						// The parent id is read as the text between the first and second "+". For
						// example, "A+R1+B" yields "R1", which is then swapped for its new id in
						// the object id and in "@PARENT_REF_ID=R1,".
						int firstPlus = StringUtils.indexOf(htrefObjectId,"+");
						if (StringUtils.substring(htrefObjectId, firstPlus+1, StringUtils.indexOf(htrefObjectId, "+", firstPlus+1)).equals(
								(String)((ArrayList)referenceXReference.get("OLD_REF_ID")).get(i))) {
								newObjectId = StringUtils.replace(htrefObjectId, "+"+(String) ((ArrayList)referenceXReference.get("OLD_REF_ID")).get(i)+"+", "+"+(String) ((ArrayList)referenceXReference.get("NEW_REF_ID")).get(i) +"+");
								newUrlParams = StringUtils.replace(htrefUrlParams, "@PARENT_REF_ID="+(String) ((ArrayList)referenceXReference.get("OLD_REF_ID")).get(i)+",", "@PARENT_REF_ID="+(String) ((ArrayList)referenceXReference.get("NEW_REF_ID")).get(i) +",");
								// The child keeps its own reference id; only the links to its
								// parent change.
								newReferenceId = htrefReferenceId;
								break;
						}
					}
				} else if (SoluminaUtils.stringEquals(htrefObjectType, "SLIDE") || SoluminaUtils.stringEquals(htrefObjectType, "CADDRAWING")) {
					boolean referenceFound = false;
					if(slideArr != null && slideArr.length > 0) {
						for (int k=0; k < slideArr.length && !referenceFound; k++){
							if(SoluminaUtils.stringEquals(slideArr[k][0], slideObjectId)) {
								newReferenceId = htrefReferenceId;
								newObjectId = htrefObjectId;
								newUrlParams = StringUtils.replace(htrefUrlParams, "OBJECT_ID="+slideArr[k][0] , "OBJECT_ID="+slideArr[k][1]);
								htrefUrlPrefix = StringUtils.replace(htrefUrlPrefix, "OBJECT_ID="+slideArr[k][0] , "OBJECT_ID="+slideArr[k][1]);
								referenceFound = true;
							}
						}
					}
					if(!referenceFound) {
						newReferenceId = htrefReferenceId;
						newObjectId = htrefObjectId;
						newUrlParams = htrefUrlParams;
					}
				} else {
					newReferenceId = htrefReferenceId;
					newObjectId = htrefObjectId;
					newUrlParams = htrefUrlParams;
					
				}
				// Every copied reference row is stamped "COPIED" together with the current user's
				// name.
				htReferenceTextDao.insertOperationHtReferenceText(newReferenceId, toPlanId, toOperationKey, toOperationUpdateNumber, textType, newObjectId, htrefObjectType, htrefObjectName, htrefBlockId, htrefUrlPrefix, newUrlParams, htrefUrlSuffix, "COPIED", ContextUtil.getUsername());
			}

			// Copy corresponding HT_TextSubVariable data
			List stepTextSubVariables = stepDao.selectStepTextSubVariables(fromOrderId, fromOperationKey, NumberUtils.INTEGER_MINUS_ONE, textType );
			ListIterator subVariables = stepTextSubVariables.listIterator();
			while (subVariables.hasNext()) {
				Map subVariablesSet = (Map) subVariables.next();
				subVarReferenceId = (String) subVariablesSet.get("REF_ID");
				subVarValue = (String) subVariablesSet.get("SVVALUE");
				// The source REF_ID is passed for all three reference-id arguments, so
				// substitution variables keep their original reference ids.
				operationDao.insertOperationTextSubVariable(toPlanId, toOperationKey, toOperationUpdateNumber, textType, subVarReferenceId, subVarReferenceId, subVarReferenceId, subVarValue, "COPIED", ContextUtil.getUsername());
			}

			// Slide ids are swapped in the text only after the references are copied. The text row
			// already inserted is then overwritten with this text.
			if(slideArr != null && slideArr.length > 0) {
                   for (int j=0; j <slideArr.length; j++){
                        operationText = StringUtils.replace(operationText, slideArr[j][0], slideArr[j][1]);
                    }
					// Update the Text for the inserted Operation object
					operationDao.updateOperationTextOnly(operationText, toPlanId, toOperationKey, localToOperationUpdateNumber, textType);
			}
                     
		}
		// Update the skill table:
		operationDao.insertWidCopyOperationSkill(toPlanId, toOperationKey, toOperationUpdateNumber, fromOrderId, fromOperationKey);

		
		// Get OperationMaster record from source order:
		Map operationDescription = operationDao.selectOperationDescription(fromOrderId, fromOperationKey);

		// A source operation with no OperationMaster record raises MFI_56518.
		if (operationDescription.isEmpty() == true) {
			message.raiseError("MFI_56518");
		}

		fromStepKey = (Number) operationDescription.get("STEP_KEY");
		fromStepTitle = (String) operationDescription.get("TITLE");
		ucfPlanStepVch1 = (String) operationDescription.get("UCF_PLAN_OPER_VCH1");
		ucfPlanStepVch2 = (String) operationDescription.get("UCF_PLAN_OPER_VCH2");
		ucfPlanStepVch3 = (String) operationDescription.get("UCF_PLAN_OPER_VCH3");
		ucfPlanStepVch4 = (String) operationDescription.get("UCF_PLAN_OPER_VCH4");
		ucfPlanStepVch5 = (String) operationDescription.get("UCF_PLAN_OPER_VCH5");
		ucfPlanStepFlag1 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG1");
		ucfPlanStepFlag2 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG2");
		ucfPlanStepNum1 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM1");
		ucfPlanStepNum2 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM2");
		standardOperationObjectId = (String) operationDescription.get("STDOPER_OBJECT_ID");
		ucfPlanStepVch6 = (String) operationDescription.get("UCF_PLAN_OPER_VCH6");
		ucfPlanStepVch7 = (String) operationDescription.get("UCF_PLAN_OPER_VCH7");
		ucfPlanStepVch8 = (String) operationDescription.get("UCF_PLAN_OPER_VCH8");
		ucfPlanStepVch9 = (String) operationDescription.get("UCF_PLAN_OPER_VCH9");
		ucfPlanStepVch10 = (String) operationDescription.get("UCF_PLAN_OPER_VCH10");
		ucfPlanStepVch11 = (String) operationDescription.get("UCF_PLAN_OPER_VCH11");
		ucfPlanStepVch12 = (String) operationDescription.get("UCF_PLAN_OPER_VCH12");
		ucfPlanStepVch13 = (String) operationDescription.get("UCF_PLAN_OPER_VCH13");
		ucfPlanStepVch14 = (String) operationDescription.get("UCF_PLAN_OPER_VCH14");
		ucfPlanStepVch15 = (String) operationDescription.get("UCF_PLAN_OPER_VCH15");
		ucfPlanStepNum3 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM3");
		ucfPlanStepNum4 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM4");
		ucfPlanStepNum5 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM5");
		ucfPlanStepDate1 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE1");
		ucfPlanStepDate2 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE2");
		ucfPlanStepDate3 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE3");
		ucfPlanStepDate4 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE4");
		ucfPlanStepDate5 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE5");
		ucfPlanStepFlag3 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG3");
		ucfPlanStepFlag4 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG4");
		ucfPlanStepFlag5 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG5");
		ucfPlanStepVch2551 = (String) operationDescription.get("UCF_PLAN_OPER_VCH255_1");
		ucfPlanStepVch2552 = (String) operationDescription.get("UCF_PLAN_OPER_VCH255_2");
		ucfPlanStepVch2553 = (String) operationDescription.get("UCF_PLAN_OPER_VCH255_3");
		ucfPlanStepVch40001 = (String) operationDescription.get("UCF_PLAN_OPER_VCH4000_1");
		ucfPlanStepVch40002 = (String) operationDescription.get("UCF_PLAN_OPER_VCH4000_2");
		executionOrder = (Number) operationDescription.get("EXE_ORDER");

		// Determine infoId for the new Step Master
		if (widStepDao.isWidOperIsStandardOper(fromOrderId, fromOperationKey, fromStepKey) ) {

			// Operation is linked to a standard operation. Copy the standard operation if possible.
			try {
				// If linking to the source step key breaks a database constraint, the step is
				// created unlinked instead, and the exception is only logged at debug level.
				toStepKey = stepDao.insertStepMaster(toPlanId, toOperationKey, fromStepKey);
			} catch (DataIntegrityViolationException de) {
				toStepKey = stepDao.insertStepMaster(toPlanId, toOperationKey, null);
				logger.debug(de.getMessage(), de);
			}
		} else {
			// Create a new Step
			toStepKey = stepDao.insertStepMaster(toPlanId, toOperationKey, null);
		}

		// A new step always starts at update number 1.
		stepUpdateNumber = NumberUtils.INTEGER_ONE;

		// Insert StepInformation
		stepDao.insertStepInformation(toPlanId,toOperationKey,toStepKey,stepUpdateNumber,"...",fromStepTitle,
				ucfPlanStepVch1,ucfPlanStepVch2,ucfPlanStepVch3,ucfPlanStepVch4,ucfPlanStepVch5,ucfPlanStepFlag1,ucfPlanStepFlag2,
				ucfPlanStepNum1,ucfPlanStepNum2,standardOperationObjectId,"IN EDIT","INSERTED",true,
				ucfPlanStepVch6,
				ucfPlanStepVch7,
				ucfPlanStepVch8,
				ucfPlanStepVch9,
				ucfPlanStepVch10,
				ucfPlanStepVch11,
				ucfPlanStepVch12,
				ucfPlanStepVch13,
				ucfPlanStepVch14,
				ucfPlanStepVch15,
				ucfPlanStepNum3,
				ucfPlanStepNum4,
				ucfPlanStepNum5,
				ucfPlanStepDate1,
				ucfPlanStepDate2,
				ucfPlanStepDate3,
				ucfPlanStepDate4,
				ucfPlanStepDate5,
				ucfPlanStepFlag3,
				ucfPlanStepFlag4,
				ucfPlanStepFlag5,
				ucfPlanStepVch2551,
				ucfPlanStepVch2552,
				ucfPlanStepVch2553,
				ucfPlanStepVch40001,
				ucfPlanStepVch40002
				,executionOrder
				);

		// The step revision row is written before the step's objects are copied, and the copy
		// reuses the same slide id pairs.
		stepDao.insertCopyStepRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, stepUpdateNumber);
		stepHelper.copyStepObjectsFromWid(fromOrderId, fromOperationKey, fromStepKey, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, partsCopyFlag, slideArr);
    }

	/**
	 * Copies the slides of the given step and creates an array mapping each old MM object id to the id of its copy.
	 */
	protected String[][] mapNewSlideIdAgainstOldSlideId(String fromOrderId, Number fromOperationKey, Number fromStepKey) {

		// This parameter picks the query used to read the slides to copy.
		boolean isDuplicateMMObject = ParametersImpl.isDuplicateMMObject();

		List slides = null;
		if(isDuplicateMMObject){
			slides = stepDao.selectSlides(fromOrderId, fromOperationKey, fromStepKey);
		}else{
			slides = widOperationDao.selectOrderSlidesWithControl(fromOrderId, fromOperationKey, fromStepKey);
		}
		ListIterator slideIterator = slides.listIterator();
			
		//  Need to replace the OBJECT_ID with a new internal id.
		String[][] mmSlideArr = new String[slides.size()][2];
		int slideCounter = 0;
		while (slideIterator.hasNext()){
			Map slideMap = (Map) slideIterator.next();
			// Copy the slide
			String mmSlideId = (String) slideMap.get("MM_OBJECT_ID");
			// An empty MM object id is skipped, but the counter still advances, so pair indexes
			// line up with the row order.
			String newMMSlideId = "";
			if(StringUtils.isNotEmpty(mmSlideId)){
				newMMSlideId = stepDao.copySlide(mmSlideId, "Y");
				mmSlideArr[slideCounter][0] = mmSlideId;
				mmSlideArr[slideCounter][1] = newMMSlideId;
			}
			slideCounter++;
		}
		
		return mmSlideArr;
	}

    /**
     * Delegates with a null copyToOfd.
     */
    public void copyOperationPre(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, 
			String sourceOperationNumber, String targetPlanId, Number targetPlanVersion, Number targetPlanRevision, Number targetPlanAlterations, 
			String targetOperationNumber, String copyPartsFlag, String toOperationTitle) {
		
		copyOperationPre(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber, targetPlanId,
                targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber, copyPartsFlag, toOperationTitle, null);
    }

	/**
	 * Delegates with null and zero for the remaining arguments.
	 */
	public void copyOperationPre(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, 
					String sourceOperationNumber, String targetPlanId, Number targetPlanVersion, Number targetPlanRevision, Number targetPlanAlterations, 
					String targetOperationNumber, String copyPartsFlag, String toOperationTitle, String copyToOfd) {
    	
    	copyOperationPre(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber, targetPlanId,
                targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber, copyPartsFlag, toOperationTitle,
                copyToOfd, null, NumberUtils.INTEGER_ZERO);
    	
    }

}
