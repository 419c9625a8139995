/*
 * Wraps one SerialOperDcSpcDataId as its only state and defines no equals or hashCode, so two
 * wrappers compare by identity even when their ids are equal.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class SerialOperDcSpcData  implements Serializable {


     private SerialOperDcSpcDataId id;

    public SerialOperDcSpcData() {
    }

	
    public SerialOperDcSpcData(SerialOperDcSpcDataId id) {
        this.id = id;
    }
    
    public SerialOperDcSpcDataId getId() {
        return this.id;
    }
    
    public void setId(SerialOperDcSpcDataId id) {
        this.id = id;
    }

}
