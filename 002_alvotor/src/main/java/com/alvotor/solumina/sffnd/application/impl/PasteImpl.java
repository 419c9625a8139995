package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class PasteImpl implements IPaste {
    private Log logger = LogFactory.getLog(PasteImpl.class);
    private IPasteDao pasteDao = null;

    private IStepHelper stepHelper = null;
    private IMessage message = null;
    private IBuyoffRollup buyoffRollup = null;
    private IStepDao stepDao = null;
    private ICDCVariable sfwidCdcVariable = null;
    private IPlanDao planDao = null;	
    private IHtReferenceText htReferenceText = null;
    private IOperationDao operationDao = null;
    private IOrderDao orderDao = null;
    private IOrderDetails orderDetails = null;
    private IPlanOfd planOfd = null;
    private IStep step = null;
    private IBomDao bomDao = null;
    private ISlideDao slideDao = null;
    private IStepBuyoffDao stepBuyoffDao = null;
    private com.alvotor.solumina.sfpl.dao.IOperationDao planOperationDao = null;
    private IStandardTextDao standardTextDao = null;
    
    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    public static final String ORDER_TOOL_DISC_EMBED = "MFI_5203A09C5BBE48ECE0440003BA041A64";                                                       
    public static final String ORDER_OPER_DISC_PART_EMBED = "MFI_5204EA26C66E24D0E0440003BA041A64";                                      
    public static final String PLAN_STEP_BUYOFF_UDV = "MF1_1000039";                                               
    public static final String PLAN_STEP_DATA_COLLECTION_UDV ="MF1_1000058";                                      
    public static final String PLAN_OPERATION_DATA_COLLECTION_UDV ="MF1_1000540";                                 
    public static final String PLAN_OPERATION_BUYOFF_UDV ="MF1_1000529";                                           
    public static final String PLAN_TOOL_UDV="OB1_100084";                                                             
    public static final String PLAN_PART_UDV="OB1_100085";                                                                            
    public static final String PLAN_OPER_STD_TEXT_UDV="MFI_7762";                                                                                                   
    public static final String PLAN_STEP_STD_TEXT_UDV="MFI_7772";                                                             
    public static final String ORDER_STD_TEXT_UDV="MFI_2010713";                                                              
    public static final String PLAN_TEXT_UDV="MFI_7775";    
    public static final String ORDER_TEXT_UDV="MFI_2010710";
    public static final String DISC_ITEM_STD_TEXT_UDV="MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C";
    
    
    @Override
    public void control(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId,
                        String destinationConfiguration, String destinationBlockId, String destinationPlanId,
                        Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                        String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                        Number destinationStepKey, String destinationStepNumber) {
        control(sourceReferenceId, sourceAllParameters, destinationReferenceId, destinationConfiguration, destinationBlockId, null, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber);
    }

    @Override
    public void control(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId,
                        String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
                        Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                        String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                        Number destinationStepKey, String destinationStepNumber) {
        
        
    }

    @Override
    public List pasteControl(String sourceReferenceId, String sourceAllParameters,
                             String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
                             Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                             String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                             Number destinationStepKey, String destinationStepNumber) {
        return pasteControl(sourceReferenceId, sourceAllParameters, destinationReferenceId, destinationConfiguration, destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber, null, null);
    }

    @Override
    public List pasteControl(String sourceReferenceId, String sourceAllParameters,
                             String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
                             Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                             String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                             Number destinationStepKey, String destinationStepNumber, String destinationDiscId, Number destinationDiscLineNumber) {
        String sourcePlanId = null;
        Number sourcePlanVersion = null;
        Number sourcePlanRevision = null;
        Number sourcePlanAlterations = null;
        String sourceOrderId = null;
        Number sourceOperationKey = null;
        Number sourceStepKey = null;
        String sourceDiscId = null;
        Number sourceDiscLineNo = null;
        String sourceDispBlockId = null;
        String sourceObjectId = null;
        
        String columnName;
        String columnValue;
        
        List returnControlParam = new ArrayList();
        Map returnControlParamMap = new ListOrderedMap();
        // To parse the source_all parameters into the relevant source values.
        if (StringUtils.isNotEmpty(sourceAllParameters)) {
            List sourceAllParametersList = parseSourceAllParameters(sourceAllParameters, ",");
            ListIterator sourceAllParametersIterator = sourceAllParametersList.listIterator();
            while (sourceAllParametersIterator.hasNext()) {
                Map sourceAllParametersMap = (Map) sourceAllParametersIterator.next();
                columnName = StringUtils.upperCase((String) sourceAllParametersMap.get("COLUMN_NAME"));
                columnValue = (String) sourceAllParametersMap.get("COLUMN_VAL");
                if (SoluminaUtils.stringEquals(columnName, "PLAN_ID")) {
                    sourcePlanId = columnValue;
                } else if (SoluminaUtils.stringEquals(columnName, "PLAN_VERSION")) {
                    sourcePlanVersion = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "PLAN_REVISION")) {
                    sourcePlanRevision = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "PLAN_ALTERATIONS")) {
                    sourcePlanAlterations = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "ORDER_ID")) {
                    sourceOrderId = columnValue;
                } else if (SoluminaUtils.stringEquals(columnName, "OPER_KEY")) {
                    sourceOperationKey = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "STEP_KEY")) {
                    sourceStepKey = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "DISC_ID")) {
                    sourceDiscId = (!StringUtils.isEmpty(columnValue) ? columnValue : null);
                } else if (SoluminaUtils.stringEquals(columnName, "DISC_LINE_NO")) {
                    sourceDiscLineNo = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "DISP_BLOCK_ID")) {
                    sourceDispBlockId = (!StringUtils.isEmpty(columnValue) ? columnValue : null);
                }
            }
        }
        if (StringUtils.isNotEmpty(sourceReferenceId)) {
            String sourceObjectType = null;
            String urlPrefix = null;
            String sourceControlType = null;
            
            Number sourceStepUpdateNumber = null;
            Number sourceOperationUpdateNumber = null;
            Number sourcePlanUpdateNumber = null;
            String sourceBlockId = null;
            Number destinationPlanUpdateNumber = null;
                
                if ((StringUtils.isNotEmpty(sourceOrderId) && StringUtils.isEmpty(sourceDiscId)) || (StringUtils.isNotEmpty(sourceOrderId) && StringUtils.isNotEmpty(sourceDiscId) && SoluminaUtils.stringEquals(sourceDispBlockId, "OrderOperDispText"))) {
                    // this check will be entered only if the context is workorder.
                    if (sourceOperationKey != null) {
                        try {
                            Map htReferenceOperationTextDescription = pasteDao.selectHtReferenceOperationTextDescription(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);
                            sourceObjectType = (String)htReferenceOperationTextDescription.get("OBJECT_TYPE");
                            urlPrefix = (String)htReferenceOperationTextDescription.get("URL_PREFIX");
                            sourceObjectId = (String)htReferenceOperationTextDescription.get("OBJECT_ID");
                            sourceControlType = getSourceControlTypeForWorkOrder(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    } else {
                        try {
                            Map htReferenceOperationTextDescription = pasteDao.selectHtReferenceOperationTextDescription(sourceReferenceId, sourceOrderId);
                            sourceObjectType = (String)htReferenceOperationTextDescription.get("OBJECT_TYPE");
                            urlPrefix = (String)htReferenceOperationTextDescription.get("URL_PREFIX");
                            sourceObjectId = (String)htReferenceOperationTextDescription.get("OBJECT_ID");
                            sourceControlType = getSourceControlTypeForWorkOrderIllustrationAndSlide(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    }
                } else if (StringUtils.isNotEmpty(sourcePlanId)) {
                    if (sourceStepKey != null) {
                        try {
                            Map htReferenceStepTextAndStepRevisionInformation = pasteDao.selectHtReferenceStepTextAndStepRevisionInformation(sourceReferenceId, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationKey, sourceStepKey);
                            sourceStepUpdateNumber = (Number)htReferenceStepTextAndStepRevisionInformation.get("STEP_UPDT_NO");
                            sourceObjectType = (String)htReferenceStepTextAndStepRevisionInformation.get("OBJECT_TYPE");
                            urlPrefix = (String)htReferenceStepTextAndStepRevisionInformation.get("URL_PREFIX");
                            sourceObjectId = (String)htReferenceStepTextAndStepRevisionInformation.get("OBJECT_ID");
                            if (destinationOperationKey == null) {
                                destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationPlanUpdateNumber);
                            } 
                            sourceControlType = getSourceControlTypeForPlan(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    } else if (sourceOperationKey != null) {
                        try {
                            Map stepDescriptionAndHtReferenceOperationTextInformation = pasteDao.selectStepDescriptionAndHtReferenceOperationTextInformation(sourceReferenceId, "...", sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationKey);
                            sourceStepKey = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("STEP_KEY");
                            sourceStepUpdateNumber = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("STEP_UPDT_NO");
                            sourceObjectType = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_TYPE");
                            urlPrefix = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("URL_PREFIX");
                            sourceObjectId = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_ID");
                            sourceOperationUpdateNumber = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("OPER_UPDT_NO");
                            
                            if (destinationOperationKey == null) {
                                destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationPlanUpdateNumber);
                                sourcePlanUpdateNumber = selectPlanUpdateNumber(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourcePlanUpdateNumber);
                            }
                            sourceControlType = getSourceControlTypeForPlan(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    } else {
                        try {
                            Map stepDescriptionAndHtReferenceOperationTextInformation = pasteDao.selectHtReferencePlanTextInformation(sourceReferenceId, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations);
                            sourceObjectType = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_TYPE");
                            urlPrefix = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("URL_PREFIX");
                            sourceObjectId = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_ID");
                            sourcePlanUpdateNumber = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("PLAN_UPDT_NO");
                            sourceControlType = getSourceControlTypeForPlanIllustrationAndSlide(sourceObjectType, urlPrefix, sourceControlType);
                            if (destinationOperationKey == null) {
                                destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationPlanUpdateNumber);
                            }
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }    
                    }
                } else if (StringUtils.isNotEmpty(sourceDiscId)) {
                    try {
                        if (sourceDiscLineNo != null) {
                            Map discrepancyItemHtrefTextInfo = pasteDao.selectHtreferenceDiscItemTextDescription(sourceDiscId, sourceDiscLineNo, sourceReferenceId);
                            sourceObjectType = (String)discrepancyItemHtrefTextInfo.get("OBJECT_TYPE");
                            sourceObjectId = (String)discrepancyItemHtrefTextInfo.get("OBJECT_ID");
                            urlPrefix = (String)discrepancyItemHtrefTextInfo.get("URL_PREFIX");
                            sourceBlockId = (String)discrepancyItemHtrefTextInfo.get("BLOCK_ID");
                            sourceControlType = getSourceControlTypeForDiscrepancyItem(sourceObjectType, urlPrefix, sourceControlType);
                            sourceObjectType = getSourceObjectType(sourceObjectType, urlPrefix);
                        } else {
                            Map discrepancyHtrefTextInfo = pasteDao.selectHtreferenceDiscTextDescription(sourceDiscId, sourceReferenceId);
                            sourceObjectType = (String)discrepancyHtrefTextInfo.get("OBJECT_TYPE");
                            sourceObjectId = (String)discrepancyHtrefTextInfo.get("OBJECT_ID");
                            urlPrefix = (String)discrepancyHtrefTextInfo.get("URL_PREFIX");
                            sourceControlType = getSourceControlTypeForDiscrepancy(sourceObjectType, urlPrefix, sourceControlType);
                        }
                    } catch(EmptyResultDataAccessException erdae) {
                        logger.debug(erdae.getMessage(), erdae);
                        message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                    } catch (IncorrectResultSizeDataAccessException irdae) {
                        logger.debug(irdae.getMessage(), irdae);
                        message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                    }
                }
            
            copyObject(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber, destinationDiscId, destinationDiscLineNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOrderId, sourceOperationKey, sourceStepKey, sourceDiscId, sourceDiscLineNo, returnControlParamMap, sourceObjectType, sourceControlType, sourceStepUpdateNumber, sourceOperationUpdateNumber, sourcePlanUpdateNumber, sourceBlockId, destinationPlanUpdateNumber);

        } 
        raiseErrorForEmptyGrids(returnControlParamMap, sourceObjectId, sourceReferenceId);
        returnControlParamMap.put("SECURITY_GROUP", "");
        returnControlParam.add(returnControlParamMap);
        return returnControlParam;
    }

    protected String getSourceControlTypeForDiscrepancy(String sourceObjectType, String urlPrefix, 
                                                        String sourceControlType) {
        if (SoluminaUtils.stringEquals(urlPrefix, "MFI_797B552D43FC45AFBD3F1E74341A378A")) {
            sourceControlType = StringUtils.upperCase("Disc_Illustration");
        } else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE") || 
                   SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {
            sourceControlType = StringUtils.upperCase("Disc_Slide");
        }
        
        return sourceControlType;
    }
    
    
    
    protected Number createNumberFromColumnValue(String columnValue) {
        return (!StringUtils.isEmpty(columnValue) ? (NumberUtils.createNumber(columnValue)) : null);
    }

    protected void raiseErrorForEmptyGrids(Map returnControlParamMap, String sourceObjectId, 
                                           String sourceReferenceId) {
        if (returnControlParamMap.isEmpty()) {
            if (sourceObjectId != null) {
                returnControlParamMap.put("OBJECT_ID", sourceObjectId);
            }
            // No source object found for the reference, show message
            else if (StringUtils.isNotEmpty(sourceReferenceId)){
                message.raiseError("MFI_0EE82003FF7A40418448CFF8C336CF31");
            }
        }
    }

    
}
