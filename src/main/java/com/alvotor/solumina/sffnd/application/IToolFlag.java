package com.alvotor.solumina.sffnd.application;

/**
* Interface public to SFFND application.
* Application: SoluminaFFND
* Interface: IToolFlag
*/
public interface IToolFlag 
{

    /**
     * The argument order is work centre, operation, order, unlike the order-first convention used
     * elsewhere.
     */
    String      getFlag (
        String      toolNumber,
        String      toolChange,
        String      flagType
    );

    /**
     * Declared void; takes no site id.
     */
    void        updateToolSerialStatus (
        String      orderNo,
        String      operationNo,
        String      serialId
    );

}
