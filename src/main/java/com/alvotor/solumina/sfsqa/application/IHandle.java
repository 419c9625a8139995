/*
 * Declares three handleSwitchingLogic overloads, all returning a raw Map. The first two differ
 * only by a leading String inspectionStepId, so they are chosen by argument count. The third
 * replaces the per-item arguments with a list of maps and a supplier code.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.List;
import java.util.Map;

/**
 * IHandle. Handle Interface.
 */

public interface IHandle {

    public Map handleSwitchingLogic(final String itemId, final String inspectionItemId, final String severityRuleId, final Number acceptanceQualityLevel,
            final String sampleRuleType, final String ownerCode);

    public Map handleSwitchingLogic(final String inspectionStepId, final String itemId, final String inspectionItemId, final String severityRuleId, final Number acceptanceQualityLevel,
            final String sampleRuleType, final String ownerCode);

    /**
     * The list is typed List<Map>, but each Map in it is raw.
     */
    public Map handleSwitchingLogic(final String inspectionStepId, final List<Map> inspectionItemAndSamplingRuleDescList, final String supplierCode);

}
