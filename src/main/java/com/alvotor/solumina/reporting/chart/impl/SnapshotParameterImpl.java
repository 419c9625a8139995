/*
 * Chart parameter whose values are snapshot ids held as BigDecimal. Input text becomes an id by
 * trying, in order, a date, then a SnapshotRange code, "today" or plain number, and finally the
 * superclass conversion. isDefaultValue runs input through the same conversion before comparing it
 * with the configured default.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.common.util.SoluminaUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SnapshotParameterImpl extends ChartParameterImpl {

    protected static final Log logger = LogFactory.getLog(SnapshotParameterImpl.class);

    public SnapshotParameterImpl() {
        // Declares BigDecimal as the value type, which matches what convertStringToObject returns
        // for snapshot input.
        setType(BigDecimal.class);
    }

    @Override
    public boolean isDefaultValue(String paramValue) {
        // An optional parameter counts as default only when no value is given; for a required one,
        // a list or a null value never does.
        if (!isRequired()) {
            return paramValue == null;
        }
        if (isList() || paramValue == null) {
            return false;
        }
        try {
            String defpv = getDefaultValue();
            if (defpv == null) {
                return false;
            }
            // Input is converted first, so "1w" is compared as the id it resolves to today rather
            // than as the literal text.
            Object value = convertStringToObject(paramValue);
            String pv = getStringValue(value);
            return defpv.equalsIgnoreCase(pv);
        }
        catch (Exception e) {
            // A failure in conversion or formatting is logged at debug level and the value is
            // treated as not default.
            logger.debug(e.getMessage(), e);
        }
        return false;
    }

    @Override
    protected Object convertStringToObject(String paramValue) {
        // Null, empty text and the literal "null" yield null rather than an id.
        if (paramValue != null && paramValue.length() != 0 && !"null".equals(paramValue)) {
            try {
                //try date
                Date d = SoluminaUtils.parseDate(paramValue);
                // A parseable date becomes its day count since the epoch, computed by
                // SnapshotRange.getId.
                return new BigDecimal(SnapshotRange.getId(d));
            }
            catch (Exception e) {
                logger.debug(e.getMessage(), e);
                // Second attempt: "today", a range code such as "3m" (today's id minus 84), or a
                // plain number read as a long.
                try {
                    //try range
                    return new BigDecimal(SnapshotRange.getRangeSnapshotId(paramValue));
                }
                catch (Exception e1) {
                    logger.debug(e1.getMessage(), e1);
                    // Reached only when the text is neither a date, a range code nor a long, so
                    // the superclass conversion decides.
                    return super.convertStringToObject(paramValue);
                }
            }
        }
        return null;
    }
}
