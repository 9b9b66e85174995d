/*
 * Enumerates three named marketplaces plus a NONE value.
 */
package air.com.hkej.LJplus.library.model;

public enum Marketplace {
	
	AMAZON,
	
	GOOGLE,
	
	SAMSUNG,
	
	NONE
	
}
