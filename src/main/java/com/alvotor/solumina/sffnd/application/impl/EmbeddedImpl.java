package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IEmbedded;

import java.util.List;

/**
 * Placeholder; tags are never extracted.
 */
public class EmbeddedImpl implements IEmbedded
{
    /**
     * Embedded tags are not extracted here; always returns null.
     * 
     * @param data
     *            data that would contain the tags.
     * @return null
     */
    public List getEmbeddedTags(String data)
    {
    	return null;
    }
}
