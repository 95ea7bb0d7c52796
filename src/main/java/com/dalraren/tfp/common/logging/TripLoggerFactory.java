package com.dalraren.tfp.common.logging;

public class TripLoggerFactory {
  public static void initialize() {
    // reset() must come first, or the new instance would not become the singleton.
    TripLogger.reset();
    // This will implicitly set itself to the singleton.
    new TripLogger();
  }
}
