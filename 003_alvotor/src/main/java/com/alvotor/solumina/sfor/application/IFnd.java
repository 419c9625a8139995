package com.alvotor.solumina.sfor.application;

import java.util.Map;

/**
 * The two multimedia methods differ only in the case of "Media" and take unrelated parameters.
 */
public interface IFnd {
    void multiMediaObjectComponent(String sObjectId, String sSrcSystemName, String sWebDavType);
    void multimediaObjectComponent(String sSrcRevision, String sMultimediaObjectId);
    void insertUserWorkLocation(String sDefaultInd, String sLocationId, String sLaborResource, String sUserId, String sOracleWorkLocationId, String sNegInvSubInv, String sNegInvLoc, String sNegInvOwningOrg);
    void insertUserWorkLocation(String sLocationId, String sLaborResource, String sOracleWorkLocationId, String sNegInvSubInv, String sNegInvLoc);
    void deleteWorkLocationPre(String sPlanningCode);
    void insertWorkLocationPre(String sAdjustmentInd, String sLocationId, String sPlanningCode, String sPrimaryResource);
    void updateWorkLocationPre(String sLocationId, String sPlanningCode, String sAdjustmentInd, String sPrimaryResource, String sDefaultWorkLocationInd);
    /**
     * Returns a Map, while the single-argument overload returns nothing.
     */
    Map updateWorkFlowPre(String sWorkflowId, String sDescription, String sDescriptionClob, Number nRevision);
    void updateWorkFlowPre(String sWorkflowId);
}
