package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfsqa.application.IHandle;
import com.alvotor.solumina.sfsqa.dao.IHandleDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class HandleImpl implements IHandle
    {
    /**
     * The QA Acceptance Sampling Handle resource SQL queries.
     */
    private IHandleDao handleDao = null;
    private IOrderDao widOrderDao = null;

    /**
     * Delegates with no inspection step id.
     */
    public Map handleSwitchingLogic(String itemId, String inspectionItemId, String severityRuleId,
            Number acceptanceQualityLevel, String sampleRuleType, String ownerCode)
        {
        return handleSwitchingLogic(null, itemId, inspectionItemId, severityRuleId, acceptanceQualityLevel, sampleRuleType,
                ownerCode);
        }

    /**
     * Wraps a single item into a one-entry list so it goes through the batch path.
     */
    public Map handleSwitchingLogic(String inspectionStepId, String itemId, String inspectionItemId, String severityRuleId,
            Number acceptanceQualityLevel, String sampleRuleType, String ownerCode)
        {
        List<Map> inspectionItemAndSamplingRuleDescList = new ArrayList<Map>();
        Map map = new HashMap();
        map.put("ITEM_ID", itemId);
        map.put("INSP_ITEM_ID", inspectionItemId);
        map.put("SEVERITY_RULE_ID", severityRuleId);
        inspectionItemAndSamplingRuleDescList.add(map);
        return handleSwitchingLogic(inspectionStepId, inspectionItemAndSamplingRuleDescList, ownerCode);
        }

    /**
     * In this method, first take the severity rule ids of the inspection items and look up their
     * severity rule details.
     * 
     * Then, for the last sampling information of each inspection item, check the switching rules
     * for their conditions over the last n number of lots as per the rule type.
     * 
     * Return map values of the form <Sampling rule type | AQL>, keyed by severity rule id or by
     * inspection item id | severity rule id.
     * 
     */
    @Override
    public Map handleSwitchingLogic(String inspectionStepId, List<Map> inspectionItemAndSamplingRuleDescList,
            String supplierCode)
        {
        // The supplier code is resolved to a location id once and used in every sampling query.
        String supplierId = widOrderDao.selectLocationId(supplierCode);
        Map map = new HashMap();
        HashMap returnMap = new HashMap();
        String itemId = null;
        String severityRuleIdF = null;
        String inspItemId = null;
        StringBuffer serveityBuffer = new StringBuffer();
        StringBuffer inspItemBuffer = new StringBuffer();
        Set severitySet = new HashSet();
        int loopSize = 10000;
        long loopMax = inspectionItemAndSamplingRuleDescList.size();
        // Items are processed in batches of at most 10000, e.g. 25000 items give 3 batches of
        // 10000, 10000 and 5000. An empty list gives 0 batches and an empty result.
        int noOfLoops = (int) Math.ceil((double) loopMax / loopSize);
        int loopStart = 0;
        int loopEnd = loopStart + loopSize;
        if (loopEnd > loopMax)
            {
            loopEnd = (int) loopMax;
            }
        for (int batch = 0; batch < noOfLoops; batch++)
            {
            // The inspection item list is rebuilt for each batch, so each sampling query sees only
            // that batch's items.
            inspItemBuffer.delete(0, inspItemBuffer.length());
            for (int itemIndex = loopStart; itemIndex < loopEnd; itemIndex++)
                {
                map = inspectionItemAndSamplingRuleDescList.get(itemIndex);
                severityRuleIdF = (String) map.get("SEVERITY_RULE_ID");
                inspItemId = (String) map.get("INSP_ITEM_ID");
                serveityBuffer.append("'").append(StringEscapeUtils.escapeSql(severityRuleIdF)).append("'");
                // The set accumulates across all batches and is never cleared, so each batch's
                // lookup also covers the severity rules of earlier batches.
                severitySet.add(serveityBuffer.toString());
                serveityBuffer.delete(0, serveityBuffer.length());
                if (itemIndex == loopStart)
                    {
                    inspItemBuffer.append("'").append(StringEscapeUtils.escapeSql(inspItemId)).append("'");
                    // Only the item id of the first entry in each batch is kept and used for the
                    // whole batch, so all entries in a batch are treated as belonging to that
                    // item.
                    itemId = (String) map.get("ITEM_ID");
                    }
                else
                    {
                    inspItemBuffer.append(",").append("'").append(StringEscapeUtils.escapeSql(inspItemId)).append("'");
                    }
                map = null;
                }
            // get the severity rule id for the inspection item ID.
            String severitySetString = severitySet.toString();
            // Strips the brackets from the set's text, e.g. ['A', 'B'] becomes 'A', 'B', a comma
            // list ready for an IN clause. Duplicates were already removed by the set.
            String severityList = severitySetString.substring(1, severitySetString.length() - 1);
            try
                {
                List<Map> severityRuleDetailsList = handleDao.selectSeverityRuleDetailsList(severityList);
                // if list of severity rules is available, then check for
                // severity rule details.
                // if severity rule details is not available for Q or
                // F or R, then no processing.
                String serverityRuleId = null;
                for (Map severityMap : severityRuleDetailsList)
                    {
                    serverityRuleId = (String) severityMap.get("SEVERITY_RULE_ID");
                    // The first details row for a severity rule wins; later rows for the same id,
                    // including those from later batches, do not overwrite it.
                    if (!returnMap.containsKey(serverityRuleId))
                        {
                        returnMap.put(serverityRuleId, (String) severityMap.get("TO_SR_TYPE") + "|"
                                + (Number) severityMap.get("SWITCH_TO_AQL"));
                        }
                    }
                }
            // For null results from SQL. Igonore it and continue the transaction.
            catch (EmptyResultDataAccessException ee)
                {
                }
            // check if the severity rule passed has the entry in
            // severity rule details.
            // if present for Q or R,
            // for this inspection item, get last Q or R or F.
            try
                {
                List lastSamplingInformationList = handleDao.selectLastSamplingInformationForInspectionItemList(supplierId,
                        itemId, inspectionStepId, inspItemBuffer.toString());
                for (int samplingIndex = 0; samplingIndex < lastSamplingInformationList.size(); samplingIndex++)
                    {
                    Map lastSamplingInformationMap = (Map) lastSamplingInformationList.get(samplingIndex);
                    String lastSeverityState = (String) lastSamplingInformationMap.get("LAST_SAMPLE_RULE_TYPE");
                    String severityRuleId = (String) lastSamplingInformationMap.get("SEVERITY_RULE_ID");
                    String inspectionItemId = (String) lastSamplingInformationMap.get("INSP_ITEM_ID");
                    Number lastAcceptanceQualityLevel = (Number) lastSamplingInformationMap.get("LAST_AQL");
                    // if last severity rule type comes, add the information to the
                    // returned map.
                    returnMap.put(inspectionItemId + "|" + severityRuleId, lastSeverityState + "|"
                            + lastAcceptanceQualityLevel);
                    // fetch till n no. Of lots to pass.
                    // For severity State,
                    /**
                     * Q Reduced AQL Normal 
                     * Q Reduced AQL Tightened 
                     * R Tightened AQL Normal If to state is different from current state,
                     * then scan the n no. Of lot and then pass the To state and To AQL in returned map
                     * 
                     */
                    List severityRuleDetailsList = handleDao.selectSeverityRuleDetails(severityRuleId, lastSeverityState);
                    Iterator severityRuleDetailsIterator = severityRuleDetailsList.iterator();
                    while (severityRuleDetailsIterator.hasNext())
                        {
                        Map severityRuleDetailsMap = (Map) severityRuleDetailsIterator.next();
                        String toSampleRuleType = (String) severityRuleDetailsMap.get("TO_SR_TYPE");
                        Number switchToAcceptanceQualityLevel = (Number) severityRuleDetailsMap.get("SWITCH_TO_AQL");
                        Number numberOfNonConformities = (Number) severityRuleDetailsMap.get("NUM_NONCONFORMITIES");
                        Number numberOfPreviousLots = (Number) severityRuleDetailsMap.get("NUM_PREVIOUS_LOTS");
                        Number maximumMonthsToScan = (Number) severityRuleDetailsMap.get("MAX_MONTHS_TO_SCAN");
                        String ruleType = (String) severityRuleDetailsMap.get("RULE_TYPE");
                        // determine no of lots exists.
                        boolean noOfLotsToScanExist = true;
                        // The rule type is compared against upper-case constants, so it must
                        // arrive in upper case to match.
                        if (StringUtils.equals(ruleType, StringUtils.upperCase("Count")))
                            {
                            noOfLotsToScanExist = handleDao.selectTotalNoOfLotsToScan(maximumMonthsToScan,
                                    numberOfPreviousLots, supplierId, itemId, inspectionStepId, inspectionItemId);
                            }
                        // Check if the from previous lots are of same Severity rule type.
                        // if yes, then go and process.
                        if (StringUtils.equals(ruleType, StringUtils.upperCase("Count_By_Severity_State")))
                            {
                            Number noOfAvailablePreviousLot = handleDao.selectAvailableNoOfPreviousLots(maximumMonthsToScan,
                                    numberOfPreviousLots, supplierId, itemId, inspectionStepId, inspectionItemId, ruleType,
                                    lastSeverityState);
                            // Count by severity state needs at least the required number of
                            // earlier lots in the same state; with fewer, this rule is skipped.
                            if (noOfAvailablePreviousLot.intValue() < numberOfPreviousLots.intValue())
                                {
                                noOfLotsToScanExist = false;
                                }
                            }
                        // skip if there are no lots at all to scan.
                        if (!noOfLotsToScanExist)
                            {
                            continue;
                            }
                        try
                            {
                            Number totalNoOfNonConformities = null;
                            /* Calculate tolal non conformity & store to numeric variable for further comparison */
                            if (StringUtils.equals(ruleType, StringUtils.upperCase("Count_By_Severity_State")))
                                {
                                // If rule is in Severity STate, total non-conformity will be considered as 
                                // total number of non-conformity only for that defined type
                                totalNoOfNonConformities = handleDao.selectTotalNoOfNonConfirmitiesInPreviousLot(
                                        maximumMonthsToScan, numberOfPreviousLots, supplierId, itemId, inspectionStepId,
                                        inspectionItemId, ruleType, lastSeverityState);
                                }
                            else
                                {
                                totalNoOfNonConformities = handleDao.selectTotalNoOfNonConformities(maximumMonthsToScan,
                                        numberOfPreviousLots, supplierId, itemId, inspectionStepId, inspectionItemId, ruleType,
                                        lastSeverityState);
                                }
                            // if a condition is satisfied, return the to sampling
                            // rule type and AQL information.
                            // Break when the first time matching condition is found.
                            /* Range Rule Comparison */
                            if ((StringUtils.equals(ruleType, StringUtils.upperCase("Range")) || StringUtils.equals(ruleType,
                                    StringUtils.upperCase("Range_By_Severity_State")))
                                    && (numberOfNonConformities.doubleValue() >= 0.0
                                            && (totalNoOfNonConformities.doubleValue() >= 0.0)
                                            && totalNoOfNonConformities.doubleValue() >= numberOfNonConformities.doubleValue()))
                                {
                                returnMap.put(inspectionItemId + "|" + severityRuleId, toSampleRuleType
                                        + "|" + switchToAcceptanceQualityLevel);
                                // Rules are checked in the order the DAO returns them, and only
                                // the first match sets the target state.
                                break;
                                }
                            /* Count Rule Comparison */
                            else if ((StringUtils.equals(ruleType, StringUtils.upperCase("Count")) || StringUtils.equals(ruleType,
                                    StringUtils.upperCase("Count_By_Severity_State")))
                                    && (numberOfNonConformities.doubleValue() >= 0.0
                                            && (totalNoOfNonConformities.doubleValue() >= 0.0)
                                            && totalNoOfNonConformities.doubleValue() <= numberOfNonConformities.doubleValue()))
                                {
                                returnMap.put(inspectionItemId + "|" + severityRuleId, toSampleRuleType
                                        + "|" + switchToAcceptanceQualityLevel);
                                break;
                                }
                            }
                        // Ignore for the conditions, where the SQl results will be empty.
                        // As this cannot be stopped because of this.
                        catch (EmptyResultDataAccessException ee)
                            {
                            // An empty result skips just this rule, and the next rule for the same
                            // item is tried.
                            continue;
                            }
                        }
                    }
                }
            catch (EmptyResultDataAccessException ee)
                {
                }
            loopStart = loopEnd;
            loopEnd = loopStart + loopSize;
            if (loopEnd > loopMax)
                {
                loopEnd = (int) loopMax;
                }
            }
        return returnMap;
        }

    public void setHandleDao(IHandleDao handleDao)
        {
        this.handleDao = handleDao;
        }

    public void setWidOrderDao(IOrderDao widOrderDao)
        {
        this.widOrderDao = widOrderDao;
        }
    }
