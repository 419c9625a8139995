package com.alvotor.solumina.sfqa.application;

public interface IValidateDiscrepancyActions
{
	/**
	 * Most discrepancy fields arrive as Strings, including dates, times and quantities; active,
	 * NCO and scrap are Numbers. Parameter order must match exactly.
	 */
	void validateDiscrepancyItemQueuePrivilege(String p_Operator,Number p_ProcessObject,String p_CreateDiscrepancyDisposition,String p_FutureShip,String p_PartSN,String p_NC_Date,String p_NC_Time,Number p_NC_Active,String p_NC_User,String p_NC_Department,Number p_NC_NCO,Number p_NC_Scrap,String p_NC_Action,String p_ItemDescription,String p_SchSL,String p_PartPRDate,String p_PartPRQty);
	/**
	 * The trailing underscore in the action code name is part of the parameter as declared.
	 */
	void validateDiscrepancyReOpen(String p_Operator,Number p_ProcessObject,String p_ActionCode_,String p_Validate,String p_EntityID,String p_SourceApplication,String p_PartID,String p_FamilyCode);
}
