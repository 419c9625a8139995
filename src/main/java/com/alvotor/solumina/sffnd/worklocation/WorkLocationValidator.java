package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.solumina.domain.validator.BaseValidator;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates a workLocation: the workLocation value is required and the obsolete flag must be Y or N
 */
public class WorkLocationValidator  extends BaseValidator implements  Validator {
    
    /** {@inheritDoc} */
    @Override
    public boolean supports(Class clazz) {
        return WorkLocation.class.equals(clazz);
    }

    /** {@inheritDoc} */
    @Override
    public void onValidate(Object obj, Errors e) {
        // The location key is checked for emptiness through the Errors binding, before the object
        // is cast.
        ValidationUtils.rejectIfEmpty(e, "workLocation", "work.location.required");
        
        //domo type safe cast
        WorkLocation workLocation = (WorkLocation)obj;
        
      //indicator flag must be either Y or N
        if ( !"Y".equals(workLocation.getObsoleteRecordFlag()) && !"N".equals(workLocation.getObsoleteRecordFlag())){
            e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }
    }
    
}
