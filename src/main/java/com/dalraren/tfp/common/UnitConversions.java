package com.dalraren.tfp.common;

/**
 * Stores units conversion factors for units of measure used in big data.
 */
public class UnitConversions {

  public static final double KPH_TO_MPH_FACTOR = 0.6213711922;
  public static final double LITERS_PER_GALLON = 3.78541;
  /**
   * This one is a float, not a double. As a check, 1 / 1.60934 ≈ 0.62137, matching
   * KPH_TO_MPH_FACTOR.
   */
  public static final float MPH_TO_KPH_FACTOR = 1.60934f;
}
