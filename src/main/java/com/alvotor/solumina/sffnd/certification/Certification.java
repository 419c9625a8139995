/*
 * Holds one certification record with its descriptive fields, audit fields and a set of alternate
 * certifications keyed by their key. Alternates live in a HashMap, so each key appears at most
 * once. addAlternate guards against obsolete objects, nulls and duplicate keys, while
 * setAlternates replaces the whole set without those checks. The getters for keys and alternates
 * return fresh lists built from the map, so callers cannot change the map through them. The audit
 * timestamp and user id override the ObsoletableObject accessors and are kept in this class's own
 * fields.
 */
package com.alvotor.solumina.sffnd.certification;

import com.alvotor.solumina.domain.ObsoletableObject;
import com.alvotor.solumina.exception.DomainObjectLockedException;
import com.alvotor.solumina.exception.DomainObjectNotFoundException;
import com.alvotor.solumina.exception.DuplicateDomainObjectException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Certification extends ObsoletableObject
{

    private static final long serialVersionUID = -4383920385249963611L;
    private String key;
    private String lastAction;
    private String certificationType;
    private String description;
    private String certificationGroup;
    private String queueId;
    private String queueType;
    private String updateUserId;
    private Date   updateTimestamp;
    /**
     * Keyed by each alternate's getKey(), with one entry per key.
     */
    private Map<String, Certification> alternates;

    public Certification()
    {
        // Both other constructors reach this through this(), so alternates is non-null in every
        // instance.
        alternates = new HashMap<String, Certification>();
    }

    public Certification(String key, String certificationType, String description, String certificationGroup,
            String queueId, String queueType)
    {
        this();
        this.key = key;
        this.certificationType = certificationType;
        this.description = description;
        this.certificationGroup = certificationGroup;
        this.queueId = queueId;
        this.queueType = queueType;
    }

    public Certification(String key)
    {
        this();
        this.key = key;
    }

    /**
     * Copies the map's keys into a new list. The order follows HashMap iteration, not the order in
     * which alternates were added, and an empty map gives an empty list.
     */
    public List<String> getAlternateKeys()
    {
        ArrayList<String> result = new ArrayList<String>();
        Iterator<String> i = alternates.keySet().iterator();
        while (i.hasNext()) {
            result.add(i.next());
        }
        return result;
    }

    /**
     * Looks up by key only and returns null for an unknown key.
     */
    public Certification getAlternate(String key)
    {
        return alternates.get(key);
    }

    private boolean isAlternate(Certification alternate)
    {
        // Matches on key alone, so a different object with the same key counts as already present.
        // The argument must be non-null, which addAlternate checks before calling.
        Certification alt = getAlternate(alternate.getKey());
        return alt != null;
    }

    public void addAlternate(Certification alternate)
    {
        // Checks run in order: this object obsolete, argument null, argument obsolete, key already
        // present. The first one that fails throws and leaves the map unchanged.
        if (isObsolete()) {
            throw new DomainObjectLockedException(this);
        }
        if (alternate == null) {
            throw new DomainObjectNotFoundException();
        }
        if (alternate.isObsolete()) {
            throw new DomainObjectLockedException(alternate);
        }
        if (isAlternate(alternate)) {
            throw new DuplicateDomainObjectException(alternate);
        }
        alternates.put(alternate.getKey(), alternate);
    }

    /**
     * @param alternateKey the key of the alternate to remove
     * @return true if no alternate with that key was present, false otherwise.
     */
    public boolean removeAlternate(String alternateKey)
    {
        return (alternates.remove(alternateKey) == null);
    }

    public boolean removeAlternate(Certification alternate)
    {
        // A null argument removes nothing and returns true, the same result the key-based overload
        // gives for a missing key.
        boolean retVal = true;
        if (alternate != null) {
            retVal = removeAlternate(alternate.getKey());
        }
        return retVal;
    }

    public String getCertificationGroup()
    {
        return certificationGroup;
    }

    public void setCertificationGroup(String certificationGroup)
    {
        this.certificationGroup = certificationGroup;
    }

    public String getCertificationType()
    {
        return certificationType;
    }

    public void setCertificationType(String certificationType)
    {
        this.certificationType = certificationType;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getLastAction()
    {
        return lastAction;
    }

    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }

    public String getQueueId()
    {
        return queueId;
    }

    public void setQueueId(String queueId)
    {
        this.queueId = queueId;
    }

    public String getQueueType()
    {
        return queueType;
    }

    public void setQueueType(String queueType)
    {
        this.queueType = queueType;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public List<Certification> getAlternates()
    {
        // Copies the map's values into a new list sized to the map; the order follows HashMap
        // iteration.
        ArrayList<Certification> result = new ArrayList<Certification>(alternates.size());
        Iterator<Certification> i = alternates.values().iterator();
        while (i.hasNext()) {
            result.add(i.next());
        }
        return result;
    }

    public void setAlternates(List<Certification> alternates)
    {
        // Clears first, so the list replaces all alternates, and the list must be non-null. Unlike
        // addAlternate, it skips the obsolete and duplicate checks. When two entries share a key
        // the later one wins, so keys X, Y, X leave two alternates.
        this.alternates.clear();
        for (Certification c : alternates) {
            this.alternates.put(c.getKey(), c);
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.domain.ObsoletableObject#getUpdateTimestamp()
     */
    @Override
    public Date getUpdateTimestamp()
    {
        return this.updateTimestamp;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.domain.ObsoletableObject#setUpdateTimestamp(java.
     * util. Date)
     */
    @Override
    public void setUpdateTimestamp(Date updateTimestamp)
    {
        this.updateTimestamp = updateTimestamp;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.domain.ObsoletableObject#getUpdateUserId()
     */
    @Override
    public String getUpdateUserId()
    {
        return this.updateUserId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.domain.ObsoletableObject#setUpdateUserId(java.
     * lang. String)
     */
    @Override
    public void setUpdateUserId(String updateUserId)
    {
        this.updateUserId = updateUserId;
    }
}
