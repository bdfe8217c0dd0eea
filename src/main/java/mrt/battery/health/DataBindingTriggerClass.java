/*
 * An empty class whose only content is an annotation suppressing unused and access warnings.
 */
package mrt.battery.health;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DataBindingTriggerClass {
}
