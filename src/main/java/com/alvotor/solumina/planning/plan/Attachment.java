package com.alvotor.solumina.planning.plan;

/**
 * A file attached to a routing (plan), identified by its AttachmentId. Implemented by
 * AttachmentImpl.
 */
public interface Attachment
{

  /**
   * The returned AttachmentId has no fields, so it compares by reference only.
   */
  public AttachmentId getAttachmentId();

  public String getFileName();
}
