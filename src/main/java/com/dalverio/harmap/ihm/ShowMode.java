/*
 * Lists the three grid display modes, each with a label looked up once through TranslationService
 * when the enum is initialized.
 */
package com.dalverio.harmap.ihm;

import com.dalverio.harmap.internal.TranslationService;

/**
 * « Different types of view ».
 * 
 */
public enum ShowMode {
  ONLY_BENDS("showOnlyBends"),
  OTHER_BENDS("showOtherBends"),
  REDUNDANT_BEND("showRedundant");

  private String description;
  
  private ShowMode(String key) {
    description = TranslationService.getValue(key);
  }

  public String description() {
    return description;
  }
}
