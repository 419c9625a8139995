package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.ISample;
import com.alvotor.solumina.sfsqa.dao.ISampleDao;
import com.alvotor.solumina.sfsqa.dao.ISamplingDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;

public class SampleImpl implements ISample
{

    public void insertPlanDescription(String description, String name, String viewName, String processType,
            String reasonCodeId)
    {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        boolean existsSamplePlanDesc = sampleDao
                .selectSamplePlanDescriptionInformationExists(name);

        // Plan names must be unique, so an existing name stops the insert before a sequence value
        // is drawn.
        if(existsSamplePlanDesc)
            message.raiseError("MFI_74623840A6B86DCBE04400144FA7B7D2");

        String username = ContextUtil.getUsername();

        // A null or empty process type becomes "SAS", so the stored row always carries a process
        // type.
        processType = StringUtils.defaultIfEmpty(processType, StringUtils.upperCase("Sas"));
        // Inserted sample plan into a quality plan
        String planId = sampleDao.selectNextSampleSequence();
        // New plans always start in AUTHORING status, whatever the caller passes.
        sampleDao.insertSamplePlanDescription(planId, description, name, viewName, "AUTHORING",
                username, processType, reasonCodeId);
    }

    public void updatePlanDescription(String planId, String description, String note,
            String reasonCodeId)
    {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // Edits are refused for a plan whose description lookup matches, so a plan past authoring
        // keeps its header unchanged.
        checkPlanStatus(planId);

        String username = ContextUtil.getUsername();
        sampleDao.updateSamplePlanDescription(description, reasonCodeId, username, note, planId);
    }

    @Override
    public void checkPlanStatus(String planId)
    {
        boolean planDescExists = sampleDao.selectSamplePlanDescriptionExists(planId);

        if (planDescExists)
        {
            // Can't change detail for in release sample plan
            message.raiseError("MFI_74F231B971CE5F5FE04400144FA7B7D2");
        }
    }

    public void deleteSamplePlanDescription(String planId)
    {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        checkPlanStatus(planId);
        try
        {
            // Children go first: details, then rule descriptions, then the plan itself, so foreign
            // keys do not block the final delete.
            sampleDao.deleteSamplePlanDetail(planId);

            sampleDao.deleteSamplingRuleDescription(planId);

            sampleDao.deleteSamplePlanDescription(planId);
        }
        catch (DataIntegrityViolationException e)
        {
            message.raiseError("MFI_30AC024FB53D436786BBFC0CB57BFF95");
            // Can't delete sample plan which is assigned to attribute rule
        }

    }

    public void insertPlanDetails(String planId, Number aql, Number lotStart, Number lotEnd,
            Number sampleSizeParam, String classId, Number percAll)
    {
        // Every failure, including messages raised during validation, is rethrown as a
        // SoluminaException carrying only the original message text.
        try
        {
            checkPlanStatus(planId);

            checkSamplePlanDetails(planId, aql, lotStart, lotEnd, sampleSizeParam, percAll,
                    StringUtils.upperCase("Insert"), null);

            String username = ContextUtil.getUsername();

            String samplePlanDetailId = sampleDao.selectNextSampleSequence();
            sampleDao.insertSamplePlanDetail(samplePlanDetailId, planId, lotStart, lotEnd, aql,
                    sampleSizeParam, classId, percAll, username);
        }
        catch (Exception e)
        {
            throw new SoluminaException(e.getMessage());
        }

    }

    public void checkSamplePlanDetails(String planId, Number aql, Number lotStart, Number lotEnd,
            Number sampleSize, Number percAll, String action, String samplePlanDetailId)
    {
        // A missing value counts as zero in the range checks, so a null sample size never fails
        // the first check, but a sample size of 5 with a null lot end fails it.
        Number sample_size_compare = NumberUtils.INTEGER_ZERO;
        Number lot_size_end_compare = NumberUtils.INTEGER_ZERO;

        if (sampleSize != null)
        {
            sample_size_compare = (sampleSize);
        }
        if (lotEnd != null)
        {
            lot_size_end_compare = (lotEnd);
        }

        // Example: lot 1..50 with a sample size of 80 is rejected, because 80 is greater than 50.
        if (sample_size_compare.doubleValue() > lot_size_end_compare.doubleValue())
        {
            // Sample size/No of samples can not be greater than Lot Size (End).
            message.raiseError("MFI_3BEA207E460243338D5E6D1406ADDEB9");
        }
        Number lot_size_start_compare = NumberUtils.INTEGER_ZERO;
        if (lotStart != null)
        {
            lot_size_start_compare = (lotStart);
        }

        // Lot end 10 with a lot start of 20 is rejected. The check runs before the null checks
        // below, so a null end compares as 0.
        if (lot_size_end_compare.doubleValue() < lot_size_start_compare.doubleValue())
        {
            // Lot Size (End) can not be less than Lot Size (Start).
            message.raiseError("MFI_7E837D50B21635DCE04400144FA7B7D2");
        }

        if (StringUtils.equals(action, StringUtils.upperCase("Insert")))
        {
            boolean samplePlanDetailExists = samplingDao.selectSamplePlanDetailsExists(planId, aql,
                    lotStart, lotEnd);
            if (samplePlanDetailExists)
            {
                // Sample plan detail already exists
                message.raiseError("MFI_7503883B086F4FE1E04400144FA7B7D2");
            }
        }
        else
        {
            boolean samplePlanDetailExists = samplingDao.selectSamplePlanDetailsExists(planId,
                    samplePlanDetailId, aql, lotStart, lotEnd);
            if (samplePlanDetailExists)
            {
                // Sample plan detail already exists
                message.raiseError("MFI_7503883B086F4FE1E04400144FA7B7D2");
            }
        }

        if (StringUtils.equals(action, StringUtils.upperCase("Insert")))
        {
            boolean samplePlanDetailInfoExists = samplingDao.selectSamplePlanDetailsInformationExists(planId, aql,
                    lotStart, lotEnd);
            if (samplePlanDetailInfoExists)
            {
                // Lot size data overlaps with the lot size range of another aql
                // record
                message.raiseError("MFI_7E837D48143A35DEE04400144FA7B7D2");
            }
        }
        else
        {
            boolean samplePlanDetailInfoExists = samplingDao.selectSamplePlanDetailsInformationExists(planId, aql,
                    lotStart, lotEnd, samplePlanDetailId);
            if (samplePlanDetailInfoExists)
            {
                // Lot size data overlaps with the lot size range of another aql
                // record
                message.raiseError("MFI_7E837D48143A35DEE04400144FA7B7D2");
            }
        }

        // The null checks come after the database lookups, so those lookups may receive null aql
        // or lot values.
        if (aql == null)
        {
            // Please enter your aql value.
            message.raiseError("MFI_AFC77CA8873A4A7BA65CA0426F1DAC9C");
        }
        else if (lotStart == null)
        {
            // Please enter the lot start value.
            message.raiseError("MFI_6E888A606BD343AEA6223F7E106EDDD9");
        }
        else
        {
            if (lotEnd == null)
            {
                // Please enter your lot end value.
                message.raiseError("MFI_AF28D9C092944438BF0CB6677058DD76");
            }

            if (percAll == null)
            {
                // Please enter a % acceptable failure.
                message.raiseError("MFI_EF496E0DAA4F49B2A1446A07B37D93E8");
            }
            else
            {
                // These checks run only when aql, lot start and percAll are all present; lot end
                // may still be null here.
                if (aql.doubleValue() < 0)
                {
                    // aql should be greater than and equal to zero.
                    message.raiseError("MFI_FDC079B7AF6140A0B374291D03269E2E");
                }

                if (lotStart.doubleValue() < 1)
                {
                    // Lot Size (Start) must be greater than or equal to 1
                    message.raiseError("MFI_F5DD8B814390441CAAA7175285ECEDC6");
                }

                if (lotEnd.doubleValue() < 1)
                {
                    // Lot Size (End) must be greater than or equal to 1
                    message.raiseError("MFI_F0528E1A28ED4169827FAAD86C4FDDDD");
                }

                if (sampleSize != null && sampleSize.doubleValue() < 0)
                {
                    // Sample size/ no:of samples can't be less than zero.
                    message.raiseError("MFI_AFBD9F23FCDB4F0DA5499F4A5E0337E5");
                }

                if (percAll.doubleValue() < 0)
                {
                    // % Acceptable Failure can't be less than zero.
                    message.raiseError("MFI_B6CA6E7571364A3EB768012DF02AAE25");
                }

                // percAll is compared with the raw sample size: with a sample size of 10, a
                // percAll of 12 fails.
                if (sampleSize != null && percAll.doubleValue() > sampleSize.doubleValue())
                {
                    // % acceptable Failure can not be greater than Sample size/no.
                    // of
                    // samples.
                    message.raiseError("MFI_CAD738A9C64743B8BE462BD65403574C");
                }
            }
        }
    }

    public void updatePlanDetails(String samplePlanDetailId, String planId, Number aql,
            Number lotStart, Number lotEnd, Number sampleSize, String classId, Number percAll)
    {
        // Unlike insertPlanDetails, errors here are not wrapped and propagate as raised.
        checkPlanStatus(planId);

        checkSamplePlanDetails(planId, aql, lotStart, lotEnd, sampleSize, percAll,
                StringUtils.upperCase("Update"), samplePlanDetailId);

        String username = ContextUtil.getUsername();

        sampleDao.updateSamplePlanDetail(lotStart, lotEnd, aql, sampleSize, classId, username,
                percAll, samplePlanDetailId, planId);
    }

    public void deletePlanAql(String planId, String planAqlId, String deleteFlag)
    {
        checkPlanStatus(planId);
        // Only the flag "Y" deletes. Any other value opens a confirmation dialog carrying the plan
        // and detail ids, and the row is left untouched.
        if (StringUtils.equals(deleteFlag, "Y"))
        {
            sampleDao.deleteSamplePlanDetail(planId, planAqlId);
        }
        else
        {
            StringBuffer parameters = new StringBuffer();
            // Parameters are built as comma-led key=value pairs; null ids become empty strings.
            parameters.append(",sample_plan_id=")
                    .append(StringUtils.defaultIfEmpty(planId, "")).append(",sample_plan_detail_id=")
                    .append(StringUtils.defaultIfEmpty(planAqlId, ""));
            String warningMessage = "The row will be deleted";

            event.showUdv("MFI_528BFD6663F720F4E0440003BA041A64", StringUtils.upperCase("Insert"),
                    LanguageUtils.getMessage("warning"), "", parameters.toString() + ",WARNING_MSG="
                            + warningMessage);
        }
    }

    @Override
    public void checkPlanStatus2(String planId)
    {
        boolean planDescExists = sampleDao.selectSamplePlanDescriptionExists(planId, "Z");

        if (!planDescExists)
        {
            // Please select a sample plan in design.
            message.raiseError("MFI_7E837D48143735DEE04400144FA7B7D2");
        }
    }

    /**
     * Deletes without asking for confirmation, but still only after the plan status check passes.
     */
    public void deletePlanAql(String planId, String planAqlId)
    {
        checkPlanStatus(planId);

        sampleDao.deleteSamplePlanDetail(planId, planAqlId);

    }

    public void checkPlanDetails(String planId, Number aql, Number lotStart, Number lotEnd,
            Number sampleSize, Number numberAccept, String action, String samplePlanDetailId)
    {
        Number sample_size_compare = NumberUtils.INTEGER_ZERO;
        Number lot_size_end_compare = NumberUtils.INTEGER_ZERO;

        if (sampleSize != null)
        {
            sample_size_compare = (sampleSize);
        }
        if (lotEnd != null)
        {
            lot_size_end_compare = (lotEnd);
        }

        if (sample_size_compare.doubleValue() > lot_size_end_compare.doubleValue())
        {
            // Sample size/Sample % can not be greater than Lot Size (End).
            message.raiseError("MFI_7E837D50B21335DCE04400144FA7B7D2");
        }
        Number lot_size_start_compare = NumberUtils.INTEGER_ZERO;
        if (lotStart != null)
        {
            lot_size_start_compare = (lotStart);
        }

        if (lot_size_end_compare.doubleValue() < lot_size_start_compare.doubleValue())
        {
            // Lot Size (End) can not be less than Lot Size (Start).
            message.raiseError("MFI_7E837D50B21635DCE04400144FA7B7D2");
        }

        if (StringUtils.equals(action, StringUtils.upperCase("Insert")))
        {
            boolean samplePlanDetailExists = samplingDao.selectSamplePlanDetailsExists(planId, aql,
                    lotStart, lotEnd);
            if (samplePlanDetailExists)
            {
                // Sample plan detail already exists
                message.raiseError("MFI_7E837D48143935DEE04400144FA7B7D2");
            }
        }
        else
        {
            boolean samplePlanDetailExists = samplingDao.selectSamplePlanDetailsExists(planId,
                    samplePlanDetailId, aql, lotStart, lotEnd);
            if (samplePlanDetailExists)
            {
                // Sample plan detail already exists
                message.raiseError("MFI_7E837D48143935DEE04400144FA7B7D2");
            }
        }

        if (StringUtils.equals(action, StringUtils.upperCase("Insert")))
        {
            boolean samplePlanDetailInfoExists = samplingDao.selectSamplePlanDetailsInformationExists(planId, aql,
                    lotStart, lotEnd);
            if (samplePlanDetailInfoExists)
            {
                // Lot size data overlaps with the lot size range of another aql
                // record
                message.raiseError("MFI_7E837D48143A35DEE04400144FA7B7D2");
            }
        }
        else
        {
            boolean samplePlanDetailInfoExists = samplingDao.selectSamplePlanDetailsInformationExists(planId, aql,
                    lotStart, lotEnd, samplePlanDetailId);
            if (samplePlanDetailInfoExists)
            {
                // Lot size data overlaps with the lot size range of another aql
                // record
                message.raiseError("MFI_7E837D48143A35DEE04400144FA7B7D2");
            }
        }

        if (aql == null)
        {
            // Please enter your aql value.
            message.raiseError("MFI_7E837D50B21735DCE04400144FA7B7D2");
        }
        else if (lotStart == null)
        {
            // Please enter the lot start value.
            message.raiseError("MFI_04753441368143D0822FF37A657AFCD3");
        }
        else
        {
            if (lotEnd == null)
            {
                // Please enter the Lot End value.
                message.raiseError("MFI_1C63A6BF5FB94D9B97A1BB03468B521F");
            }

            if (sampleSize == null)
            {
                // Please enter the Sample size/Sample % value.
                message.raiseError("MFI_CC575B4F8643410F96581983C8F6B21C");
            }

            if (numberAccept == null)
            {
                // Please enter a Number Accept value.
                message.raiseError("MFI_31B8918CA0694211894D9B9F86B785B0");
            }
            else
            {
                if (aql.doubleValue() < 0)
                {
                    // aql should not be a negative value.
                    message.raiseError("MFI_22BD1C27B3D74773864E3DA2327B1DC5");
                }

                if (lotStart.doubleValue() < 1)
                {
                    // Lot Size (Start) must be greater than or equal to 1
                    message.raiseError("MFI_B211B12DB578402BA70E639D63EDBCAA");
                }

                // lotEnd can be null here, because a missing lot end raises its error without
                // stopping the remaining checks.
                if (lotEnd != null && lotEnd.doubleValue() < 1)
                {
                    // Lot Size (End) must be greater than or equal to 1
                    message.raiseError("MFI_147A4DC9DDC34BD3924064336302C25F");
                }

                if (sampleSize.doubleValue() < 0)
                {
                    // Sample size/Sample % can't be less than zero.
                    message.raiseError("MFI_351FC6B8BB814E0685072E04593203F8");
                }

                if (numberAccept.doubleValue() < 0)
                {
                    // Number Accept can't be less than zero.
                    message.raiseError("MFI_15777D8BC72343538DC68FBC7B59AA99");
                }

                // Number Accept can't be greater than Sample size/Sample %
                if (numberAccept.doubleValue() > sampleSize.doubleValue())
                {
                    message.raiseError("MFI_7E837D50B22135DCE04400144FA7B7D2");
                }
            }
        }
    }

    // Inject the Dao into the implementation to access the method of the Dao.

    public void setSampleDao(ISampleDao sampleDao)
    {
        this.sampleDao = sampleDao;
    }

    private ISampleDao sampleDao = null;
    private ISamplingDao samplingDao = null;
    private IMessage message = null;
    private IEvent event = null;
    private IValidator validator = null;

    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    public void setSamplingDao(ISamplingDao samplingDao)
    {
        this.samplingDao = samplingDao;
    }

    public void setEvent(IEvent event)
    {
        this.event = event;
    }

    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }
}
