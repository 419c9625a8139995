package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class ChangeRequestImpl implements IChangeRequest {

    private IChangeRequestDao changeRequestDao = null;
	
	public String impactedObjectAssembleText(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4,
			String affectedObjectId, String resultingObjectId, String toolState) {
		

        StringBuffer impactedObjectAssembleText = new StringBuffer();

        // Null or empty parts become "", so every key is always present in a fixed order. For
        // example, type PART with only ref1 "P1" and id "A1" gives
        // "CHANGE_REQUEST_ID=CR1,AFFECTED_OBJECT_TYPE=PART,AFFECTED_OBJECT_REF1=P1,AFFECTED_OBJECT_REF2=,...,AFFECTED_OBJECT_ID=A1,RESULTING_OBJECT_ID=".
        // changeRequestId is the only value appended without a default. toolState is not part of
        // the scope.
        String scopeQueryValues = new StringBuilder().append("CHANGE_REQUEST_ID=").append(changeRequestId).append(",")
                .append("AFFECTED_OBJECT_TYPE=").append(StringUtils.defaultIfEmpty(affectedObjectType, "")).append(",")
				.append("AFFECTED_OBJECT_REF1=").append(StringUtils.defaultIfEmpty(affectedObjectRef1, "")).append(",")
				.append("AFFECTED_OBJECT_REF2=").append(StringUtils.defaultIfEmpty(affectedObjectRef2, "")).append(",")
				.append("AFFECTED_OBJECT_REF3=").append(StringUtils.defaultIfEmpty(affectedObjectRef3, "")).append(",")
				.append("AFFECTED_OBJECT_REF4=").append(StringUtils.defaultIfEmpty(affectedObjectRef4, "")).append(",")
                .append("AFFECTED_OBJECT_ID=").append(StringUtils.defaultIfEmpty(affectedObjectId, "")).append(",")
                .append("RESULTING_OBJECT_ID=").append(StringUtils.defaultIfEmpty(resultingObjectId, "")).toString();

        // The header ends in a newline so the <S=...> block starts on its own line.
        impactedObjectAssembleText.append(new StringBuilder().append("<M=ScopeQueryValues(").append(scopeQueryValues)
                .append(")>").append("\n").toString());
        impactedObjectAssembleText.append("<S=@REGULARTEXT>");

        // params stays "" unless the condition below holds. It is spliced into every link after
        // CALLED_FROM.
        String params = "";
        // Links are editable unless the tool state is EDIT_ACPL with an affected or resulting object set
		if (!StringUtils.equalsIgnoreCase(toolState, "EditModes.EDIT_ACPL") || (StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId))) {
            // The leading comma joins it to the CALLED_FROM argument, for example
            // "(CALLED_FROM=PLAN,@READONLY=0)". When the condition fails, links carry no @READONLY
            // setting at all.
            params += ",@READONLY=0";
        }

        // These flags only ever go from false to true. Row order and duplicate rows therefore do
        // not change the result, and each link appears at most once.
        boolean isUsedForPlan = false;
        boolean isUsedForOrder = false;
        boolean isUsedForBOM = false;

        boolean isUsedInPlan = false;
        boolean isUsedInOrder = false;
        boolean isUsedInBOM = false;
        boolean isUsedForInspDef = false;
        boolean isUsedInInspDef = false;
        boolean isUsedForStdText = false;
        boolean isUsedInStdText = false;
        boolean isUsedForStdOper = false;
        boolean isUsedInStdOper = false;
        boolean isUsedForIllustration = false;
        boolean isUsedInIllustration = false;

        // Classify the "used for" and "used in" rows of the affected object by document kind
        if (StringUtils.isNotEmpty(affectedObjectId) ) {
            
            // Both the used-for and the used-in results go through the same classification. Which
            // flags a row sets depends on its USED_IN_FLAG column, not on which list it came from.
            // Rows are only read when an affected object id is given; otherwise every flag stays
            // false.
            List<List<Map>> usedForImpactedObjects = this.selectUsedForObjects(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL", null, "DISPLAY_GRID");
                for (List<Map> ImpactedObjectsType : usedForImpactedObjects) {
                    for (Map row : ImpactedObjectsType) {
                        String bomId = (String)row.get("BOM_ID");
                        String objectId = (String)row.get("OBJECT_ID");
                        String planId = (String)row.get("PLAN_ID");
                        String orderId = (String)row.get("ORDER_ID");
                        String stdOperObjectId = (String)row.get("STDOPER_OBJECT_ID");
                        String inspPlanId = (String)row.get("INSP_PLAN_ID");
                        String inspOrderId = (String)row.get("INSP_ORDER_ID");
                        String inspItemId = (String)row.get("INSP_ITEM_ID");

                        String usedInFlag = (String)row.get("USED_IN_FLAG");
                        String supplierId = (String)row.get("SUPPLIER_ID");
                        // The checks run in a fixed precedence: inspection item or supplier first,
                        // then object, BOM, order and plan. A row that has both a BOM_ID and a
                        // PLAN_ID counts only as BOM. A USED_IN_FLAG other than "Y" or "N" sets no
                        // flag.
                        if (StringUtils.isNotEmpty(inspItemId) || StringUtils.isNotEmpty(supplierId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInInspDef = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForInspDef = true;
                            }
                        } else if (StringUtils.isNotEmpty(objectId) || StringUtils.isNotEmpty(stdOperObjectId)) {
                            // DOC_TYPE is read only for object rows. Any document type other than
                            // the three named below sets nothing.
                            String docType = (String)row.get("DOC_TYPE");
                            if (SoluminaUtils.stringEquals(docType, "Standard Operation")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdOper = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdOper = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Standard Text")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdText = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdText = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Illustration")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInIllustration = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForIllustration = true;
                                }
                            }
                        } else if (StringUtils.isNotEmpty(bomId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInBOM = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForBOM = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspOrderId) || StringUtils.isNotEmpty(orderId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInOrder = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForOrder = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspPlanId) || StringUtils.isNotEmpty(planId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInPlan = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForPlan = true;
                            }
                        }
                    }
                }
            // This call passes no "DISPLAY_GRID" argument, unlike the used-for call above. Its
            // rows are still classified identically.
            List<List<Map>> usedInImpactedObjects = selectUsedInObjects(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL", null);
                for (List<Map> ImpactedObjectsType : usedInImpactedObjects) {
                    for (Map row : ImpactedObjectsType) {
                        String bomId = (String)row.get("BOM_ID");
                        String objectId = (String)row.get("OBJECT_ID");
                        String planId = (String)row.get("PLAN_ID");
                        String orderId = (String)row.get("ORDER_ID");
                        String stdOperObjectId = (String)row.get("STDOPER_OBJECT_ID");
                        String inspPlanId = (String)row.get("INSP_PLAN_ID");
                        String inspOrderId = (String)row.get("INSP_ORDER_ID");
                        String inspItemId = (String)row.get("INSP_ITEM_ID");

                        String usedInFlag = (String)row.get("USED_IN_FLAG");
                        String supplierId = (String)row.get("SUPPLIER_ID");
                        if (StringUtils.isNotEmpty(inspItemId) || StringUtils.isNotEmpty(supplierId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInInspDef = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForInspDef = true;
                            }
                        } else if (StringUtils.isNotEmpty(objectId) || StringUtils.isNotEmpty(stdOperObjectId)) {
                            String docType = (String)row.get("DOC_TYPE");
                            if (SoluminaUtils.stringEquals(docType, "Standard Operation")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdOper = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdOper = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Standard Text")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdText = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdText = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Illustration")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInIllustration = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForIllustration = true;
                                }
                            }
                        } else if (StringUtils.isNotEmpty(bomId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInBOM = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForBOM = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspOrderId) || StringUtils.isNotEmpty(orderId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInOrder = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForOrder = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspPlanId) || StringUtils.isNotEmpty(planId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInPlan = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForPlan = true;
                            }
                        }
                    }
                }
        }

        // Add the links that fit the affected object type
        if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure"))) {
            if (isUsedForPlan) {	
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_46DC84C0F85447219F27C16BF47E4615(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedForOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B578383DEC7E47B9AAACD6E31DBEFC86(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedForInspDef) {
                impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_C00B54F529EA40A2BACE2A4A13C91CDC(CALLED_FROM=Inspection Definition").append(params).append(").@UDV\">").
                        append("\n").toString());
            }
            if (isUsedForBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_EA792900BA5142B985152B03BA9DE454(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            // For this group, used-in plan links are added for all four types. The used-in links
            // that follow are limited further by type.
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
			
            // MACHINE and PROCEDURE never get the used-in BOM link, even when the flag is set.
            if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
                if (isUsedInBOM) {
                    impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                    append("\n").toString());
                }
            }
            if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
                if (isUsedInOrder) {
                    impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                    append("\n").toString());
                }
                // Only TOOL gets the used-in inspection definition link. Rows flagged for other
                // types are ignored here.
                if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
                    if (isUsedInInspDef) {
                        impactedObjectAssembleText.append(new StringBuilder().
                                append("<IMG \"MFI_3715BA8094FD4F14A5F89F7AA76DE480(CALLED_FROM=Inspection Definition").append(params).append(").@UDV\">").
                                append("\n").toString());
                    }
                }
            }
            // PROCEDURE never gets the standard operation link. The used-for flags for standard
            // text, standard operation and illustration are not used in this group.
            if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
                if (isUsedInStdOper) {
                    impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
                    append("\n").toString());
                }
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Definition")){
            if (isUsedForOrder) {			
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM")) {
            // MBOM reuses the same plan and order links as the other groups but adds a used-in BOM
            // link. EBOM, below, gets only that BOM link.
            if (isUsedForPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_46DC84C0F85447219F27C16BF47E4615(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedForOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "EBOM")) {
            if (isUsedInBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "PLIST")) {
            if (isUsedForOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "File") || SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInStdOper) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInStdText) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_6AC3D6D927704B79B3EA34FB0C86AE33(CALLED_FROM=Standard Text").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				if (isUsedInIllustration) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_C91515E79C69406A8F84AB9F95695453(CALLED_FROM=Illustration").append(params).append(").@UDV\">").
							append("\n").toString());
                }
            }
        }  else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {
            if (isUsedInOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInStdOper) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else {
            // Without affected and resulting objects, link by the types of the change request's action objects
			if (StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId)) {
				// The action-object rows are read only for their ACTION_OBJECT_TYPE. An empty list
				// adds no links.
				List selectList=changeRequestDao.selectOntheFlyActionObjects(changeRequestId);
				String actionObjectType = null;
				// As above, these flags only go true, so several action objects of one type still
				// give a single link.
				boolean orderDisp = false;
				boolean planDisp = false;
				boolean bomDisp = false;
				boolean inspDefDisp = false;
				boolean stdTextDisp = false;
				boolean stdOperDisp = false;
				boolean illustrationDisp = false;
				for(int i =0;i < selectList.size();i++){
					actionObjectType = (String)((Map)selectList.get(i)).get("ACTION_OBJECT_TYPE");
					// This is a substring match, so any type containing "Order" counts as an
					// order. Because it is checked first, such a type never reaches the exact
					// matches below.
					if(StringUtils.contains(actionObjectType,"Order")){
						orderDisp = true;
					}
					else if(SoluminaUtils.stringEquals(actionObjectType,"Process Plan") || SoluminaUtils.stringEquals(actionObjectType,"Inspection Plan")){
						planDisp = true;
					}
					else if(SoluminaUtils.stringEquals(actionObjectType,"MBOM") || SoluminaUtils.stringEquals(actionObjectType,"EBOM") || SoluminaUtils.stringEquals(actionObjectType,"PLIST")){
						bomDisp = true;
					} else if(SoluminaUtils.stringEquals(actionObjectType,"Inspection Definition")){
						inspDefDisp = true;
					} else if (SoluminaUtils.stringEquals(actionObjectType, "Standard Text")) {
						stdTextDisp = true;
					} else if (SoluminaUtils.stringEquals(actionObjectType, "Standard Operation")) {
						stdOperDisp = true;
					} else if (SoluminaUtils.stringEquals(actionObjectType, "Illustration")){
						illustrationDisp = true;
					}
					
				}
				// In this branch the plan link comes before the order link. The order link uses
				// the same target as the used-for order links of the plan and BOM branches.
				if (planDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (orderDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (bomDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
						append("<IMG \"MFI_EA792900BA5142B985152B03BA9DE454(CALLED_FROM=BOM").append(params).append(").@UDV\">").
						append("\n").toString());
				}
				if (inspDefDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_C00B54F529EA40A2BACE2A4A13C91CDC(CALLED_FROM=Inspection Definition").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (stdTextDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_6AC3D6D927704B79B3EA34FB0C86AE33(CALLED_FROM=Standard Text").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (stdOperDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (illustrationDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_C91515E79C69406A8F84AB9F95695453(CALLED_FROM=Illustration").append(params).append(").@UDV\">").
							append("\n").toString());
				}
			}
        }

        // The closing tag follows a newline. The last link line already ends in one, so a blank
        // line precedes </S> whenever links were added.
        impactedObjectAssembleText.append("\n</S>");
        return impactedObjectAssembleText.toString();
	}
	
}
