package com.alvotor.solumina.sfsqa.application;

import java.util.Map;

/**
 * IGet. Get Interface.
 */

public interface IGet {

    /**
     * This overload has no transaction revision number; the one below adds it.
     */
    public Map getSampleDetailValues(final String partId, final String partVersion, final Number itemId, final Number lineNumber, final Number resultId);

    public Map getSampleDetailValues(final String partId, final String partVersion, final Number itemId, final Number lineNumber, final Number resultId,
            final Number transactionRevisionNumber);

}
