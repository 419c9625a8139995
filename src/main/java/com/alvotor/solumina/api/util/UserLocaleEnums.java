/*
 * Groups three locale preference enums for language, separator and currency, each pairing a
 * constant with a display string and offering a reverse lookup from that string.
 */
package com.alvotor.solumina.api.util;

public class UserLocaleEnums {
  public enum Language {
    ENGLISH_US("English (United States)"), ENGLISH_UK("English (United Kingdom)"),
    FRENCH("French (France)"), GERMAN("German (Germany)"), SPANISH("Spanish (Spain, International Sort)"),
    CHINA("Chinese (Simplified, PRC)");
    
    private String value;

    private Language(String displayName) {
      this.value = displayName;
    }
    
    public String value() {
      return value;
    }
    
    /**
     * Scans all constants for an exact, case-sensitive match; no match or null returns null rather
     * than throwing. For example, "French (France)" gives FRENCH, but "french (france)" gives
     * null.
     */
    public static Language fromString(String v) {
      for (Language e : Language.values()) {
          if(e.value.equals(v)){
            return e;
          }
      }
      
      return null;
    }
  };
  
  public enum Separator {
    PERIOD("."), COMMA(","), SPACE(" "), MINUS("-"), SEMICOLON(";"), COLON(":"), SLASH("/");
    
    private String value;

    private Separator(String displayName) {
      this.value = displayName;
    }
    
    public String value() {
      return value;
    }
    
    /**
     * Matches the separator character itself, so "/" returns SLASH while "SLASH" returns null.
     */
    public static Separator fromString(String v) {
      for (Separator e : Separator.values()) {
          if(e.value.equals(v)){
            return e;
          }
      }
      
      return null;
    }
  };
  
  public enum Currency {
    USD("US Dollar"), POUND("Pound"), EURO("Euro"), YUAN("Yuan");
    
    private String value;

    private Currency(String displayName) {
      this.value = displayName;
    }
    
    public String value() {
      return value;
    }
    
    /**
     * Matches the display name, so "US Dollar" yields USD, while "USD" yields null.
     */
    public static Currency fromString(String v) {
      for (Currency e : Currency.values()) {
          if(e.value.equals(v)){
            return e;
          }
      }
      
      return null;
    }
  };
}
