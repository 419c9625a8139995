package com.alvotor.solumina.sffnd.application;

import java.util.List;

/**
 * Builds serial lists; the two overloads differ in arguments, either a part format with a serial
 * or a customer name.
 */
public interface IClob
{

  /**
   * Returns a list of serial information.
   * 
   * @param valueList
   *          String containing the format of a part number
   * @param delimiter
   *          String containing the serial number
   */
  public List listToSerialNt(String valueList, String delimiter);

  /**
   * Overload taking a customer name instead of a part format and serial.
   */
  public List listToSerialNt(String valueList);

}
