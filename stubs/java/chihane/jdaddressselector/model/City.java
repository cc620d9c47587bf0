/** Stand-in for JDAddressSelector (not served): a city of a picked address; the app reads its name. */
package chihane.jdaddressselector.model;

public class City {
    public String name;
}
