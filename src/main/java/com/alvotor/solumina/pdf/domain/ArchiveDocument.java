/*
 * Holds one archived document record as a serializable bean, keyed by an ArchiveDocumentId that
 * combines a batch number, document id and document number. Alongside the key it keeps the
 * document type, status, the document's URL and the same audit fields as the batch record.
 * Constructors and setters store values as given, and getters return them unchanged with no
 * checks.
 */
package com.alvotor.solumina.pdf.domain;

import java.io.Serializable;
import java.util.Date;

public class ArchiveDocument implements Serializable {

    /**
     * The composite key is held by reference, so a key changed through its own setters after being
     * stored here also changes this record's identity.
     */
    private ArchiveDocumentId id;
    private String archDocumentType;
    private String status;
    private String archDocumentUrl;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;

    public ArchiveDocument() {
    }

    /**
     * Sets the key and the audit fields only; the type, status and URL stay null.
     */
    public ArchiveDocument(ArchiveDocumentId id, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    /**
     * Fills every field in declaration order.
     */
    public ArchiveDocument(ArchiveDocumentId id, String archDocumentType, String status, String archDocumentUrl, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.archDocumentType = archDocumentType;
        this.status = status;
        this.archDocumentUrl = archDocumentUrl;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public ArchiveDocumentId getId() {
        return this.id;
    }

    public void setId(ArchiveDocumentId id) {
        this.id = id;
    }

    public String getArchDocumentType() {
        return this.archDocumentType;
    }

    public void setArchDocumentType(String archDocumentType) {
        this.archDocumentType = archDocumentType;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArchDocumentUrl() {
        return this.archDocumentUrl;
    }

    public void setArchDocumentUrl(String archDocumentUrl) {
        this.archDocumentUrl = archDocumentUrl;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

}
