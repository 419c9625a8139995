/*
 * Maintains severity switching rules for sample plans and applies them to inspection order steps.
 * Rule-editing methods first check the sample plan status or the input values through ISample,
 * IValidator and checkSeverityRuleInp, and report problems through IMessage error keys. They then
 * write through ISeverityDao, and the short overloads of insert, update and delete each pass into
 * one full variant. applySeveritySwitching reads an order step's inspection items, asks IHandle
 * for new rule type and AQL values, recomputes sample figures through IGet and rewrites changed
 * items through the generic DAO in flushed batches. It then either marks the step excluded or
 * returns its maximum unit count.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IHandle;
import com.alvotor.solumina.sfsqa.application.ISample;
import com.alvotor.solumina.sfsqa.application.ISeverity;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfsqa.dao.ISeverityDao;
import com.alvotor.solumina.sfsqa.domain.InspOrderIsInspItems;
import com.alvotor.solumina.sfsqa.domain.InspOrderIsInspItemsId;
import com.alvotor.solumina.sfsqa.domain.SrTypeDef;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class SeverityImpl implements ISeverity {
    /**
     * Collaborators are wired in through the setters at the end of the class. Each stays null
     * until its setter runs, and the methods dereference them without checks.
     */
    private ISeverityDao severityDao = null;
    private ISample sample = null;
    private IMessage message = null;
    private IEvent event = null;
    private IGet get = null;
    private IHandle handle = null;
    private IInspectionOrderStepDao inspectionOrderStepDao = null;
    @Reference
    private IOrderDao widOrderDao = null;
    /**
     * Generic session DAO used only by the switching path, to load and update entities and to
     * flush and clear the session in batches.
     */
    private DAO dao;
    @Reference
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
    @Reference
    private IValidator validator = null;

    /**
     * This method checks the sample plan status and deletes the severity rule details.
     *
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param severityRuleId
     * @param samplePlanId
     */
    public void deleteRuleDetail(String fromSeverityRuleType, String toSeverityRuleType, String severityRuleId,
            String samplePlanId) {
        // The plan status check runs before anything is deleted. samplePlanId serves only this
        // check.
        this.sample.checkPlanStatus2(samplePlanId);
        this.severityDao.deleteSeverityRuleDetails(severityRuleId, fromSeverityRuleType, toSeverityRuleType);
    }

    /**
     * This method checks severity rule input data.
     *
     * @param switchToAql
     * @param maximumMonthsToScan
     * @param numberPreviousLots
     * @param toSeverityRuleType
     * @param severityRuleId
     * @param updateFlag
     * @param fromSeverityRuleType
     * @param numberNonconformities
     */
    public void checkSeverityRuleInp(Number switchToAql, Number maximumMonthsToScan, Number numberPreviousLots,
            String toSeverityRuleType, String severityRuleId, String updateFlag, String fromSeverityRuleType,
            Number numberNonconformities) {
        // A null month count becomes zero so the doubleValue calls below cannot throw. Zero passes
        // the negative test but is still caught by the at-least-one check further down.
        if (maximumMonthsToScan == null) {
            maximumMonthsToScan = NumberUtils.INTEGER_ZERO;
        } // if
        // Short-circuit order matters: each null test comes before its doubleValue call. Example:
        // AQL 2.5, months 6 and previous lots 0 pass; previous lots -1 or a null AQL raise this
        // error.
        if ((switchToAql == null) || (switchToAql.doubleValue() < 0) || (maximumMonthsToScan.doubleValue() < 0)
                || (numberPreviousLots == null) || (numberPreviousLots.doubleValue() < 0)) {
            message.raiseError("MFI_7E837D50B20335DCE04400144FA7B7D2");
        } // if

        // Only inserts (flag N) look for an existing row with the same rule id and from/to types,
        // because updates pass Y for a row expected to exist. The to type and rule id feed only
        // this lookup.
        if (StringUtils.equals(updateFlag, "N")) {
            boolean severityRuleDetailsExists = this.severityDao.selectSeverityRuleDetailsExists(severityRuleId,
                    fromSeverityRuleType, toSeverityRuleType);
            if (severityRuleDetailsExists) {
                message.raiseError("MFI_7E837D50B20435DCE04400144FA7B7D2");
            } // if
        } // if
        // The nonconformity count must be present and non-negative; zero is allowed.
        if ((numberNonconformities == null) || (numberNonconformities.doubleValue() < 0)) {
            message.raiseError("MFI_7E837D48142635DEE04400144FA7B7D2");
        } // if

        // maximum months to scan must be at least 1
        if (maximumMonthsToScan.doubleValue() < 1) {
            message.raiseError("MFI_7E837D50B20535DCE04400144FA7B7D2");
        } // if
    }

    /**
     * This method inserts rul detail
     *
     * @param samplePlanId
     * @param samplePlanName
     * @param measurementIndex
     * @param samplePlanDescription
     * @param samplePlanRevision
     * @param sampleRuleId
     * @param sampleRuleName
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAql
     * @param numberNonconformities
     * @param numberPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     */
    public void insertRuleDetail(String samplePlanId, String samplePlanName, String measurementIndex,
            String samplePlanDescription, String samplePlanRevision, String sampleRuleId, String sampleRuleName,
            String fromSeverityRuleType, String toSeverityRuleType, Number switchToAql, Number numberNonconformities,
            Number numberPreviousLots, Number maximumMonthsToScan, String ruleType, String severityRuleId) {
        // Drops the plan name, measurement index, description and revision, which the rule insert
        // does not use, and delegates to the eleven-argument insert.
        insertRuleDetail(samplePlanId, sampleRuleId, sampleRuleName, fromSeverityRuleType, toSeverityRuleType,
                switchToAql, numberNonconformities, numberPreviousLots, maximumMonthsToScan, ruleType, severityRuleId);
    }

    /**
     * This method inserts rule detail with a default severity rule id
     *
     * @param samplePlanId
     * @param sampleRuleId
     * @param sampleRuleName
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAql
     * @param numberNonconformities
     * @param numberPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     */
    public void inserRuleDetail(String samplePlanId, String sampleRuleId, String sampleRuleName,
            String fromSeverityRuleType, String toSeverityRuleType, Number switchToAql, Number numberNonconformities,
            Number numberPreviousLots, Number maximumMonthsToScan, String ruleType) {
        // The fixed id 1 only reaches the duplicate lookup in checkSeverityRuleInp. The id
        // actually written is resolved from the sampling rule or from a new sequence value inside
        // the full insert.
        insertRuleDetail(samplePlanId, sampleRuleId, sampleRuleName, fromSeverityRuleType, toSeverityRuleType,
                switchToAql, numberNonconformities, numberPreviousLots, maximumMonthsToScan, ruleType, "1");
    }

    /**
     * This method inserts rule detail
     *
     * @param samplePlanId
     * @param sampleRuleId
     * @param sampleRuleName
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAql
     * @param numberNonconformities
     * @param numberPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     * @param severityRuleId
     */
    public void insertRuleDetail(String samplePlanId, String sampleRuleId, String sampleRuleName,
            String fromSeverityRuleType, String toSeverityRuleType, Number switchToAql, Number numberNonconformities,
            Number numberPreviousLots, Number maximumMonthsToScan, String ruleType, String severityRuleId) {
        // Set when the sampling rule has no severity rule yet. A new severity rule header must
        // then be created and linked before the details can be inserted.
        boolean makeRecord = false;
        // The plan status and input checks run before any lookup or write.
        this.sample.checkPlanStatus2(samplePlanId);
        this.checkSeverityRuleInp(switchToAql, maximumMonthsToScan, numberPreviousLots, toSeverityRuleType,
                severityRuleId, "N", fromSeverityRuleType, numberNonconformities);
        String severityRuleIdValue = null;
        // Get/create the severity rule id...
        try {
            // A missing link shows up either as an empty result or as
            // EmptyResultDataAccessException, and both cases set makeRecord.
            severityRuleIdValue = this.severityDao.selectSeverityRuleId(sampleRuleId);
            if (StringUtils.isEmpty(severityRuleIdValue)) {
                makeRecord = true;
            } // if
        } // try
        catch (EmptyResultDataAccessException exception) {
            makeRecord = true;
        } // catch
        // The name check follows the lookup, so the lookup runs even when the name is empty.
        if (StringUtils.isEmpty(sampleRuleName)) {
            message.raiseError("MFI_7E837D50B20635DCE04400144FA7B7D2");
        } // if
        if (makeRecord) {
            // The new header gets the next sequence value, a null name and the current user.
            // updateSamplingRuleDescription then links it to the sampling rule, so later calls
            // find it through selectSeverityRuleId.
            severityRuleIdValue = this.severityDao.selectNextSeveritySequence();
            this.severityDao.insertSeverityRuleDescription(severityRuleIdValue, null, ContextUtil.getUsername());

            // Update datastore...
            this.severityDao.updateSamplingRuleDescription(severityRuleIdValue, sampleRuleId);
        } // if

        // Insert the rule and associated information into the datastore...
        this.severityDao.insertSeverityRuleDetails(severityRuleIdValue, fromSeverityRuleType, toSeverityRuleType,
                switchToAql, numberNonconformities, numberPreviousLots, maximumMonthsToScan, ruleType);
    }

    /**
     * This method updates severity rule details.
     *
     * @param samplePlanId
     * @param samplePlanName
     * @param measurementIndex
     * @param samplePlanDescription
     * @param samplePlanRevision
     * @param sampleRuleId
     * @param sampleRuleName
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAql
     * @param numberNonconformities
     * @param numberPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     * @param severityRuleId
     */
    public void updateRuleDetail(String samplePlanId, String samplePlanName, String measurementIndex,
            String samplePlanDescription, String samplePlanRevision, String sampleRuleId, String sampleRuleName,
            String fromSeverityRuleType, String toSeverityRuleType, Number switchToAql, Number numberNonconformities,
            Number numberPreviousLots, Number maximumMonthsToScan, String ruleType, String severityRuleId) {
        // Drops the plan name, measurement index, description, revision and rule name, and
        // delegates to the ten-argument update.
        updateRuleDetail(samplePlanId, sampleRuleId, fromSeverityRuleType, toSeverityRuleType, switchToAql,
                numberNonconformities, numberPreviousLots, maximumMonthsToScan, ruleType, severityRuleId);
    }

    /**
     * This method updates rule detail
     *
     * @param samplePlanId
     * @param sampleRuleId
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAql
     * @param numberNonconformities
     * @param numberPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     */
    public void updateRuleDetail(String samplePlanId, String sampleRuleId, String fromSeverityRuleType,
            String toSeverityRuleType, Number switchToAql, Number numberNonconformities, Number numberPreviousLots,
            Number maximumMonthsToScan, String ruleType) {
        // Passes 1 as the rule id. The row that gets updated is still located through
        // selectSeverityRuleId on the sampling rule.
        updateRuleDetail(samplePlanId, sampleRuleId, fromSeverityRuleType, toSeverityRuleType, switchToAql,
                numberNonconformities, numberPreviousLots, maximumMonthsToScan, ruleType, "1");
    }

    /**
     * This method updates rule detail
     *
     * @param samplePlanId
     * @param sampleRuleId
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAql
     * @param numberNonconformities
     * @param numberPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     * @param severityRuleId
     */
    public void updateRuleDetail(String samplePlanId, String sampleRuleId, String fromSeverityRuleType,
            String toSeverityRuleType, Number switchToAql, Number numberNonconformities, Number numberPreviousLots,
            Number maximumMonthsToScan, String ruleType, String severityRuleId) {
        // Runs the same status and input checks as insert, but with flag Y, so no duplicate-row
        // lookup is made.
        this.sample.checkPlanStatus2(samplePlanId);
        this.checkSeverityRuleInp(switchToAql, maximumMonthsToScan, numberPreviousLots, toSeverityRuleType,
                severityRuleId, "Y", fromSeverityRuleType, numberNonconformities);
        // The severity rule id comes from the sampling rule. Together with the from and to types
        // it selects the detail row to change.
        String severityRuleIdValue = this.severityDao.selectSeverityRuleId(sampleRuleId);
        try {
            this.severityDao.updateSeverityRuleDetails(switchToAql, numberNonconformities, numberPreviousLots,
                    maximumMonthsToScan, ruleType, severityRuleIdValue, fromSeverityRuleType, toSeverityRuleType);
        } // try
        catch (DataIntegrityViolationException ex) {

            // Only a violation whose text contains SEVRULE_DTLS_AQL becomes a user message. Any
            // other integrity error is rethrown as SoluminaException carrying the original
            // exception text.
            if (!StringUtils.contains(ex.toString(), "SEVRULE_DTLS_AQL")) {
                throw new SoluminaException(ex.toString());
            } // if
            message.raiseError("MFI_58E6C35EC64E360EE0440003BA041A64");
        } // catch
    }

    /**
     * This method delete severity rule detail
     *
     * @param severityRuleId
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     */
    public void deleteSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType) {
        // Sets the confirm flag to N, so this overload never deletes directly and always goes to
        // the confirmation prompt built in the four-argument variant.
        deleteSeverityRuleDetails(severityRuleId, fromSeverityRuleType, toSeverityRuleType, "N");
    }

    /**
     * This method deletes severity rule
     *
     * @param severityRuleId
     */
    public void deleteSeverityRule(String severityRuleId) {
        // A rule with any detail rows is refused, and the header is deleted only when it has none.
        boolean severityDetailsExists = this.severityDao.selectSeverityRuleDetailsExists(severityRuleId);
        if (severityDetailsExists) {
            message.raiseError("MFI_8704A0B738EE4946AED9B1FB0F14AD11");
        } else { // if
            try {
                // If the delete raises DataIntegrityViolationException, the rule name is looked up
                // so the error message can include it.
                this.severityDao.deleteSeverityRuleDescription(severityRuleId);
            } catch (DataIntegrityViolationException dataIntegrityViolationException) {
                String severityRuleName = this.severityDao.getSeverityRuleName(severityRuleId);
                message.raiseError("MFI_AADE0EFC9DA646A1856072D6E365B372", severityRuleName);
            }
        } // else
    }

    /**
     * This method checks parameters and deletes severity rule details.
     *
     * @param severityRuleId
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param confirmFlag
     */
    public void deleteSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType,
            String confirmFlag) {
        // The match is exact and case-sensitive: only Y deletes, while N, null, empty or
        // lower-case y all lead to the prompt.
        if (StringUtils.equals(confirmFlag, "Y")) {
            this.severityDao.deleteSeverityRuleDetails(severityRuleId, fromSeverityRuleType, toSeverityRuleType);
        } else { // if
            StringBuffer parameters = new StringBuffer();

            // Builds a comma-led key=value list for the prompt, with defaultIfEmpty turning null
            // into an empty value. Example: id 7 and types A and B give
            // ,severity_rule_id=7,from_sr_type=A,to_sr_type=B, and WARNING_MSG is appended after
            // that.
            parameters.append(",severity_rule_id=").append(StringUtils.defaultIfEmpty(severityRuleId, "")).append(",from_sr_type=")
                    .append(StringUtils.defaultIfEmpty(fromSeverityRuleType, "")).append(",to_sr_type=")
                    .append(StringUtils.defaultIfEmpty(toSeverityRuleType, ""));

            String warningMessage = "The row will be deleted";

            // This branch deletes nothing. It shows the prompt in INSERT mode, with the localized
            // warning title and the parameter string.
            this.event.showUdv("MFI_528BFD66641120F4E0440003BA041A64", StringUtils.upperCase("Insert"),
                    LanguageUtils.getMessage("warning"), null, parameters.toString() + ",WARNING_MSG=" + warningMessage);
        }

    }

    /**
     * This method updates severity rule details.
     *
     * @param severityRuleId
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAcceptanceQualityLevel
     * @param numberOfNonConformities
     * @param numberOfPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     */
    public void updateSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType,
            Number switchToAcceptanceQualityLevel, Number numberOfNonConformities, Number numberOfPreviousLots,
            Number maximumMonthsToScan, String ruleType) {
        // Each count is checked only when supplied, and null values go to the DAO unchanged. The
        // AQL argument is not validated here.
        if (numberOfNonConformities != null) {
            validator.checkIsValueLessThanZero("MFI_1E688C3F4B774BA2935AAA7789FBE74A", numberOfNonConformities);
        }
        if (numberOfPreviousLots != null) {
            validator.checkIsValueLessThanZero("MFI_0B65D3D84FFB4F628CEE4B7AD62305F5", numberOfPreviousLots);
        }
        if (maximumMonthsToScan != null) {
            validator.checkIsValueLessThanZero("MFI_1D02FE3845CD454D9B6DCFFEAB2C64E9", maximumMonthsToScan);
        }
        // The argument order differs from this method's signature: the DAO takes the numeric
        // values first and the key columns (id, from type, to type) last.
        this.severityDao.updateSeverityRuleDetails(switchToAcceptanceQualityLevel, numberOfNonConformities,
                numberOfPreviousLots, maximumMonthsToScan, ruleType, severityRuleId, fromSeverityRuleType,
                toSeverityRuleType);
    }

    /**
     * This method updates severity rule.
     *
     * @param severityRuleId
     * @param severityRuleName
     */
    public void updateSeverityRule(String severityRuleId, String severityRuleName) {
        // The lookup receives both the new name and the rule's own id. A false result raises the
        // duplicate-name error before the update.
        boolean severityRuleDescriptionNotExist = this.severityDao.selectSeverityRuleDescriptionNotExist(severityRuleName, severityRuleId);
        if (!severityRuleDescriptionNotExist) {
            this.message.raiseError("MFI_C640967E2F39477A9A0419A31F754082");
        }
        // Records the current user along with the new name.
        this.severityDao.updateSeverityRuleDescription(severityRuleName, ContextUtil.getUsername(), severityRuleId);

    }

    /**
     * This method inserts severity rule.
     *
     * @param severityRuleName
     */
    public void insertSeverityRule(String severityRuleName) {
        // Same duplicate-name check as updateSeverityRule, but without an id because the rule does
        // not exist yet.
        boolean severityRuleDescriptionNotExist = this.severityDao.selectSeverityRuleDescriptionNotExist(severityRuleName);
        if (!severityRuleDescriptionNotExist) {
            this.message.raiseError("MFI_C640967E2F39477A9A0419A31F754082");
        }
        // Ids come from getNextSeverityRuleId here, while insertRuleDetail draws them from
        // selectNextSeveritySequence.
        String severityRuleId = this.severityDao.getNextSeverityRuleId();
        this.severityDao.insertSeverityRuleDescription(severityRuleId, severityRuleName, ContextUtil.getUsername());

    }

    /**
     * This method insert severity rule details
     *
     * @param severityRuleId
     * @param fromSeverityRuleType
     * @param toSeverityRuleType
     * @param switchToAcceptanceQualityLevel
     * @param numberOfNonConformities
     * @param numberOfPreviousLots
     * @param maximumMonthsToScan
     * @param ruleType
     */
    public void insertSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType,
            Number switchToAcceptanceQualityLevel, Number numberOfNonConformities, Number numberOfPreviousLots,
            Number maximumMonthsToScan, String ruleType) {
        // Refuses a second detail row for the same rule id and from/to type pair, before any value
        // checks.
        boolean severityRuleDetailNotExist = this.severityDao.selectSeverityRuleDetailNotExist(severityRuleId, fromSeverityRuleType,
                toSeverityRuleType);
        if (!severityRuleDetailNotExist) {
            this.message.raiseError("MFI_7E837D50B20735DCE04400144FA7B7D2");
        }
        // Unlike checkSeverityRuleInp, these checks allow null values and apply no
        // at-least-one-month rule.
        if (numberOfNonConformities != null) {
            validator.checkIsValueLessThanZero("MFI_1E688C3F4B774BA2935AAA7789FBE74A", numberOfNonConformities);
        }
        if (numberOfPreviousLots != null) {
            validator.checkIsValueLessThanZero("MFI_0B65D3D84FFB4F628CEE4B7AD62305F5", numberOfPreviousLots);
        }
        if (maximumMonthsToScan != null) {
            validator.checkIsValueLessThanZero("MFI_1D02FE3845CD454D9B6DCFFEAB2C64E9", maximumMonthsToScan);
        }
            this.severityDao.insertSeverityRuleDetails(severityRuleId, fromSeverityRuleType, toSeverityRuleType,
                    switchToAcceptanceQualityLevel, numberOfNonConformities, numberOfPreviousLots, maximumMonthsToScan, ruleType);

    }

    /**
     * This method is used to apply severity switching
     *
     * @param inspectionOrderId input as inspection order id.
     * @param inspectionStepId input as inspection step id
     * @return maximum number of units as integer value
     */
    @Override
    public int applySeveritySwitching(String inspectionOrderId, String inspectionStepId) {

        // The step header's apply flag, order type, supplier code and order quantity drive
        // everything below.
        Map inspectionOrderDetailsMap = this.severityDao.selectInspectionOrderDetails(inspectionOrderId, inspectionStepId);
        String applyFlag = (String) inspectionOrderDetailsMap.get("APPLY_SEVERITY_RULE_FLAG");
        String inspectionOrderType = (String) inspectionOrderDetailsMap.get("INSP_ORDER_TYPE");
        String supplierCode = (String) inspectionOrderDetailsMap.get("SUPPLIER_CODE");
        Number inspectionOrderQuantity = (Number) inspectionOrderDetailsMap.get("INSP_ORDER_QTY");
        // Switching runs only when the flag is exactly Y and the order type is neither AUDIT nor
        // INVESTIGATION. Otherwise the method goes straight to the item count and returns.
        if (StringUtils.equals(applyFlag, "Y") && !StringUtils.equals(inspectionOrderType, StringUtils.upperCase("Audit"))
                && !StringUtils.equals(inspectionOrderType, StringUtils.upperCase("Investigation"))) {

            List<Map> inspectionItemAndSamplingRuleDescList = this.severityDao.selectInspectionItemAndSamplingRuleDesc(inspectionOrderId,
                    inspectionStepId);
            // Judging by the lookups below, the returned map is keyed either by
            // inspectionItemId|severityRuleId for one item or by a bare severityRuleId for every
            // item of that rule. Its values are type|AQL strings.
            Map newDataMap = this.handle.handleSwitchingLogic(inspectionStepId, inspectionItemAndSamplingRuleDescList, supplierCode);
            // Counts only the items that get updated, and feeds the every-50 flush in
            // updateInspectionItem.
            int i = 0;
            // Set once any item changes, so the order's last-activity time is updated only when
            // something was written.
            boolean udpateLastActivtiy = false;
            ContextUtil.getUsername();
            String tempInspectionOrderId = null;
            String tempInspectionStepId = null;
            String itemId = null;
            String inspectionItemId = null;
            Number inspectionItemCount = null;
            String severityRuleId = null;
            Number acceptanceQaulityLevel = null;
            String sampleRuleType = null;
            String samplePlanId = null;
            String identicalCharacteristicFlag = null;
            Number frequency = null;
            String componentItemId = null;
            String key = null;
            String severityRuleTypeAndAql = null;

            for (Map inspectionItemAndSamplingRuleDescMap : inspectionItemAndSamplingRuleDescList) {
                tempInspectionOrderId = (String) inspectionItemAndSamplingRuleDescMap.get("INSP_ORDER_ID");
                tempInspectionStepId = (String) inspectionItemAndSamplingRuleDescMap.get("INSP_STEP_ID");
                itemId = (String) inspectionItemAndSamplingRuleDescMap.get("ITEM_ID");
                inspectionItemId = (String) inspectionItemAndSamplingRuleDescMap.get("INSP_ITEM_ID");
                inspectionItemCount = (Number) inspectionItemAndSamplingRuleDescMap.get("INSP_ITEM_COUNT");
                severityRuleId = (String) inspectionItemAndSamplingRuleDescMap.get("SEVERITY_RULE_ID");
                acceptanceQaulityLevel = (Number) inspectionItemAndSamplingRuleDescMap.get("AQL");
                sampleRuleType = (String) inspectionItemAndSamplingRuleDescMap.get("SAMPLE_RULE_TYPE");
                samplePlanId = (String) inspectionItemAndSamplingRuleDescMap.get("SAMPLE_PLAN_ID");
                identicalCharacteristicFlag = (String) inspectionItemAndSamplingRuleDescMap.get("IC_FLAG");
                frequency = (Number) inspectionItemAndSamplingRuleDescMap.get("FREQUENCY");
                componentItemId = (String) inspectionItemAndSamplingRuleDescMap.get("COMP_ITEM_ID");

                // default the new rule type and AQL to the current values
                String severityRuleType = sampleRuleType;

                Number newAcceptanceQualityLevel = acceptanceQaulityLevel;

                // check if map set is provided with specific sample rule type
                key = inspectionItemId + '|' + severityRuleId;

                // An item-specific entry wins over the rule-wide one. Example: item IT1 under rule
                // 7 uses the value keyed IT1|7 if present, otherwise the value keyed 7, otherwise
                // none.
                if (newDataMap.containsKey(key)) {

                    severityRuleTypeAndAql = (String) newDataMap.get(key);

                } // if
                  // check if map set is provided with global sample rule type
                else if (newDataMap.containsKey(severityRuleId)) {

                    severityRuleTypeAndAql = (String) newDataMap.get(severityRuleId);

                } // else

                // With no entry, the current type and AQL stay and the item is left alone.
                // Example: the value X|2.5 splits into type X and AQL 2.5 as a Double.
                if (severityRuleTypeAndAql != null) {

                    String array[] = severityRuleTypeAndAql.split("\\|");

                    severityRuleType = array[0];
                    newAcceptanceQualityLevel = NumberUtils.createDouble(array[1]);

                    array = null;

                } // if

                // Rewrites the item only when the type or the AQL changes. AQL is compared as a
                // double, so a stored 2.5 and a parsed 2.5 match even though their Number classes
                // differ.
                if (!StringUtils.equals(severityRuleType, sampleRuleType)
                        || acceptanceQaulityLevel.doubleValue() != newAcceptanceQualityLevel.doubleValue()) {

                    // Without a component item, each item counts as one unit. With one, the BOM
                    // quantity for that component on this order is used.
                    Number componentQuantity = NumberUtils.INTEGER_ONE;

                    if (StringUtils.isNotEmpty(componentItemId)) {

                        Map componentDetails = this.inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
                        componentQuantity = (Number) componentDetails.get("QTY");

                    } // if

                    // Recomputes sample size, acceptance number and distinct parts for the new AQL
                    // from the plan, IC flag, order quantity, frequency and component quantity.
                    Map sampleDetailsValuesMap = this.get.getSampleDetailValues(samplePlanId, identicalCharacteristicFlag, inspectionOrderQuantity,
                            frequency, newAcceptanceQualityLevel, componentQuantity);

                    Number sampleSize = (Number) sampleDetailsValuesMap.get("SAMPLE_SIZE");
                    Number acceptanceSize = (Number) sampleDetailsValuesMap.get("ACCEPTANCE_SIZE");
                    Number distinctParts = (Number) sampleDetailsValuesMap.get("DISTINCT_PARTS");

                    // When the IC flag is N, the sample size is scaled by the component quantity
                    // in whole numbers. Example: sample 8 and quantity 3 give 24, while a quantity
                    // of 2.7 truncates to 2 and gives 16.
                    if (StringUtils.equals(identicalCharacteristicFlag, "N")) {

                        sampleSize = sampleSize.intValue() * componentQuantity.intValue();

                    } // if

                    // update inspection_item table
                    updateInspectionItem(i++, tempInspectionOrderId, tempInspectionStepId, itemId, inspectionItemId, inspectionItemCount, severityRuleType,
                            newAcceptanceQualityLevel, sampleSize, acceptanceSize, distinctParts);

                    udpateLastActivtiy = true;

                    sampleDetailsValuesMap = null;

                } // if

                // Every per-item value is cleared, above all severityRuleTypeAndAql. If it were
                // kept, an item with no map entry would reuse the previous item's type and AQL.
                tempInspectionOrderId = null;
                tempInspectionStepId = null;
                itemId = null;
                inspectionItemId = null;
                inspectionItemCount = null;
                severityRuleId = null;
                acceptanceQaulityLevel = null;
                sampleRuleType = null;
                samplePlanId = null;
                identicalCharacteristicFlag = null;
                frequency = null;
                componentItemId = null;
                key = null;
                severityRuleTypeAndAql = null;

            }

            // update Last activity time stamp
            if (udpateLastActivtiy) {

                // Runs once per call, after all items are processed, and only if at least one item
                // changed.
                this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

            } // if

            // Pushes any updates still pending after the last batch and detaches the loaded
            // entities before the counting query below.
            this.dao.flush();

            this.dao.clear();

        } // if

        // Counting happens whether or not switching ran. The step is excluded when TOTAL_ZEROS
        // equals TOTAL_INSP_ITEMS, for example 4 and 4; 0 and 0 also match.
        Map inspectionItemMap = this.severityDao.countInspectionItem(inspectionOrderId, inspectionStepId);
        Number totalInspectionItems = (Number) inspectionItemMap.get("TOTAL_INSP_ITEMS");
        Number totalZeros = (Number) inspectionItemMap.get("TOTAL_ZEROS");
        int maximumUnits = NumberUtils.INTEGER_ZERO;

        // Both totals must be present, so a null total goes to the else branch.
        if (totalInspectionItems != null && totalZeros != null && totalInspectionItems.doubleValue() == totalZeros.doubleValue()) {
            // The status text becomes EXCLUDED - SWITCH and is stored with the current user, and
            // the method then returns zero.
            String status = "EXCLUDED - " + StringUtils.upperCase("Switch");
            this.severityDao.updateInspectionOrderSteps(status, ContextUtil.getUsername(), inspectionOrderId, inspectionStepId);
            maximumUnits = NumberUtils.INTEGER_ZERO;

        } // if
        else {

            // Otherwise the step's maximum unit count comes from the DAO and is returned to the
            // caller.
            maximumUnits = this.severityDao.selectMaximumNumberUnits(inspectionOrderId, inspectionStepId);

        } // else

        return maximumUnits;
    }

    /**
     * This method is used to update inspection item
     *
     * @param i input and equal to numeric counter
     * @param tempInspectionOrderId input as inspection order id
     * @param tempInspectionStepId input as inspection step id
     * @param itemId input as item id
     * @param inspectionItemId input as inspection item id
     * @param inspectionItemCount input as inspection item count
     * @param severityRuleType input as severity rule type
     * @param newAcceptanceQualityLevel input as new acceptance qaulity level
     * @param sampleSize input as sample size
     * @param acceptanceSize input as acceptance size
     * @param distinctParts input as distinct parts
     */
    protected void updateInspectionItem(int i, String tempInspectionOrderId, String tempInspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount, String severityRuleType, Number newAcceptanceQualityLevel, Number sampleSize, Number acceptanceSize,
            Number distinctParts) {

        // The key is rebuilt from the row's own order, step, item, inspection item and count. The
        // count is first cut to an int, so 2.0 becomes 2.
        InspOrderIsInspItemsId id = new InspOrderIsInspItemsId(tempInspectionOrderId, tempInspectionStepId, itemId, inspectionItemId,
                new BigDecimal(inspectionItemCount.intValue()));

        // If no type definition row exists, a new SrTypeDef carrying only the type code is
        // attached instead.
        SrTypeDef sampleRule = (SrTypeDef) this.dao.get(SrTypeDef.class, severityRuleType);
        if (sampleRule == null) {
            sampleRule = new SrTypeDef();
            sampleRule.setSrType(severityRuleType);
        } // if

        // The item row is loaded through the session, changed in place and queued with
        // updateNoFlush.
        InspOrderIsInspItems objInspItem = (InspOrderIsInspItems) this.dao.get(InspOrderIsInspItems.class, id);

        objInspItem.setSrTypeDef(sampleRule);
        // AQL, acceptance and unit values go through toString, so a Double 0.65 becomes BigDecimal
        // 0.65 rather than its binary expansion. The sample size is cut to an int.
        objInspItem.setAql(new BigDecimal(newAcceptanceQualityLevel.toString()));
        objInspItem.setSampleSize(new BigDecimal(sampleSize.intValue()));
        objInspItem.setAcceptanceQty(new BigDecimal(acceptanceSize.toString()));
        objInspItem.setNumberUnits(new BigDecimal(distinctParts.toString()));

        this.dao.updateNoFlush(objInspItem);

        // flush and clear the session in batches
        if ((i % 50) == 0) {

            // Because the caller's counter starts at 0, the first update flushes at once, then
            // every 50th (0, 50, 100). The caller's final flush covers the rest.
            this.dao.flush();

            this.dao.clear();

        } // if
    }

    /**
     * Injection point for the severity DAO, which every rule method and the switching path call.
     */
    public void setSeverityDao(ISeverityDao severityDao) {
        this.severityDao = severityDao;
    }

    public void setSample(ISample sample) {
        this.sample = sample;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setGet(IGet get) {
        this.get = get;
    }

    public void setHandle(IHandle handle) {
        this.handle = handle;
    }

    public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao) {
        this.inspectionOrderStepDao = inspectionOrderStepDao;
    }

    /**
     * Used by the switching path for get, updateNoFlush, flush and clear.
     */
    public void setDao(DAO dao) {
        this.dao = dao;
    }

    public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao) {
        this.lastActivityTimeStampDao = lastActivityTimeStampDao;
    }
}
