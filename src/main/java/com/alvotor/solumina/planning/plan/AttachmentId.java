package com.alvotor.solumina.planning.plan;

import java.io.Serializable;

/**
 * Identity object of a routing attachment, held by the attachment and handed back unchanged by
 * Attachment.getAttachmentId. No code in the tree creates one or reads anything from it, so it
 * carries no fields: every instance is distinct, with equality by reference.
 */
public class AttachmentId implements Serializable
{
  /**
   * Only the version UID is declared, so no field data is serialized.
   */
  private static final long serialVersionUID = 1L;
}
