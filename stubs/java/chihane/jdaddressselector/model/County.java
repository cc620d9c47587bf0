/** Stand-in for JDAddressSelector (not served): a county of a picked address; the app reads its name. */
package chihane.jdaddressselector.model;

public class County {
    public String name;
}
