/*
 * Declares only signatures; behavior lies in the implementing class. Change and set methods take a
 * new field value, get methods return one, and validate returns a boolean.
 */
package com.alvotor.solumina.planning.plan;

/**
 * An object (file or document) referenced from an instruction block, with its description, file
 * name and path. Implemented by ReferencedObjectImpl.
 */
public interface ReferencedObject
{

  public void changeDescription(String description);

  public void changeFileName(String fileName);

  public void changeFilePath(String filePath);

  public void changeFileType(String fileType);

  public void changeNotes(String notes);

  public void changeObjectId(String objectId);

  public void changeObjectRevision(String objectRevison);

  public void changeObjectTag(String objectTag);

  public void changeObjectType(String objectType);

  /**
   * The BOM line number has a set method but no change method.
   */
  public String getBomLineNo();

  public String getDescription();

  public String getFileName();

  public String getFilePath();

  public String getFileType();

  public String getFullPath();

  public String getNotes();

  public String getObjectId();

  public String getObjectRevision();

  public String getObjectTag();

  public String getObjectType();

  /**
   * getType is read apart from getObjectType; setType writes it, while changeObjectType writes the
   * object type.
   */
  public String getType();

  public void setBomLineNo(String bomLineNo);

  public void setDescription(String description);

  public void setFileName(String fileName);

  public void setFilePath(String filePath);

  public void setNotes(String notes);

  public void setObjectId(String objectId);

  /**
   * The setter for the tag is named setTag, yet it takes the same objectTag that changeObjectTag
   * takes.
   */
  public void setTag(String objectTag);

  public void setType(String type);

  public boolean validate();
}
