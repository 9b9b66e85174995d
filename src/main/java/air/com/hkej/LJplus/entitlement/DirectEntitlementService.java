/*
 * Has an empty body, with no fields, methods or constructors of its own.
 */
package air.com.hkej.LJplus.entitlement;

public class DirectEntitlementService {
}
