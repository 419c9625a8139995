/*
 * Checks an EcnAffectedObject through Spring's Validator contract. validate casts the target and
 * then runs the mandatory-field checks and the length checks in turn, recording failures in the
 * given Errors by property name. The three disposition limits apply to every object type, while
 * the limits on number, revision and ref3 depend on the object's type.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.solumina.domain.validator.impl.AbstractApplicationValidator;
import com.alvotor.solumina.planning.ecn.EcnAffectedObject;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/** The ECN affected object validator. */
public class EcnAffectedObjectValidator extends AbstractApplicationValidator implements Validator
{
    private IMessage message = null;
    
    
    /**
     * <{@link Validator#supports}>.
     */
    public boolean supports(final Class clazz)
    {
        return EcnAffectedObject.class.isAssignableFrom(clazz);
    }
    
    /**
     * <{@link Validator#validate}>.
     */
    public void validate(final Object target, final Errors errors)
    {
        // A null target also fails instanceof and reaches the exception, so only EcnAffectedObject
        // instances are ever checked.
        if(target instanceof EcnAffectedObject)
        {
            final EcnAffectedObject ecnAffectedObject = (EcnAffectedObject) target;
            validateMandatoryField(ecnAffectedObject, errors);
            validateFieldLength(ecnAffectedObject, errors);
        }
        else
        {
            throw new RuntimeException("Target object must be of type EcnAffectedObject");
        }
    }
    
    public void validateMandatoryField(final EcnAffectedObject ecnAffectedObject, final Errors errors)
    { 
        rejectIfFailMandatory(errors, "affectedObjectNumber");
        rejectIfFailMandatory(errors, "affectedObjectRev");
    }
    
    public void validateFieldLength(final EcnAffectedObject ecnAffectedObject, final Errors errors)
    {
        // Field length Validation
        rejectIfExceedLength(errors, "dispositionOnOrder", 40);
        rejectIfExceedLength(errors, "dispositionWip", 40);
        rejectIfExceedLength(errors, "dispositionFinished", 40);

		// Type matching ignores case, and a null type matches no branch, so only the disposition
		// checks apply to it. For example, "mbom" gets number 50, revision 10 and ref3 40. "PART"
		// gets the same number and revision limits but skips ref3, and "Process Plan" limits only
		// the number, to 40.
		if (StringUtils.equalsIgnoreCase(ecnAffectedObject.getObjectType(), "PART")
				|| StringUtils.equalsIgnoreCase(ecnAffectedObject.getObjectType(), "Mbom")) {
			rejectIfExceedLength(errors, "affectedObjectNumber", 50);
			rejectIfExceedLength(errors, "affectedObjectRev", 10);

			if (StringUtils.equalsIgnoreCase(ecnAffectedObject.getObjectType(), "Mbom")) {
				rejectIfExceedLength(errors, "ref3", 40);
			}
		} else if (StringUtils.equalsIgnoreCase(ecnAffectedObject.getObjectType(), "Process Plan")) {
			rejectIfExceedLength(errors, "affectedObjectNumber", 40);
		}
    }

    
    public void setMessage(final IMessage message)
    {
        this.message = message;
    }
    
}
