package com.alvotor.solumina.sffnd.application;

/**
 * Interface to provide service methods for back end logic used by the SFFND AlphaNumeric Value UI
 * 
 */

public interface IAlphaNumeric
{

  /**
   * Returns the special character if found any in a given string
   * 
   * @param srcString
   *          String having the character to be searched
   * @param characterList
   *          List of character which are allowed
   */
  public String hasSpecialCharacter(String srcString, String characterList);

}
