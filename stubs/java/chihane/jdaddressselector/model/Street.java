/** Stand-in for JDAddressSelector (not served): a street of a picked address; the app reads its name. */
package chihane.jdaddressselector.model;

public class Street {
    public String name;
}
