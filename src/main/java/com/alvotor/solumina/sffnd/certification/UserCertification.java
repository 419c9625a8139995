package com.alvotor.solumina.sffnd.certification;

import java.util.Date;

/**
 * A certification held by a user: the certification itself (key, type, group, alternates...) plus
 * the user and the dates between which the user holds it.
 */
public class UserCertification extends Certification
{

    /**
     * A fixed serial version keeps stored instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 6051329912707154118L;
    private String userId;
    /**
     * Both dates are null on a new instance, which the getters describe as unlimited and not
     * expiring.
     */
    private Date   effectiveDate;
    private Date   expirationDate;

    public UserCertification()
    {
        super();
    }

    /**
     * Retrieves the id of the user holding the certification.
     * @return user id.
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * Sets the id of the user holding the certification.
     * @param userId user id.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Retrieves the date from which the user holds the certification; null when not limited.
     * @return effective date.
     */
    public Date getEffectiveDate()
    {
        return effectiveDate;
    }

    /**
     * Sets the effective date.
     * @param effectiveDate effective date.
     */
    public void setEffectiveDate(Date effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Retrieves the date on which the certification expires for the user; null when it does not.
     * @return expiration date.
     */
    public Date getExpirationDate()
    {
        return expirationDate;
    }

    /**
     * Sets the expiration date.
     * @param expirationDate expiration date.
     */
    public void setExpirationDate(Date expirationDate)
    {
        this.expirationDate = expirationDate;
    }
}
