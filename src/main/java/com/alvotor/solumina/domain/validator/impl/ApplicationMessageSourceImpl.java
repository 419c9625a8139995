/*
 * Turns Spring validation Errors into display text. getMessage(Errors[]) collects one string per
 * error through getMessageList and joins them with newlines. Each error is formatted by
 * getMessage(ObjectError), which uses the error code as a message id for getFormattedMessage and
 * falls back to the default message when the code is empty. getFormattedMessage fetches the
 * template from the message DAO, or uses a built-in template for INVALID_FIELD_LENGTH. It then
 * substitutes %V tokens and appends the id, so the DAO must be set before any other coded error is
 * formatted.
 */
package com.alvotor.solumina.domain.validator.impl;

import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.sfcore.dao.IMessageDao;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.Errors;
import org.springframework.validation.ObjectError;

/**
 * Special MessageSource to get formatted error message.
 */
public class ApplicationMessageSourceImpl implements ApplicationMessageSource {

    /**
     * Injected through setMessageDao and used only by selectMessageText.
     */
    IMessageDao messageDao = null;
    /**
     * Only stored and exposed through its getter and setter; no formatting step reads it.
     */
    private IParameters parameters = null;
    /**
     * Appended after every message, including the last one.
     */
    final char MESSAGE_DELIM = '\n';

    public ApplicationMessageSourceImpl() {

    }


    public List<String> getMessageList(Errors[] errorArray) {
        List<String> errorMessageList = new ArrayList<String>();
        if (errorArray != null) {
            for (int i = 0; i < errorArray.length; i++) {

                Errors errors = errorArray[i];

                if (errors.getErrorCount() > 0) {
                    // getAllErrors will return both field errors and global errors
                    Iterator errorIterator = errors.getAllErrors().iterator();
                    while (errorIterator.hasNext()) {
                        ObjectError error = (ObjectError) errorIterator.next();
                        String tmpErrorMessage = getMessage(error);
                        if (StringUtils.isNotEmpty(tmpErrorMessage)) {
                            errorMessageList.add(tmpErrorMessage);
                        }
                    }
                }

            }
        }

        // Returns null rather than an empty list when nothing was collected, so callers must check
        // for null.
        if (errorMessageList.size() > 0) {
            return errorMessageList;
        }
        else {
            return null;
        }
    }

    public String getMessage(Errors[] errorArray) {
        StringBuffer errorMessage = new StringBuffer();

        List<String> errorMessageList = getMessageList(errorArray);
        if (errorMessageList != null && errorMessageList.size() > 0) {
            Iterator iterator = errorMessageList.iterator();
            while (iterator.hasNext()) {
                // Example: the messages "a" and "b" produce "a\nb\n". With no messages the result
                // is an empty string.
                errorMessage.append((String) iterator.next()).append(MESSAGE_DELIM);
            }
        }

        return errorMessage.toString();
    }

    public String getMessage(ObjectError error) {
        String messageText = null;
        String messageId = error.getCode();

        if (StringUtils.isNotEmpty(messageId)) {
            List stringArgs = new ArrayList();
            Object[] arguments = error.getArguments();
            if (arguments != null) {

                for (int i = 0; i < arguments.length; i++) {
                    // Non-String arguments are dropped and later strings move up. For example,
                    // arguments {"NAME", 5, "40"} become %V1=NAME and %V2=40.
                    if (arguments[i] instanceof String) {
                        stringArgs.add(arguments[i]);
                    }
                }
            }

            messageText = getFormattedMessage(messageId, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
        }
        else {
            messageText = error.getDefaultMessage();
        }

        // Every result starts with the error's object name and a space, whichever path produced
        // the text.
        return error.getObjectName() + " " + messageText;
    }

    public String getFormattedMessage(String messageId, String[] replaceArgs) {
        String messageText = selectMessageText(messageId);

        if (replaceArgs != null) {
            int numArgs = replaceArgs.length;
            String[] replacementTokens = new String[numArgs];
            String[] replacementStrings = new String[numArgs];
            for (int i = 0; i < replaceArgs.length; i++) {
                // Token numbering is 1-based: the first argument replaces %V1.
                replacementTokens[i] = "%V" + (i + 1);
                replacementStrings[i] = replaceArgs[i];
            }

            messageText = replaceTokens(messageText, replacementTokens, replacementStrings);

        }
        // Example: INVALID_FIELD_LENGTH with {"NAME", "40"} yields "Invalid field length: NAME is
        // larger than max length of 40. [Msg ID: INVALID_FIELD_LENGTH] ", including the trailing
        // space.
        messageText = messageText + " [Msg ID: " + messageId + "] ";
        return messageText;
    }

    private String replaceTokens(String message, String[] replacementTokens, String[] replacementStrings) {
        for (int i = 0; i < replacementTokens.length; i++) {
            message = StringUtils.replace(message, replacementTokens[i], replacementStrings[i]);
        }
        return message;
    }

    private String selectMessageText(String messageId) {
        String message = null;
        // This id is answered from a built-in template, so the DAO is not consulted for it.
        if (StringUtils.equals("INVALID_FIELD_LENGTH", messageId)) {
            message = "Invalid field length: %V1 is larger than max length of %V2.";
        }
        else {
            try {
                message = messageDao.getMessage(messageId);
            }
            catch (IncorrectResultSizeDataAccessException irse) {
                // A lookup that does not return exactly one row yields a visible placeholder
                // naming the id instead of failing validation output.
                message = ">>Unknown message: " + messageId + "<<";
            }
        }
        return message;
    }


    public void setMessageDao(IMessageDao messageDao) {
        this.messageDao = messageDao;
    }


    public IParameters getParameters() {
        return parameters;
    }


    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

}
