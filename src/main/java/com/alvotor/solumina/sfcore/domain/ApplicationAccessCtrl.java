/*
 * Ties an ApplicationAccessCtrlId key to a Privs object and an optional checksum byte array; the
 * two-argument constructor leaves the checksum null.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class ApplicationAccessCtrl implements Serializable {

	private ApplicationAccessCtrlId id;
    private Privs privs;
    private byte[] checksum;

    public ApplicationAccessCtrl() {
    }

    public ApplicationAccessCtrl(ApplicationAccessCtrlId id, Privs privs) {
        this.id = id;
        this.privs = privs;
    }

    public ApplicationAccessCtrl(ApplicationAccessCtrlId id, Privs privs, byte[] checksum) {
        this.id = id;
        this.privs = privs;
        this.checksum = checksum;
    }

    public ApplicationAccessCtrlId getId() {
        return this.id;
    }

    public void setId(ApplicationAccessCtrlId id) {
        this.id = id;
    }

    public Privs getPrivs() {
        return this.privs;
    }

    public void setPrivs(Privs privs) {
        this.privs = privs;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its bytes show up in this
     * object.
     */
    public byte[] getChecksum() {
        return this.checksum;
    }

    public void setChecksum(byte[] checksum) {
        this.checksum = checksum;
    }

}
