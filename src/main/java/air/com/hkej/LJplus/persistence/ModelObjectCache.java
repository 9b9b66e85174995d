/*
 * Empty class with no fields or methods, so it has no behavior.
 */
package air.com.hkej.LJplus.persistence;

public class ModelObjectCache {
}
