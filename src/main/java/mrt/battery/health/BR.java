/*
 * Data-binding property IDs; DataBinderMapperImpl's name table matches these values.
 */
package mrt.battery.health;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
