package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class PasteImpl implements IPaste {
    private IPasteDao pasteDao = null;

    private IPlanDao planDao = null;

    private IOperationDao operationDao = null;

    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    /****************************************************************************************
     * Copies an SFF object from a source item to a destination item.                       *
     ***************************************************************************************/
    protected void copyObject(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration,
                              String destinationBlockId, String destinationTextType, String destinationPlanId,
                              Number destinationPlanVersion, Number destinationPlanRevision,
                              Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey,
                              String destinationOperationNumber, Number destinationStepKey, String destinationStepNumber,
                              String destinationDiscId, Number destinationDiscLineNumber, String sourcePlanId,
                              Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations,
                              String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String sourceDiscId,
                              Number sourceDiscLineNo, Map returnControlParamMap, String sourceObjectType,
                              String sourceControlType, Number sourceStepUpdateNumber, Number sourceOperationUpdateNumber,
                              Number sourcePlanUpdateNumber, String sourceBlockId, Number destinationPlanUpdateNumber) {

        destinationConfiguration = StringUtils.upperCase(destinationConfiguration);

        if (StringUtils.equalsIgnoreCase(sourceObjectType, StringUtils.upperCase("Udv"))
                || (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE") &&
                (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Slide")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_item_Slide")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Slide"))))) {

            if (StringUtils.isNotEmpty(sourceControlType)) {
                if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Datcol"))) {
                    copyPlanDataCollection(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                            destinationBlockId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                            destinationPlanAlterations, destinationOrderId, destinationOperationKey,
                            destinationOperationNumber, destinationStepKey, destinationStepNumber, sourcePlanId,
                            sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Buyoff"))) {
                    copyPlanBuyoff(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Illustration"))
                        || SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Slide"))) {
                    copyPlanIllustration(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                            destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
                            destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey,
                            destinationOperationNumber, destinationStepKey, destinationStepNumber, destinationDiscId,
                            destinationDiscLineNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                            sourcePlanAlterations, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
                            sourcePlanUpdateNumber, destinationPlanUpdateNumber);

                    if ("Plg_Slide".equalsIgnoreCase(sourceControlType)) {
                        Map sourceObjectIDMap = pasteDao.getSourcePlanTextSlideControlInfo(sourceReferenceId, sourcePlanId, sourcePlanUpdateNumber,
                                sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Tool"))) {
                    copyPlanTool(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Part"))) {
                    copyPlanPart(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_item_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Step_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Plan_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Oper_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Plan_Standard_Text"))) {

                    copyStandardText(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                            destinationPlanAlterations, destinationOperationKey, destinationReferenceId, destinationTextType,
                            destinationDiscId, destinationDiscLineNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                            sourcePlanAlterations, sourceOperationKey, sourceReferenceId, sourceDiscId, sourceDiscLineNo,
                            destinationOrderId, destinationConfiguration, destinationBlockId, destinationStepKey,
                            sourceControlType, sourceStepKey, sourceOrderId);

                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Datcol"))) {
                    copyWidDataCollection(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Buyoff"))) {
                    copyWidBuyoff(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Tool"))) {
                    copyWidTool(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Illustration")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide"))) {
                    copyWidIllustration(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationTextType, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                            destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber,
                            destinationStepKey, destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey,
                            destinationPlanUpdateNumber);

                    if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide"))) {
                        Map sourceObjectIDMap = pasteDao.getSourceOrderTextSlideControlInfo(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Part"))) {
                    copyWidPart(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Illustration")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_item_Slide"))) {
                    copyDiscItemIllustration(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                            destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
                            destinationPlanRevision, destinationPlanAlterations, destinationOrderId,
                            destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber,
                            destinationDiscId, destinationDiscLineNumber, sourceOrderId, sourceOperationKey,
                            sourceStepKey, sourceDiscId, sourceDiscLineNo, sourceBlockId, destinationPlanUpdateNumber);

                    if ("Disc_item_Slide".equalsIgnoreCase(sourceControlType)) {
                        Map sourceObjectIDMap = pasteDao.getSourceDiscrepancyTextSlideControlInfo(sourceReferenceId, sourceDiscId,
                                sourceDiscLineNo, sourceOrderId, sourceOperationKey, sourceStepKey, sourceBlockId, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Buyoff"))) {
                    copyDiscItemBuyoff(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Part"))) {
                    copyDiscItemPart(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Tool"))) {
                    copyDiscItemTool(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Datcol"))) {
                    copyDiscItemDataCollection(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Illustration")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Slide"))) {
                    copyDiscIllustration(sourceReferenceId, destinationReferenceId, destinationBlockId,
                            destinationOrderId, destinationOperationKey, destinationStepKey, destinationDiscId,
                            destinationDiscLineNumber, sourceDiscId);

                    if ("Disc_Slide".equalsIgnoreCase(sourceControlType)) {
                        Map sourceObjectIDMap = pasteDao.getSourceDiscrepancyTextSlideControlInfo(sourceReferenceId, sourceDiscId, null, null,
                                null, null, null, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }

                }
            }
        } else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE") ||
                SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) { /* CAD Drawing */
            copySlideOrCadDrawing(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                    destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
                    destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey,
                    destinationOperationNumber, destinationStepKey, destinationStepNumber, sourcePlanId,
                    sourceOrderId, sourceOperationKey, sourceStepKey, returnControlParamMap, sourceControlType,
                    sourceStepUpdateNumber, sourceOperationUpdateNumber, sourcePlanUpdateNumber);
        }

    }

    protected void pasteStandardTextToOrder(Number destinationOperationKey, String destinationReferenceId, String destinationTextType,
                                            String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision,
                                            Number sourcePlanAlterations, Number sourceOperationKey, String sourceDiscId,
                                            Number sourceDiscLineNo, String sourceReferenceId, String destinationOrderId,
                                            String destinationBlockId, Number destinationStepKey, String sourceControlType,
                                            Number sourceStepKey, String sourceOrderId) {
        if (SoluminaUtils.stringEquals(destinationBlockId, "OrderOperText") ||
                SoluminaUtils.stringEquals(destinationBlockId, "OrderOperQAText") ||
                SoluminaUtils.stringEquals(destinationBlockId, "OrderOperDispText")) {
            operationDao.insertOperationTextSubVariable(destinationOrderId, destinationOperationKey, destinationStepKey, destinationTextType, destinationReferenceId,
                    getSourceTextValue(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
                            sourceOperationKey, sourceDiscId, sourceDiscLineNo,
                            sourceReferenceId, sourceControlType, sourceStepKey, sourceOrderId), destinationReferenceId,
                    destinationReferenceId, ContextUtil.getUsername(), "COPIED");
        } else if (SoluminaUtils.stringEquals(destinationBlockId, "OrderPlanText")) {
            planDao.insertOrderTextSubVariable(destinationOrderId, destinationTextType, destinationReferenceId, destinationReferenceId,
                    destinationReferenceId, getSourceTextValue(sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                            sourcePlanAlterations, sourceOperationKey, sourceDiscId, sourceDiscLineNo,
                            sourceReferenceId, sourceControlType, sourceStepKey, sourceOrderId),
                    ContextUtil.getUsername(), "COPIED");
        }
    }

    protected void pasteStandardTextToDisc(String destinationDiscId, Number destinationDiscLineNo, String destinationReferenceId,
                                           String destinationTextType, String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision,
                                           Number sourcePlanAlterations, Number sourceOperationKey, String sourceDiscId,
                                           Number sourceDiscLineNo, String sourceReferenceId, Number destinationStepKey,
                                           String sourceControlType, Number sourceStepKey, String sourceOrderId) {
        discrepancyDao.insertDiscItemOperTextSubVariable(destinationDiscId, destinationDiscLineNo, destinationTextType, destinationReferenceId,
                getSourceTextValue(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationKey,
                        sourceDiscId, sourceDiscLineNo, sourceReferenceId, sourceControlType, sourceStepKey, sourceOrderId), destinationReferenceId,
                destinationReferenceId, ContextUtil.getUsername(), "COPIED");
    }

    protected void copySlideOrCadDrawing(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration,
                                         String destinationBlockId, String destinationTextType, String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision,
                                         Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey,
                                         String destinationOperationNumber, Number destinationStepKey, String destinationStepNumber,
                                         String sourcePlanId, String sourceOrderId, Number sourceOperationKey,
                                         Number sourceStepKey, Map returnControlParamMap, String sourceControlType,
                                         Number sourceStepUpdateNumber, Number sourceOperationUpdateNumber, Number sourcePlanUpdateNumber) {
        if (StringUtils.isNotEmpty(sourceControlType)) {
            if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Slide"))) {
                //Plan Slide to Plan
                if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) || (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Stdoper")))) {
                    planSlideToPlan(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceOperationUpdateNumber,
                            destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOperationKey,
                            destinationOperationNumber, destinationStepKey, destinationStepNumber, destinationBlockId, destinationTextType, returnControlParamMap, sourcePlanUpdateNumber);
                    //Plan Slide to WID
                } else if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Mfginstructions"))) {
                    planSlideToWid(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceOperationUpdateNumber, sourceStepKey, sourceStepUpdateNumber,
                            destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId, destinationTextType,
                            returnControlParamMap, sourcePlanUpdateNumber);
                }
            } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide"))) {

                // WID Slide to Plan
                if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Prplginstructions"))) {
                    widSlideToPlan(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, destinationReferenceId, destinationPlanId,
                            destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOperationKey, destinationOperationNumber,
                            destinationStepKey, destinationStepNumber, destinationBlockId, destinationTextType, returnControlParamMap);

                    // WID Slide to WID
                } else if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Mfginstructions"))) {
                    widSlideToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, destinationReferenceId, destinationOrderId, destinationOperationKey,
                            destinationStepKey, destinationBlockId, destinationTextType, returnControlParamMap);
                }
            }
        }
    }

}
