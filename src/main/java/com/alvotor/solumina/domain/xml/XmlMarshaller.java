package com.alvotor.solumina.domain.xml;

import com.alvotor.solumina.domain.dao.SearchableQuery;

import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

/**
 * Interface that marshals objects to and from XML.
 */
public interface XmlMarshaller
{
    /**
     * Converts the result of a query to XML.
     *
     * @param querys - the search query to convert
     * @param output  the writer to write the resulting xml to
     *
     */
    public void marshal( SearchableQuery querys,
                         Writer output );
    
    /**
     * Converts an object to XML.
     * 
     * @param destinationClass
     * @param objectToSerialize
     * @param output
     */
    public void marshal( Class destinationClass,
                         Serializable objectToSerialize,
                         Writer output );
    
    /**
     * Converts a stream of XML to objects.
     *
     * @param destinationClass - The root object class to unmarshal.
     * @param input - Where to get the xml from
     * @return - an instance of the unmarshalled class
     */
    public Object unmarshal( Class destinationClass,
                             Reader	input
                             );

}
