package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.ICompareToolHelper;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CompareToolHelperImpl implements ICompareToolHelper {

    @Reference
    private ICompareToolDao compareToolDao=null;

    @Reference
    private IParameters parameters=null;

    /**
     * This method converts normalized Compare Parameter values to the user's locale values.
     * @param compareParameterList list of parameter maps to convert
     */
    @Override
    public List<String> convertCDCToLocale(List<String> compareParameterList){
 /*check uom type for each toPlanParameters entry
  * if uom type is Date or DateTime, or Numeric or Integer, then the formula and range
  * are converted to the locale specific format
  */
        Iterator toPlanParametersIterator = compareParameterList.listIterator();
        // Each element is treated as a Map despite the List<String> type; a non-Map element throws
        // ClassCastException. The list is changed in place and the same instance is returned.
        while (toPlanParametersIterator.hasNext()) {
            Map toPlanParametersMap = (Map)toPlanParametersIterator.next();
            String formula = (String) toPlanParametersMap.get("FORMULA");
            String useRange = (String) toPlanParametersMap.get("USE_RANGE");
            String datColUom= (String)toPlanParametersMap.get("DAT_COL_UOM");
            //get uom type of the parameter
            if(StringUtils.isNotEmpty(datColUom)){
                // Only entries with a non-empty DAT_COL_UOM are looked up; others keep FORMULA and
                // USE_RANGE as they were.
                String uom = compareToolDao.selectUomFormat(datColUom);
                //compare each toPlanParameters uom type with Date or Datetime
                if (SoluminaUtils.stringEquals(uom, "Date") || SoluminaUtils.stringEquals(uom, "DateTime")) {
                    if (StringUtils.isNotEmpty(formula)) {
                        formula = SoluminaUtils.parseCDCFormulaToLocaleSpecific(formula);
                    }
                    if (StringUtils.isNotEmpty(useRange)) {
                        useRange = SoluminaUtils.parseCDCFormulaToLocaleSpecific(useRange);
                    }
                }
                //compare each toPlanParameters uom type with Numeric or Integer
                if (SoluminaUtils.stringEquals(uom, "Numeric") || SoluminaUtils.stringEquals(uom, "Integer")) {
                    if (StringUtils.isNotEmpty(formula)) {
                        formula = SoluminaUtils.parseCDCFormulaToLocaleSpecific(formula);
                    }
                    if (StringUtils.isNotEmpty(useRange)) {
                        useRange = SoluminaUtils.parseCDCFormulaToLocaleSpecific(useRange);
                    }
                }
            }
            // Both keys are always written back, so a missing key ends up present with a null
            // value.
            toPlanParametersMap.put("FORMULA", formula);
            toPlanParametersMap.put("USE_RANGE", useRange);
        }
        return compareParameterList;
    }

    /**
     * This is for the Setting compare Tool DAO.
     *
     * @param compareToolDao the compare tool DAO
     */
    public void setCompareToolDao(ICompareToolDao compareToolDao) {
        this.compareToolDao= compareToolDao;
    }

    /**
     * Sets the parameters.
     *
     * @param parameters the parameters
     */
    public void setParameters(IParameters parameters) {
        this.parameters=parameters;
    }

}
