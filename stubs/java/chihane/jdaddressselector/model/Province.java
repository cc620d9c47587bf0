/** Stand-in for JDAddressSelector (not served): a province of a picked address; the app reads its name. */
package chihane.jdaddressselector.model;

public class Province {
    public String name;
}
