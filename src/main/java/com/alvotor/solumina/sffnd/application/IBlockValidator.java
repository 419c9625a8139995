package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * Validates a UI block; the attribute map is raw, so keys and values are untyped.
 */
public interface IBlockValidator
{
  /**
   * Validate the UI Block
   * @param mapObject
   */
  void validateBlock(Map mapObject);
}
