package com.raltevo.simple;

/**
 * Three rendering choices: automatic selection, hardware, or software.
 */
public enum RenderMode {
  AUTOMATIC,

  HARDWARE,

  SOFTWARE
}
