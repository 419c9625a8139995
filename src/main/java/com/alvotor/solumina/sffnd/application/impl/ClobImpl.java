/*
 * Turns a delimited string into a list of upper-cased values, keeping empty tokens as null
 * entries; for example "a;;b" with ";" gives [A, null, B], and the one-argument form always uses
 * ";".
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IClob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ClobImpl implements IClob {

    public List listToSerialNt(final String valueList) {
        return listToSerialNt(valueList, ";");
    }

    public List listToSerialNt(final String valueList, final String delimiter) {
        List returnValue = new ArrayList();

        // With no delimiter the input becomes the only element unchanged, even if null or not
        // upper-cased; a null or empty input with a delimiter returns an empty list.
        if (StringUtils.isEmpty(delimiter)) {
            returnValue.add(valueList);
        } else if (StringUtils.isNotEmpty(valueList)) {

            // splits preserving empty tokens, which become null values
            final String[] list = StringUtils.splitPreserveAllTokens(valueList,
                    delimiter);

            for (int i = 0; i < list.length; i++) {
                list[i] = StringUtils.defaultIfEmpty(list[i], null);
                list[i] = StringUtils.upperCase(list[i]);
            }

            returnValue = Arrays.asList(list);
        }
        return returnValue;
    }

}
