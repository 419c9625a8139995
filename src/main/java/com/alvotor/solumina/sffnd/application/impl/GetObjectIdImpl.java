/*
 * Implements the object id lookup by returning null for every objectId passed in.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IGetObjectId;

public class GetObjectIdImpl implements IGetObjectId
{
    public String getObjectId(String objectId)
    {
        return null;
    }
}
