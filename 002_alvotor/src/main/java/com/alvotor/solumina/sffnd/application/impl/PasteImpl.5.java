package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class PasteImpl implements IPaste {
	
	private IStepDao stepDao = null;

	private IPlanDao planDao = null;
	
	private IStepBuyoffDao stepBuyoffDao = null;
	
	private com.alvotor.solumina.sfpl.dao.IOperationDao planOperationDao = null;
	
	private IStandardTextDao standardTextDao = null;
	
	protected void copyPlanPart(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber,
			String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {
		
		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper")))
		{
			planPartToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions")) ||
				(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Discrepancies.DiscrepancyItem")) 
						&& SoluminaUtils.stringEquals(destBlockId, "DiscItemDispInstrQAText")) )
			{
				planPartToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
						destOrderId, destOperationKey, destStepKey);
			}
	}
	
	protected void copyStandardText(String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations, Number destOperationKey, String destReferenceId, String destTextType, 
			String destDispInsDatId, Number destDispInsDatLnNo, String srcObjectId, Number srcPlanVersion,
			Number srcPlanRevision, Number srcPlanAlterations,
			Number srcOperationKey, String srcReferenceId,String srcDispInsDatId, Number srcDispInsDatLnNo,
			String destOrderId, String destConfiguration,String destBlockId, Number destStepKey,
			String srcControlType, Number srcStepKey, String srcOrderId)
	{
		
		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")))
		{
			//destination is plan text
			pasteStandardTextToPlan(destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationKey, destReferenceId, 
					destTextType, srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, destBlockId, destStepKey, srcControlType, 
					srcStepKey, srcOrderId);
		}else if (SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions"))){
			//destination is order text
			pasteStandardTextToOrder(destOperationKey, destReferenceId, destTextType, srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations,
					 srcOperationKey,srcDispInsDatId, srcDispInsDatLnNo, srcReferenceId,destOrderId, destBlockId, destStepKey,
						srcControlType, srcStepKey, srcOrderId);
		}else if (SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Discrepancies.DiscrepancyItem"))){
			//destination is disc item
			pasteStandardTextToDisc(destDispInsDatId, destDispInsDatLnNo, destReferenceId, destTextType, srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations,
					 srcOperationKey,srcDispInsDatId, srcDispInsDatLnNo, srcReferenceId, destStepKey,
						srcControlType, srcStepKey, srcOrderId);
		}
		
		
	}
	protected void pasteStandardTextToPlan(String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations, Number destOperationKey, String destReferenceId, String destTextType, 
			String srcObjectId, Number srcPlanVersion, Number srcPlanRevision, Number srcPlanAlterations, Number srcOperationKey, String srcDispInsDatId, 
			Number srcDispInsDatLnNo, String srcReferenceId, String destBlockId, Number destStepKey,
			String srcControlType, Number srcStepKey, String srcOrderId){
		if(SoluminaUtils.stringEquals(destBlockId, "PlanOperText") ||
				SoluminaUtils.stringEquals(destBlockId, "PlanOperQAText") ){
			planOperationDao.insertOperationTextSubVariable(destPlanId, destOperationKey, stepBuyoffDao.selectOperationUpdateNo(destPlanId, destPlanVersion, 
					destPlanRevision, destPlanAlterations, destOperationKey), destTextType, destReferenceId, destReferenceId, destReferenceId,
					getSourceTextValue(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, srcControlType, srcStepKey, srcOrderId), "COPIED", ContextUtil.getUsername());
		}else if(SoluminaUtils.stringEquals(destBlockId, "PlanStepText") ||
				SoluminaUtils.stringEquals(destBlockId, "PlanStepQAText") ){
			stepDao.insertStepTextSubVariable(destPlanId, destOperationKey, destStepKey, stepDao.selectStepUpdateNumber(destPlanId, 
					destPlanVersion, destPlanRevision, destOperationKey, destStepKey), destTextType, destReferenceId, destReferenceId, destReferenceId,
					getSourceTextValue(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, srcControlType, srcStepKey, srcOrderId), "COPIED",
					ContextUtil.getUsername());
		}else if(SoluminaUtils.stringEquals(destBlockId, "PlanText")){
			planDao.insertPlanTextSubVariable(destPlanId, selectPlanUpdateNumber(destPlanId, 
					destPlanVersion, destPlanRevision, destPlanAlterations, null), destTextType, destReferenceId, destReferenceId, destReferenceId,
					getSourceTextValue(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, srcControlType, srcStepKey, srcOrderId), 
					ContextUtil.getUsername());
		}
	}
	
	protected String getSourceTextValue(String srcObjectId, Number srcPlanVersion, Number srcPlanRevision,
			Number srcPlanAlterations, Number srcOperationKey, String srcDispInsDatId, 
			Number srcDispInsDatLnNo, String srcReferenceId, String srcControlType, Number srcStepKey, String srcOrderId){
		String retVal = "";
		
		if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Plg_Oper_Standard_Text"))){
			retVal = (String) standardTextDao.selectOperationTextSubVariable(srcObjectId, srcPlanVersion, 
					srcPlanRevision, srcPlanAlterations, srcOperationKey, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Plg_Step_Standard_Text"))){
			retVal = (String) standardTextDao.selectStepTextSubVariable(srcObjectId, srcPlanVersion, 
					srcPlanRevision, srcPlanAlterations, srcOperationKey, srcStepKey, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Plg_Plan_Standard_Text"))){
			retVal = (String) standardTextDao.selectPlanTextSubVariable(srcObjectId, srcPlanVersion, 
					srcPlanRevision, srcPlanAlterations, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Wid_Standard_Text"))){
			retVal = (String) standardTextDao.selectOperationWidTextSubVariable(srcOrderId, srcOperationKey, srcStepKey, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Wid_Plan_Standard_Text"))){
			retVal = (String) standardTextDao.selectOrderTextSubVariable(srcOrderId, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Disc_item_Standard_Text"))){
			retVal = (String) standardTextDao.selectDiscItemTextSubVariable(srcDispInsDatId, srcDispInsDatLnNo, srcReferenceId).get("SVVALUE");
		}
		return retVal;
	}
	
	protected void copyPlanTool(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber,
			String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			planToolToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(StringUtils.equalsIgnoreCase(destConfiguration, "Instructions.Mfginstructions")||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			planToolToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
					destOrderId, destOperationKey, destStepKey);
		}
		
	}
	
	protected void copyPlanIllustration(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId, String destTextType,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber, String destDispInstrKey, Number destDispInstrItem,
			String srcObjectId, Number srcPlanVersion, Number srcPlanRevision, Number srcPlanAlterations, Number srcOperationKey, Number srcStepKey, 
			Number srcUpdateNumber, Number srcPlanUpdtNO, Number destPlanUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			if(SoluminaUtils.stringEquals(destBlockId, "PlanText")){
				boolean sameBomExists = stepDao.sameBOMExists(srcObjectId, srcPlanUpdtNO, destPlanId, destPlanUpdateNumber);
				planTextImageListToPlanText(srcReferenceId, srcObjectId, srcPlanUpdtNO, destReferenceId, 
						destPlanId, destBlockId, srcOperationKey, srcStepKey, srcUpdateNumber, destPlanUpdateNumber, sameBomExists);
			}else{
				boolean sameBomExists = stepDao.selectSameBOMExists(srcObjectId, srcPlanVersion, 
						srcPlanRevision, srcPlanAlterations, destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations);
				planImageListToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
						destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId, srcPlanUpdtNO, sameBomExists);
			}
		}else if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions")) ||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			if(SoluminaUtils.stringEquals(destBlockId, "OrderPlanText")){
				boolean sameBomExists = stepDao.sameBOMExists(destOrderId, srcObjectId, srcPlanUpdtNO);
				planTextImageListToWidText(srcReferenceId, srcObjectId, srcPlanUpdtNO, destReferenceId, destBlockId,
						destOrderId, srcOperationKey, srcStepKey, srcUpdateNumber, destTextType, sameBomExists);
			}else{
				boolean sameBomExists = stepDao.selectSameMBomChgBomNoExists(destOrderId, srcObjectId, srcPlanVersion, 
						srcPlanRevision, srcPlanAlterations);
				planImageListToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
						destOrderId, destOperationKey, destStepKey, sameBomExists);
			}
		}else if(StringUtils.equalsIgnoreCase(destBlockId, "DISCITEMQATEXT")||StringUtils.equalsIgnoreCase(destBlockId, "DISCITEMSQATEXT")
				||StringUtils.equalsIgnoreCase(destBlockId, "DISCITEMDISPSQATEXT")){
			planImageListToDiscItem(srcReferenceId, srcObjectId, srcStepKey, srcOperationKey, destReferenceId, destBlockId, destDispInstrKey, destDispInstrItem);
		}
	}
	
	protected void copyPlanBuyoff(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber,
			String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			planBuyoffToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions")) ||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			planBuyoffToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
					destOrderId, destOperationKey, destStepKey);
		}
		
	}
	
	private void copyPlanDataCollection(String srcReferenceId, String destReferenceId, String destConfiguration,
			String destBlockId, String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations, String destOrderId, Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber, String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			planDataCollectionToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(StringUtils.equalsIgnoreCase(destConfiguration, "Instructions.Mfginstructions")||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			planDataCollectionToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destOrderId,
					destOperationKey, destStepKey, destBlockId);
		}
		
	}
	
	protected Number selectPlanUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber) {
		List planUpdtNoList = planDao.selectPlanUpdateNumberAndState(planId, planVersion, planRevision,
				planAlterations);
		if (planUpdtNoList != null && !planUpdtNoList.isEmpty()) {
			Map planUpdtNoMap = ((Map) planUpdtNoList.get(0));
			planUpdateNumber = ((Number) planUpdtNoMap.get("PLAN_UPDT_NO"));
		}
		return planUpdateNumber;
	}
	private boolean isPartUDV(String udvPrefix){
		return SoluminaUtils.stringEquals(udvPrefix, "MFI_1002608") ||
				SoluminaUtils.stringEquals(udvPrefix, "OB1_100085");
	}
	private boolean isImageListUDV(String udvPrefix){
		return SoluminaUtils.stringEquals(udvPrefix, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2") ||
				SoluminaUtils.stringEquals(udvPrefix, "MFI_B5AADED3AC164051B5A40B9249045E42");
	}
	private boolean isToolUDV(String udvPrefix){
		return SoluminaUtils.stringEquals(udvPrefix, "MFI_1002548") ||
				SoluminaUtils.stringEquals(udvPrefix, "OB1_100084");
	}
	public void control(String srcControl, String srcReferenceId, String srcAllParameters, String parentObjectId,
			String parentReferenceId, String destControl, String destReferenceId, String destConfiguration, String destBlockId,
			String destTextType, String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber){
		
		// control types and parent ids are not needed; delegate to the shorter overload
		control(srcReferenceId, srcAllParameters, destReferenceId, destConfiguration, destBlockId, destTextType, destPlanId, destPlanVersion, destPlanRevision, 
				destPlanAlterations, destOrderId, destOperationKey, destOperationNumber, destStepKey, destStepNumber);
	}
}
