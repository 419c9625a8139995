/*
 * Checked exception carrying the XMLBeans errors behind a failed parse. Its constructors copy
 * errors from an XmlException or from an error array into a list, and getXmlErrors returns them as
 * a new array.
 */
package com.alvotor.solumina.integration.exception;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlException;

public class ParsingException extends Exception {

	private static final long serialVersionUID = 1L;
	/**
	 * Raw list of XmlError entries, filled only by the constructors.
	 */
	List xmlErrors = new ArrayList();

    public ParsingException( String message, XmlException cause){
        super( message, cause);
        xmlErrors.addAll( cause.getErrors());
    }

    public ParsingException( XmlException cause){
        super( cause);
        xmlErrors.addAll( cause.getErrors());
    }

    public ParsingException( XmlError[] errors){
        for ( int i = 0; i < errors.length; i++){
            xmlErrors.add( errors[i]);
        }
    }
    /**
     * A null array is accepted here and leaves the list empty.
     */
    public ParsingException( String message, XmlError[] errors){
        super( message);
        if ( errors != null){
            for ( int i = 0; i < errors.length; i++){
                xmlErrors.add( errors[i]);
            }
        }
    }

    /**
     * Builds a new array on each call, so changes to it do not affect the stored errors.
     */
    public XmlError[] getXmlErrors() {
        return (XmlError[]) xmlErrors.toArray( new XmlError[xmlErrors.size()]);
    }
}
