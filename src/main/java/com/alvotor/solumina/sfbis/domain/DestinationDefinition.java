/*
 * Describes a named destination with a URI, a description, audit fields and five reference fields.
 * Only the name and the URI can be set through the interface.
 */
package com.alvotor.solumina.sfbis.domain;

import java.util.Date;

public interface DestinationDefinition {

    public String getDestinationName();

    public String getUri();

    public String getDescription();

    public String  getUpdtUserid();

    public Date getTimeStamp();

    public String getRef1();

    public String getRef2();

    public String getRef3();

    public String getRef4();

    public String getRef5();

    public void setDestinationName(String destinationName);

    public void setUri(String uri);
}
