/*
 * Holds one stored text body with its composite key, a language reference and the user, time and
 * action of the last update. Instances are plain serializable holders. They are built empty and
 * filled by setters, or built by one of two constructors that differ only in whether the Clob text
 * is supplied.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

/**
 * Model class for TextObject
 */
public class TextObject implements Serializable {
    /**
     * Key made of objectId and languageCode; nothing in this class keeps its languageCode in step
     * with the language field below.
     */
    private TextObjectId id;
    private Language language;
    /**
     * Left null by the five-argument constructor, so code reading text must allow for null until
     * setText is called.
     */
    private Clob text;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    
    public TextObject() {
        super();
    }
    
    /**
     * Sets every field except text, for records whose text body is attached later through setText.
     */
    public TextObject(TextObjectId id, 
                      Language language, 
                      String updtUserid, 
                      Date timeStamp, 
                      String lastAction) {
        super();
        this.id = id;
        this.language = language;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public TextObject(TextObjectId id, 
                      Language language, 
                      Clob text, 
                      String updtUserid, 
                      Date timeStamp, 
                      String lastAction) {
        super();
        this.id = id;
        this.language = language;
        this.text = text;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public TextObjectId getId() {
        return id;
    }

    public void setId(TextObjectId id) {
        this.id = id;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public Clob getText() {
        return text;
    }

    /**
     * Stores the Clob reference as given; no content is read here.
     */
    public void setText(Clob text) {
        this.text = text;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }
    
}
