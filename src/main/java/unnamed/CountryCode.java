/*
 * Lists eight lowercase two-letter region codes in a fixed order.
 */
package unnamed;

public enum CountryCode { ru, gb, us, sg, th, ph, eu, id }
