/*
 * Unchecked exception that gathers Spring Errors objects and joins every non-empty default message
 * among them into one newline-separated text. Errors can be supplied at construction or appended
 * later with addErrors, and getErrors returns them in the order added.
 */
package com.alvotor.solumina.exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ObjectError;

/**
 * Exception thrown when an object fails a spring validation.  
 * 
 */
public class ValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Holds Errors objects only; getErrors and getMessage cast each entry to Errors.
     */
    List errorList = new ArrayList();

    public ValidationException(Errors errors)
    {
        this.errorList.add(errors);
    }

    public ValidationException(Errors[] errors)
    {
        final List moreErrors = new ArrayList();
        Collections.fill(moreErrors, (Object[]) errors);
        Collections.copy(errorList, moreErrors);
        // Appends each array element in index order.
        for (int i = 0; i < errors.length; i++) {
            this.errorList.add(errors[i]);
        }
    }

    public Errors[] getErrors()
    {
        // Returns a new array on each call, so changes to it do not affect the list.
        return (Errors[]) errorList.toArray(new Errors[errorList.size()]);
    }

    public void addErrors(Errors errors)
    {
        this.errorList.add(errors);
    }

    public String getMessage()
    {
        final char MESSAGE_DELIM = '\n';
        String errorMessage = "";
        StringBuffer messageBuffer = new StringBuffer();
        Errors errors;
        Iterator iterator;
        ObjectError objectError;

        if (this.errorList.size() > 0) {
            iterator = this.errorList.iterator();
            while (iterator.hasNext()) {
                errors = (Errors) iterator.next();
                // Objects with no errors are skipped; within each, messages keep the order
                // getAllErrors returns.
                if(errors.getErrorCount()>0) {
                    Iterator errorIterator = errors.getAllErrors().iterator();
                    while (errorIterator.hasNext()) {
                        objectError = (ObjectError) errorIterator.next();
                        errorMessage = objectError.getDefaultMessage();
                        // Null or empty default messages are dropped; each kept one ends with a
                        // newline, so messages A and B give A, newline, B, newline.
                        if (StringUtils.isNotEmpty(errorMessage)) {
                            messageBuffer.append(errorMessage).append(MESSAGE_DELIM);
                        }
                    }
                }
            }
            errorMessage = messageBuffer.toString();
        }
        // Empty string when the list is empty or no message survived.
        return errorMessage;
    }
}
